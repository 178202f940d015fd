/*
 * Provides tag getters gated by Crypto.cryptoState, along with formatting and ByteBuffer helpers
 * that take their arguments as Object and cast them. Their results depend on the shared flag and
 * on the buffer's position.
 */
package com.raldetro.encrypt;

import java.nio.ByteBuffer;

public class StringDecoder4 {

    // Placeholder tag: the real ones key the hidden string tables and are not worked out.
    public static String label() {
        // The tag is returned only when Crypto.cryptoState() is positive, meaning CryptoUtil2.flag
        // is negative; otherwise the result is null.
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String label4() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String label5() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String name() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String text() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        return null;
    }

    public static String describe(Object value) {
        return String.valueOf(value);
    }

    public static String format(Object first, Object second) {
        // The first argument must be a format String and the second fills its single slot, so
        // format("%d", 5) gives "5".
        return String.format((String) first, second);
    }

    public static int value() {
        // The tests expect HexCipher.hashConstant, and so this value, to be 60.
        return HexCipher.hashConstant();
    }

    public static ByteBuffer wrap(Object first, Object second) {
        // Copies the bytes in at the current position and advances it; putting 2 bytes into a
        // fresh 4-byte buffer leaves the position at 2. It throws BufferOverflowException when
        // fewer bytes remain than are given.
        return ((ByteBuffer) first).put((byte[]) second);
    }
}
