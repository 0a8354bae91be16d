package com.igexin.sdk.message;

/** Stand-in for Getui's push SDK (not served): a pass-through message and its payload. */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
