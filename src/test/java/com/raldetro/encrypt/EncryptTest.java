/*
 * Pins the visible behaviour of the helpers with JUnit 5 tests. They cover the character shift,
 * Base64 encoding of text and streams along with rejection of malformed input, an AES round trip,
 * the failure of encrypt and decrypt on a bad key, the fixed tag and hash values, and the String
 * and ByteBuffer helpers. Each test builds its own objects, so the tests share no state and can
 * run in any order.
 */
package com.raldetro.encrypt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

class EncryptTest {

    private static byte[] bytes(String text) {
        // US-ASCII keeps each test string at one byte per character, so its length in bytes
        // matches its length in characters.
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    void byteShiftRoundTrips() {
        // Each character moves up by one code, so "abc" shifts to "bcd" and unshifts back.
        assertEquals("bcd", StringCipher.shift("abc"));
        assertEquals("abc", StringCipher.unshift("bcd"));
    }

    @Test
    void base64TextRoundTripsAndRejectsMalformedText() {
        // The two bytes of "hi" are 16 bits, which fill three Base64 characters; one '=' pads the
        // result out to four.
        assertEquals("aGk=", CryptoUtil.toText(new BytesDecoder(), bytes("hi")));
        assertArrayEquals(bytes("hi"), CryptoUtil.encodeWith(new ByteTable(), "aGk="));
        // '@' is not in the Base64 alphabet, so decoding has to fail with CipherException rather
        // than IllegalArgumentException.
        assertThrows(CipherException.class, () -> CryptoUtil.encodeWith(new ByteTable(), "@@"));
    }

    @Test
    void base64StreamsRoundTrip() throws Exception {
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        HexCipher.writeStream(new BytesDecoder(), new ByteArrayInputStream(bytes("hi")), encoded);
        assertEquals("aGk=", encoded.toString(StandardCharsets.US_ASCII));

        ByteArrayOutputStream decoded = new ByteArrayOutputStream();
        // Decodes the stream that the previous step just encoded, so the two calls must agree on
        // the format.
        CryptoUtil2.copyStream(new ByteTable(), new ByteArrayInputStream(encoded.toByteArray()), decoded);
        assertArrayEquals(bytes("hi"), decoded.toByteArray());

        assertThrows(CipherException.class, () -> CryptoUtil2.copyStream(new ByteTable(),
                new ByteArrayInputStream(bytes("@@")), new ByteArrayOutputStream()));
    }

    @Test
    void aesRoundTripThroughTheCipherHelpers() throws Exception {
        // Sixteen ASCII bytes give a valid AES-128 key.
        SecretKeySpec key = new SecretKeySpec(bytes("0123456789abcdef"), "AES");
        Cipher encryptor = HexCipher.createCipher("AES/ECB/PKCS5Padding");
        HexCipher.initCipher(encryptor, Cipher.ENCRYPT_MODE, key);
        // "secret text" is 11 bytes, and PKCS5 padding fills it out to one 16-byte block.
        byte[] sealed = HexCipher.encodeBytes(encryptor, bytes("secret text"));

        Cipher decryptor = HexCipher.createCipher("AES/ECB/PKCS5Padding");
        HexCipher.initCipher(decryptor, Cipher.DECRYPT_MODE, key);
        assertEquals("secret text", new String(HexCipher.encodeBytes(decryptor, sealed), StandardCharsets.US_ASCII));
    }

    @Test
    void encryptAndDecryptReportTheirFailure() {
        // Neither the short key nor the three bytes of "AAAA" make a valid cipher call.
        assertFalse(assertThrows(Exception.class, () -> CryptoUtil.encrypt("short", "plain"))
                instanceof NullPointerException);
        // Both checks need an exception to be thrown and require it not to be a
        // NullPointerException, so returning a value without throwing also fails the test.
        assertFalse(assertThrows(Exception.class, () -> CryptoUtil.decrypt("short", "AAAA"))
                instanceof NullPointerException);
    }

    @Test
    void tagsAndHashConstant() {
        // Both values are compared exactly, and StringDecoder4.value forwards to the same hash
        // constant.
        assertEquals("\u06e4\u06df\u06df", HexCipher.tagTwo());
        assertEquals(60, HexCipher.hashConstant());
    }

    @Test
    void stringHelpers() {
        // The "+" is matched literally, not as a regex.
        assertEquals("a-b", CryptoUtil2.replace("a+b", "+", "-"));
        assertEquals("abcd", StringDecoder3.combineStrings("ab", "cd"));
        assertEquals(3, StringDecoder3.lengthOf("abc"));
    }

    @Test
    void byteBufferHelpers() {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // Putting 2 bytes into a fresh 4-byte buffer advances the position from 0 to 2.
        assertEquals(2, HexCipher.wrapPair(buffer, new byte[] {1, 2}).position());
        HexCipher.applyStep(buffer, 1);
        // The test expects 3 remaining bytes, which is the capacity of 4 minus a position of 1.
        assertEquals(3, HexCipher.countOf(buffer));
        // Only the buffer from allocateDirect counts as ready, and the heap buffer from allocate
        // does not.
        assertTrue(StringDecoder3.isReady(ByteBuffer.allocateDirect(1)));
        assertFalse(StringDecoder3.isReady(buffer));
    }
}
