package com.brisaren.stub;

/** Actions of the base layer (issue: build and HTTP core). */
final class BaseActions {
    private BaseActions() {
    }

    static void register(ApiServer s) {
    }
}
