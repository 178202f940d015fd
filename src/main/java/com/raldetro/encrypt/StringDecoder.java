package com.raldetro.encrypt;

import java.nio.ByteBuffer;

public class StringDecoder {

    // Placeholder tag: the real ones key the hidden string tables and are not worked out.
    public static String label() {
        // Returns null unless cryptoState() is positive.
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String name() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    /**
     * Remaining is limit minus position. Any other type throws ClassCastException.
     */
    public static int count(Object value) {
        return ((ByteBuffer) value).remaining();
    }

    /**
     * The value must lie between 0 and the limit, or ByteBuffer throws IllegalArgumentException.
     */
    public static void step(Object target, int value) {
        ((ByteBuffer) target).position(value);
    }
}
