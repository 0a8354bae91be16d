/*
 * Provides static attach and detach hooks for a message home view; both bodies are empty.
 */
package com.brisaren.mine.message;

public final class MessageHomeUtils {


    public static void attachView(MessageHomeView view) {
    }

    public static void detachView(MessageHomeView view) {
    }


}
