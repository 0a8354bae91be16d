package com.brisaren.stub;

/** Actions of the social parts (bizbase-social). */
final class SocialActions {
    private SocialActions() {
    }

    static void register(ApiServer s) {
    }
}
