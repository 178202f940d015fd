/*
 * Collects flag readers, tag getters gated by Crypto.cryptoState, and forwarders for StringBuffer
 * appends, string hashing, cipher setup and use, table access, and Base64 decoding. transferStream
 * is the one path that moves data: it reads an input stream to its end, decodes the Base64 text
 * through CodecOps, and writes the bytes out. Any failure on that path is rethrown unchanged. Many
 * methods here only forward to a second name, such as appendString to append, or intOfObject to
 * toInt and then to hashOf, so those names behave alike.
 */
package com.raldetro.encrypt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;

import javax.crypto.Cipher;

public class StringDecryptor2 {

    public static int decoderState() {
        // decoderState, flagC and levelE all return the negated flag, so a flag of -1 gives 1 from
        // each.
        return -CryptoUtil2.flag;
    }

    public static int flagC() {
        return -CryptoUtil2.flag;
    }

    public static int levelE() {
        return -CryptoUtil2.flag;
    }

    // Placeholder tag: the real ones key the hidden string tables and are not worked out.
    public static String encryptCipherLengthSeed() {
        // As in the other tag classes, the string is returned only when CryptoUtil2.flag is
        // negative; a flag of 0 gives null.
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keyD() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keyE() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keyF() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keySeed5() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keySeed7() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String lengthSeed7() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String lengthSeed12() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String lengthSeed14() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String lengthSeedHash() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetSeed10() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetSeed13() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetSeed14() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetSeed15() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetSeedHash() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String restoreSecondOffsetSeed() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String secretMaskSeed() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String thirdReplacementLengthSeed() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String valueA() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String valueB() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String valueC() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String valueD() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String valueE() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String valueF() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String valueG() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String valueH() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String valueI() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String valueJ() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String secondSymbol() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String decodeChars(short[] data, int offset, int length, int key) {
        return null;
    }

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        return null;
    }

    public static String decodeShortsStr(short[] data, int offset, int length, int key) {
        return null;
    }

    public static String decodeString(short[] data, int offset, int length, int key) {
        return null;
    }

    public static String decodeText(short[] data, int offset, int length, int key) {
        return null;
    }

    public static String readTable(short[] data, int offset, int length, int key) {
        return null;
    }

    public static String slice(short[] data, int offset, int length, int key) {
        return null;
    }

    public static StringBuffer append(StringBuffer buffer, String s) {
        return buffer.append(s);
    }

    public static StringBuffer appendString(StringBuffer buffer, String s) {
        return append(buffer, s);
    }

    public static StringBuffer appendInt(StringBuffer buffer, int value) {
        // Appends the decimal digits of value, so 42 adds "42" and -7 adds "-7".
        return buffer.append(value);
    }

    public static int count(Object table) {
        // Forwards the Object, expected to be a table, to HexCipher.tableSize.
        return HexCipher.tableSize(table);
    }

    public static byte[] doFinal(Cipher cipher, byte[] bytes) {
        // Despite the name, this calls HexCipher.encodeBytes, which the tests use to run a whole
        // encrypt or decrypt in one call.
        return HexCipher.encodeBytes(cipher, bytes);
    }

    public static int hashOf(String s) {
        // String.hashCode sums each char times a power of 31, so "ab" gives 97*31 + 98 = 3105;
        // long strings overflow and wrap, which can make the result negative.
        return s.hashCode();
    }

    public static int toInt(Object value) {
        // The value must be a String, or the cast throws ClassCastException; intOfObject forwards
        // here too.
        return hashOf((String) value);
    }

    public static int intOfObject(Object value) {
        return toInt(value);
    }

    public static int xorValue(String s) {
        // Returns the plain hash of s, the same value as hashOf.
        return hashOf(s);
    }

    public static void init(Cipher cipher, int mode, Key key) {
        // The cipher must go through this setup before doFinal, in the same order the tests follow
        // with HexCipher.initCipher.
        StringDecoder3.initCipher(cipher, mode, key);
    }

    public static int length(String s) {
        // Forwards to HexCipher.length, and lengthOf forwards here.
        return HexCipher.length(s);
    }

    public static int lengthOf(String s) {
        return length(s);
    }

    public static String newBuffer() {
        return Crypto.emptyString();
    }

    public static void report(IOException e) {
        HexCipher.printError(e);
    }

    public static short[] table() {
        return StringCipher.table();
    }

    public static String toText(StringBuffer buffer) {
        // Turns the buffer's contents into a String through HexCipher.toStr.
        return HexCipher.toStr(buffer);
    }

    public static byte[] transform(ByteTable table, String text) throws IOException {
        // Base64-decodes the text, so "aGk=" gives the bytes of "hi" and malformed text throws
        // CipherException.
        return table.toBytes(text);
    }

    public static void transferStream(CodecOps decoder, InputStream input, OutputStream output) {
        try {
            // The whole input is read before any byte is written, so on malformed Base64 nothing
            // reaches output.
            output.write(decoder.decodeStream(input));
        } catch (Throwable thrown) {
            // Every Throwable, checked ones such as IOException included, passes through rethrow
            // unchanged, which lets this method leave out a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler asks for no declaration,
     * while the unchecked cast lets the original exception escape as it is. Because the return
     * type is RuntimeException, callers can write "throw rethrow(...)", which tells the compiler
     * that branch ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
