/*
 * Empty serializable type with no fields. An instance carries nothing beyond its own class.
 */
package com.brisaren.store.event;

import java.io.Serializable;

public class ClaimStoreFinishedEvent implements Serializable {
}
