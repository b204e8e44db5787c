/*
 * Static logging hooks that take a tag and text, or a callback; logAnswers runs its Function
 * immediately on the calling thread.
 */
package com.obrilix.obrilix.rest;

public class Logger {

    public static void log(String tag, String text) {
    }

    public static void loge(String tag, String text) {
    }

    public static void doDebug(Function function) {
    }

    public static void logAnswers(Function function) {
        function.invoke();
    }

    public interface Function {
        void invoke();
    }

}
