/*
 * Serializable type with no fields or methods, so only its type can carry meaning.
 */
package com.brisaren.bizbase.biz.event;

import java.io.Serializable;

public class MsgReceivedEvent implements Serializable {

}
