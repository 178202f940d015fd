/*
 * Gathers static helpers of three kinds. Some read the shared CryptoUtil2.flag, some hand out
 * fixed tag strings gated on that flag, and the rest forward small String, ByteBuffer, stream,
 * cipher and key operations, mostly to other classes in the package. Nothing is cached, because
 * every state reader and every tag getter reads the flag on each call, so a change to the flag
 * changes their results at once. Several methods pass through one another before forwarding, such
 * as indexOfChar to indexOf, and encodeBytes to getBytes and then to CryptoUtil2.
 */
package com.raldetro.encrypt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class Crypto {

    /**
     * checkFlag, guard and levelA return the flag unchanged, while the six readers after them
     * return its negation; for a flag of 3 the first group gives 3 and the second gives -3.
     */
    public static int checkFlag() {
        return CryptoUtil2.flag;
    }

    public static int guard() {
        return CryptoUtil2.flag;
    }

    public static int levelA() {
        return CryptoUtil2.flag;
    }

    public static int checkLevel() {
        return -CryptoUtil2.flag;
    }

    public static int checkState() {
        return -CryptoUtil2.flag;
    }

    /**
     * cryptoState gates every tag getter in the package. A flag of -2 gives 2, so the tag is
     * returned; a flag of 0 or any positive value gives null.
     */
    public static int cryptoState() {
        return -CryptoUtil2.flag;
    }

    public static int flags() {
        return -CryptoUtil2.flag;
    }

    public static int levelB() {
        return -CryptoUtil2.flag;
    }

    public static int levelC() {
        return -CryptoUtil2.flag;
    }

    // Placeholder tag: the real ones key the hidden string tables and are not worked out.
    public static String encryptCipherMaskSeed() {
        // Every tag getter in this class applies the same test, so they either all return the same
        // string or all return null together.
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String hashA() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String hashB() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String hashC() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keyAlgorithmLengthSeed() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keyIndex() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keySeed3() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keySeed8() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keySeed10() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String lengthSeed5() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String lengthSeed13() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String lengthSeed15() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetSeed5() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetSeed7() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetSeed8() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String restoreFirstLengthSeed() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String restoreFirstMaskSeed() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String saltKey() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String secondReplacementLengthSeed() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String secondReplacementMaskSeed() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String separatorA() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String thirdReplacementOffsetSeed() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String valueA() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String valueB() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String valueC() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String firstSymbol() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String thirdSymbol() {
        return cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String decodeChars(short[] data, int offset, int length, int key) {
        return null;
    }

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        return null;
    }

    public static String decodeString(short[] data, int offset, int length, int key) {
        return null;
    }

    public static String decodeText(short[] data, int offset, int length, int key) {
        return null;
    }

    /**
     * An index outside 0 to length-1 throws StringIndexOutOfBoundsException.
     */
    public static char charAt(String s, int index) {
        return s.charAt(index);
    }

    /**
     * The char result is widened to its code, so 'A' becomes 65.
     */
    public static int charAtIndex(String s, int index) {
        return CryptoUtil2.charAt(s, index);
    }

    /**
     * String.concat throws NullPointerException when the second argument is null.
     */
    public static String combineStrings(String first, String second) {
        return first.concat(second);
    }

    public static Cipher createCipher(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return HexCipher.createCipher(algorithm);
    }

    public static String emptyString() {
        return "";
    }

    /**
     * Passes through getBytes to CryptoUtil2.stringToBytes, so both methods give the same bytes.
     */
    public static byte[] encodeBytes(String s) {
        return getBytes(s);
    }

    public static String fallback() {
        return emptyString();
    }

    public static byte[] getBytes(String s) {
        return CryptoUtil2.stringToBytes(s);
    }

    public static Key getKey(String text) {
        return CryptoUtil.toKey(text);
    }

    /**
     * Returns -1 when c does not occur in s, and the first index when it occurs more than once.
     */
    public static int indexOf(String s, char c) {
        return s.indexOf(c);
    }

    /**
     * indexOfChar and indexOfNibble both forward to indexOf unchanged.
     */
    public static int indexOfChar(String s, char c) {
        return indexOf(s, c);
    }

    public static int indexOfNibble(String s, char c) {
        return indexOf(s, c);
    }

    /**
     * Gives true only for buffers from allocateDirect, and false for heap buffers from allocate.
     */
    public static boolean isDirect(ByteBuffer buffer) {
        return buffer.isDirect();
    }

    public static String replace(String s, String target, String replacement) {
        return CryptoUtil2.replace(s, target, replacement);
    }

    /**
     * mix is replace under another name, so both give the same result.
     */
    public static String mix(String s, String target, String replacement) {
        return replace(s, target, replacement);
    }

    /**
     * String.replace matches literally, not as a regex, and replaces every occurrence; "a+b" with
     * "+" replaced by "-" gives "a-b".
     */
    public static String replaceAll(String s, CharSequence target, CharSequence replacement) {
        return s.replace(target, replacement);
    }

    public static double randomValue() {
        return StringDecoder3.randomValue();
    }

    /**
     * Forwards through randomValue to StringDecoder3.
     */
    public static double nextRandom() {
        return randomValue();
    }

    public static void printFlush(PrintStream writer) {
        writer.flush();
    }

    public static void printStackTrace(Exception e) {
        e.printStackTrace();
    }

    public static byte[] toByteArray(ByteArrayOutputStream stream) {
        return CryptoUtil2.toByteArray(stream);
    }

    /**
     * Uses the platform's default charset, unlike getBytes, which goes through CryptoUtil2.
     */
    public static byte[] toBytes(String s) {
        return s.getBytes();
    }

    /**
     * Forwards the Object to CryptoUtil.sizeOf.
     */
    public static int toInt(Object value) {
        return CryptoUtil.sizeOf(value);
    }

    /**
     * Wraps data in a stream so that writeTo writes its Base64 form to output; the bytes of "hi"
     * come out as "aGk=".
     */
    public static void writeBlock(BufferOps buffer, byte[] data, OutputStream output) throws IOException {
        buffer.writeTo(new ByteArrayInputStream(data), output);
    }
}
