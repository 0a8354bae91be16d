package com.brisaren.testing;

import com.brisaren.stub.ApiServer;
import com.brisaren.stub.OssServer;

import java.io.IOException;

/** Starts the stand-in API server and points the app at it (before the app starts). */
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
}
