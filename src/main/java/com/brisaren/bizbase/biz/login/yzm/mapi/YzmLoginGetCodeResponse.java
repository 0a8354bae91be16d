/*
 * Empty serializable body; sendCode reads the response content as a String instead.
 */
package com.brisaren.bizbase.biz.login.yzm.mapi;

import java.io.Serializable;

public class YzmLoginGetCodeResponse implements Serializable {

}
