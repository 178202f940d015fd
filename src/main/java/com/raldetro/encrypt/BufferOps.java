/*
 * Encodes bytes as Base64, either to a US-ASCII string or from an input stream to an output
 * stream. Its static helpers cast an Object argument to a Comparator or a ByteArrayOutputStream
 * and forward the call.
 */
package com.raldetro.encrypt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Comparator;

public class BufferOps {

    public String toText(byte[] bytes) {
        return new String(Base64.getEncoder().encode(bytes), StandardCharsets.US_ASCII);
    }

    public void writeTo(InputStream input, OutputStream output) throws IOException {
        // The whole input is read into memory before encoding, and the output has no line breaks.
        output.write(Base64.getEncoder().encode(input.readAllBytes()));
    }

    public static String buffer(Object source, int offset, int count, int key) {
        return null;
    }

    public static int compare(Object target, Object first, Object second) {
        // The target must be a Comparator, or the cast throws ClassCastException.
        return ((Comparator<Object>) target).compare(first, second);
    }

    public static short[] shortTable() {
        return StringCipher.table();
    }

    public static int size(Object value) {
        return ((ByteArrayOutputStream) value).size();
    }
}
