package com.brisaren.base.pay.paymode;

import java.io.Serializable;

/**
 * What a failed PayPal payment reports to the listener.
 */
public class PaypalEntry implements Serializable {
}
