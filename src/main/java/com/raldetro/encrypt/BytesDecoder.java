/*
 * Offers BufferOps' Base64 encoding under the name decode: bytes go in and Base64 text comes out.
 */
package com.raldetro.encrypt;

public class BytesDecoder extends BufferOps {

    public String decode(byte[] bytes) {
        return toText(bytes);
    }
}
