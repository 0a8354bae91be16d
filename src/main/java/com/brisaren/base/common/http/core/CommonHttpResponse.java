package com.brisaren.base.common.http.core;

import java.io.Serializable;

/**
 * Base of every parsed reply (the envelope's fields live in the subclass).
 */
public class CommonHttpResponse implements Serializable {
}
