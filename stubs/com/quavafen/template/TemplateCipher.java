package com.quavafen.template;

/**
 * Stand-in for the project's hidden-string decoder, which is not part of this source. Hidden strings
 * stay hidden: each call returns the string it is given, undecoded.
 */
public final class TemplateCipher {
    private TemplateCipher() {
    }

    public static String decrypt(String hidden) {
        return hidden;
    }

    public static String decryptSecondary(String hidden) {
        return hidden;
    }
}
