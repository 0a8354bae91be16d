package com.igexin.sdk.message;

/** Stand-in for Getui's push SDK (not served): a push event. */
public class GTCmdMessage {
}
