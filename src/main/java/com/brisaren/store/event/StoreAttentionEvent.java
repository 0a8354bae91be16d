/*
 * Empty serializable type with no fields, so an instance holds no data beyond its class.
 */
package com.brisaren.store.event;

import java.io.Serializable;

public class StoreAttentionEvent implements Serializable {
}
