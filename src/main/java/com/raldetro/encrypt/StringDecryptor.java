/*
 * Gathers state readers based on CryptoUtil2.flag, tag getters gated by Crypto.cryptoState, and
 * small forwarders for characters, StringBuffers, Base64 text, byte streams and random numbers.
 * The tag getters follow Crypto's state reader rather than this class's own, so checkMode and
 * cryptoState agree, and one flag change flips the tags here and in Crypto together. Many of the
 * helpers forward through a second method in this class before reaching CryptoUtil, CryptoUtil2 or
 * HexCipher, so one behaviour can be reached under several names.
 */
package com.raldetro.encrypt;

import java.io.ByteArrayOutputStream;

public class StringDecryptor {

    /**
     * checkLevel, level and levelD return the flag unchanged; for a flag of 4 each returns 4.
     */
    public static int checkLevel() {
        return CryptoUtil2.flag;
    }

    public static int level() {
        return CryptoUtil2.flag;
    }

    public static int levelD() {
        return CryptoUtil2.flag;
    }

    /**
     * checkMode, checkState, flagsB and stateFlag return the negated flag, the same value as
     * Crypto.cryptoState; a flag of 4 gives -4.
     */
    public static int checkMode() {
        return -CryptoUtil2.flag;
    }

    public static int checkState() {
        return -CryptoUtil2.flag;
    }

    public static int flagsB() {
        return -CryptoUtil2.flag;
    }

    public static int stateFlag() {
        return -CryptoUtil2.flag;
    }

    // Placeholder tag: the real ones key the hidden string tables and are not worked out.
    public static String firstReplacementLengthSeed() {
        // Every tag getter here applies the same test on Crypto.cryptoState, so all of them return
        // the same string or all return null.
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String flags() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keyA() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keyAlgorithmMaskSeed() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keyAlgorithmOffsetSeed() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keyB() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keyC() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keySeed1() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keySeed2() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keySeed6() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keySeed9() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keySeed11() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keySeed12() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keySeed13() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keySeed15() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keySeed16() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keySeedHash() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String lengthSeed2() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String lengthSeed3() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String lengthSeed6() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String lengthSeed11() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String lengthSeed16() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetA() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetB() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetC() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetD() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetE() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetF() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetG() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetH() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetI() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetJ() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetK() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetL() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetM() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetN() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetSeed2() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetSeed4() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetSeed9() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetSeed11() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetSeed12() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetSeed16() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String restoreFirstOffsetSeed() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String secondReplacementOffsetSeed() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String thirdReplacementMaskSeed() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        return null;
    }

    public static String decodeString(short[] data, int offset, int length, int key) {
        return null;
    }

    public static String decodeTable(short[] data, int offset, int length, int key) {
        return null;
    }

    public static StringBuffer appendChar(StringBuffer buffer, int ch) {
        // The int is cast to char, which keeps only its low 16 bits: 65 appends 'A', and 65601,
        // which is 65536 plus 65, also appends 'A'.
        return buffer.append((char) ch);
    }

    public static char charAt(String s, int index) {
        // Passes to CryptoUtil2.charAt, and charAtStr below passes here, so both names behave
        // alike.
        return CryptoUtil2.charAt(s, index);
    }

    public static char charAtStr(String s, int index) {
        return charAt(s, index);
    }

    public static String charFor(int value) {
        // Turns an int code into a String through HexCipher.intToChar.
        return HexCipher.intToChar(value);
    }

    public static short[] codes() {
        // Returns the short table held by CryptoUtil.codesArray.
        return CryptoUtil.codesArray();
    }

    public static String decodeBuffer(BufferOps buffer, byte[] bytes) {
        // Despite the name, this produces Base64 text from bytes, so the bytes of "hi" give
        // "aGk=".
        return buffer.toText(bytes);
    }

    public static String convertBuffer(BufferOps buffer, byte[] bytes) {
        // convertBuffer is decodeBuffer under another name, so both give the same result.
        return decodeBuffer(buffer, bytes);
    }

    public static byte[] decodeBytes(ByteArrayOutputStream stream) {
        // ByteArrayOutputStream.toByteArray returns a new copy, so later writes to the stream do
        // not change the returned array.
        return stream.toByteArray();
    }

    public static String intToStr(int ch) {
        // Like appendChar, this keeps only the low 16 bits: 66 gives "B".
        return String.valueOf((char) ch);
    }

    public static double randomValue() {
        // Math.random returns a value from 0.0 inclusive up to 1.0 exclusive; random below
        // forwards here.
        return Math.random();
    }

    public static double random() {
        return randomValue();
    }

    public static byte[] toByteArray(ByteArrayOutputStream stream) {
        // Returns the stream's bytes through CryptoUtil2 rather than calling the stream directly
        // as decodeBytes does.
        return CryptoUtil2.toByteArray(stream);
    }

    public static String toText(BytesDecoder decoder, byte[] bytes) {
        // The tests show CryptoUtil.toText with a BytesDecoder turning the bytes of "hi" into
        // "aGk=".
        return CryptoUtil.toText(decoder, bytes);
    }
}
