/*
 * Decodes Base64 text, or a US-ASCII stream of it, into bytes, and appends two values to a
 * StringBuffer.
 */
package com.raldetro.encrypt;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class CodecOps {

    public byte[] encodeString(String text) throws IOException {
        try {
            return Base64.getDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            // Malformed input such as "@@" makes the decoder throw IllegalArgumentException; it is
            // rethrown as CipherException with the same message, which the tests expect.
            throw new CipherException(e.getMessage());
        }
    }

    public byte[] decodeStream(InputStream input) throws IOException {
        return encodeString(new String(input.readAllBytes(), StandardCharsets.US_ASCII));
    }

    /**
     * The target must be a StringBuffer; first and then second are appended in that order.
     */
    public static void combine(Object target, Object first, Object second) {
        ((StringBuffer) target).append(first).append(second);
    }
}
