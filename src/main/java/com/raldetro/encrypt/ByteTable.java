/*
 * Decodes Base64 text into bytes through CodecOps, and reports the length of a short[] that is
 * passed as an Object.
 */
package com.raldetro.encrypt;

import java.io.IOException;

public class ByteTable extends CodecOps {

    public byte[] toBytes(String text) throws IOException {
        return encodeString(text);
    }

    public static int size(Object table) {
        return ((short[]) table).length;
    }
}
