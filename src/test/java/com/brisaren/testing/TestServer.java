package com.brisaren.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brisaren.stub.ApiServer;
import com.brisaren.stub.OssServer;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Starts the stand-in API server and points the app at it (before the app starts); waits for its replies. */
public final class TestServer {
    /** The storage stand-in: one per JVM, since the upload client takes its endpoint at first use. */
    public static OssServer oss;

    private TestServer() {
    }

    public static ApiServer start() throws IOException {
        if (oss == null) {
            oss = OssServer.start(0);
            System.setProperty("bc.oss.url", oss.baseUrl());
        }
        ApiServer server = ApiServer.start(0);
        System.setProperty("bc.mapi.url", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (the server's replies come on a worker thread). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
    }
}
