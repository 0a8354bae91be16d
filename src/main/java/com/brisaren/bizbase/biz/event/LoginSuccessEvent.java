package com.brisaren.bizbase.biz.event;

import java.io.Serializable;

/**
 * Posted when a login (SMS code or password) has saved the session.
 */
public class LoginSuccessEvent implements Serializable {

}
