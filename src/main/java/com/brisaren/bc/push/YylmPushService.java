/*
 * PushService subclass from the push SDK, with the public no-argument constructor Android needs to
 * create a service.
 */
package com.brisaren.bc.push;

import com.igexin.sdk.PushService;

public class YylmPushService extends PushService {

    public YylmPushService(){

    }

}
