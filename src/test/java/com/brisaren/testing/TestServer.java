package com.brisaren.testing;

import com.brisaren.stub.ApiServer;

import java.io.IOException;

/** Starts the stand-in API server and points the app at it (before the app starts). */
public final class TestServer {
    private TestServer() {
    }

    public static ApiServer start() throws IOException {
        ApiServer server = ApiServer.start(0);
        System.setProperty("bc.mapi.url", server.baseUrl());
        return server;
    }
}
