/*
 * Provides static entry points that other code calls instead of touching strings, streams and
 * ciphers directly. Nearly every method first reads a state value from StringDecryptor,
 * StringDecryptor2, StringDecryptor3 or Crypto. When that value passes a >= 0 or > 0 test, the
 * method returns a short constant string or forwards its Object arguments, cast to their real
 * types, to a helper or JDK call; otherwise it returns null, zero or false, or does nothing.
 * decodeShorts and decodeHex decode data themselves. Typed wrappers near the end forward to the
 * gated Object forms and inherit their gates.
 */
package com.raldetro.encrypt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * Every member is static and the class keeps no instance state, so all calls go straight through
 * the state tests and helpers they name.
 */
public class HexCipher {

    public static boolean enabled = true;

    public static void configureTarget(Object target, int value) {
        // The call is forwarded only when stateFlag() is zero or more; a negative value makes the
        // whole method a no-op with no error.
        if (StringDecryptor.stateFlag() >= 0) CryptoUtil2.configure(target, value);
    }

    public static String tagOne() {
        // Callers must handle null here, because any decoderState of zero or below skips
        // StringDecoder4.label().
        return StringDecryptor2.decoderState() > 0 ? StringDecoder4.label() : null;
    }

    public static String tagTwo() {
        // A cryptoState of exactly zero gives null here but a string from tagSix, since this test
        // is > 0 and that one is >= 0; the two tests differ only at zero.
        return Crypto.cryptoState() > 0 ? "\u06e4\u06df\u06df" : null;
    }

    public static String tagThree() {
        return StringDecryptor3.cipherState() > 0 ? "\u06e3\u06e1\u06e8" : null;
    }

    public static String tagFour() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06e8\u06e7" : null;
    }

    public static String tagFive() {
        return Crypto.cryptoState() >= 0 ? StringDecoder3.label() : null;
    }

    public static String tagSix() {
        return Crypto.cryptoState() >= 0 ? "\u06e5\u06e0\u06e4" : null;
    }

    public static String tagSeven() {
        return StringDecryptor.stateFlag() >= 0 ? "\u06e7\u06e7" : null;
    }

    public static String tagEight() {
        return Crypto.cryptoState() > 0 ? "\u06e7\u06df\u06e2" : null;
    }

    // XORs each of the count shorts starting at offset with key into a char
    public static String decodeShorts(short[] values, int offset, int count, int key) {
        // The result always has exactly count characters, so a count of zero returns an empty
        // string at once, and a negative count throws NegativeArraySizeException on this
        // allocation.
        char[] chars = new char[count];
        int index = "".length();
        while (true) {
            if (index >= count) {
                return new String(chars);
            }
            // Each short is widened to int, XORed with key and narrowed to char, so only the low
            // 16 bits of key matter. For values {0x41, 0x42}, offset 0, count 2 and key 1 the
            // result is "@C" (0x40, 0x43). An offset plus count past the array end throws
            // ArrayIndexOutOfBoundsException.
            chars[index] = (char) (values[offset + index] ^ key);
            index += 1;
        }
    }

    public static String tagNine() {
        return StringDecryptor3.cipherState() >= 0 ? "\u06e4\u06e3\u06e5" : null;
    }

    public static String tagTen() {
        return StringDecryptor.stateFlag() >= 0 ? "\u06e0\u06e4\u06e3" : null;
    }

    // Turns each pair of characters into a byte by their positions in a generated
    // alphabet, then XORs the bytes with a generated key
    public static String decodeHex(String encoded) {
        int alphabetLength;
        // Both strings start from StringDecryptor2.newBuffer() and grow by one character on each
        // of the fifteen passes below, i running from 0 to 14.
        String alphabet = StringDecryptor2.newBuffer();
        String key = StringDecryptor2.newBuffer();
        int i = "".length();
        while (i < 15) {
            alphabet = StringDecryptor2.toText(StringDecryptor2.append(StringDecryptor2.append(new StringBuffer(), alphabet), StringDecryptor.charFor(i)));
            // Each key character is (int) (StringDecryptor.random() * 10) XORed with the pass
            // index, so the key depends on random() and is built anew on every call rather than
            // stored.
            key = StringDecryptor2.toText(StringDecryptor.appendChar(StringDecryptor2.append(new StringBuffer(), key), (int) (StringDecryptor.random() * 10) ^ i));
            i += 1;
        }
        // Spins for as long as the alphabet is not empty
        do
        {
            alphabetLength = StringDecryptor2.length(alphabet);
        } while (alphabetLength > 0);
        // The initial capacity is half the encoded length because two input characters make one
        // output byte; a 40-character input sizes the buffer for 20 bytes. The capacity is only a
        // starting size and the stream grows if needed.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(StringDecryptor2.length(encoded) / "  ".length());
        int pos = "".length();
        while (pos < StringDecryptor2.length(encoded)) {
            // The first character's alphabet position supplies the high four bits and the second's
            // the low four: if the lookups return 3 and 10, the value is (3 << 4) | 10 = 58. The
            // byte reaches the stream only when writeByte's stateFlag test passes.
            writeByte(stream, (Crypto.indexOfNibble(alphabet, Crypto.charAt(encoded, pos)) << "    ".length()) | Crypto.indexOfNibble(alphabet, Crypto.charAt(encoded, pos + 1)));
            // Steps two characters per pass; with an odd input length the final pass asks
            // Crypto.charAt for the index equal to the length.
            pos += "  ".length();
        }
        byte[] bytes = StringDecryptor.toByteArray(stream);
        int keyLength = StringDecryptor2.length(key);
        int j = "".length();
        while (j < bytes.length) {
            // Applies the key cyclically: byte j uses key character j % keyLength, so with a
            // 15-character key, byte 15 reuses character 0. The byte cast keeps only the low eight
            // bits of the XOR.
            bytes[j] = (byte) (bytes[j] ^ Crypto.charAt(key, j % keyLength));
            j += 1;
        }
        // new String(byte[]) decodes with the platform default charset, so bytes above 0x7F can
        // turn into different characters on different platforms.
        return new String(bytes);
    }

    public static String tagEleven() {
        return StringDecryptor3.cipherState() >= 0 ? CryptoUtil2.label() : null;
    }

    public static String tagTwelve() {
        return StringDecryptor2.decoderState() >= 0 ? StringDecoder3.label4() : null;
    }

    public static String tagThirteen() {
        return StringDecryptor2.decoderState() > 0 ? "\u06e8\u06e6\u06e5" : null;
    }

    public static void writeWith(Object target, Object first, Object second)
            throws IOException {
        // Declares IOException because the forwarded write can throw it; with a negative
        // cryptoState nothing is written and no exception is possible.
        if (Crypto.cryptoState() >= 0) CryptoUtil2.write(target, first, second);
    }

    public static String bufferOp(Object source, int offset, int count, int key) {
        // Returns null instead of a buffer result whenever decoderState is negative.
        return StringDecryptor2.decoderState() >= 0 ? BufferOps.buffer(source, offset, count, key) : null;
    }

    public static byte[] decodeStream(Object codec, Object input) {
        try {
            // A codec that is not a CodecOps, or an input that is not an InputStream, throws
            // ClassCastException, which the catch passes on unchanged. Checked exceptions from
            // decodeStream also escape through rethrow without a throws clause, and a cryptoState
            // of zero yields null.
            return Crypto.cryptoState() > 0 ? ((CodecOps) codec).decodeStream((InputStream) input) : null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void getBytesCopy(Object text, int srcBegin, int srcEnd, Object destination,
            int destBegin) {
        // String.getBytes(int, int, byte[], int) keeps only the low eight bits of each char, so
        // characters above 0xFF lose their high byte. The copy runs only when stateFlag is
        // positive; at zero the destination is left untouched.
        if (StringDecryptor.stateFlag() > 0) ((String) text).getBytes(srcBegin, srcEnd,
                (byte[]) destination, destBegin);
    }

    public static String tagFourteen() {
        return StringDecryptor.stateFlag() > 0 ? StringDecoder4.text() : null;
    }

    public static String shortSubstring(Object values, int offset, int count, int key) {
        // Casts values to short[] and delegates to StringDecoder4.decodeShorts, not to this
        // class's decodeShorts, so the two can differ.
        return StringDecryptor2.decoderState() >= 0 ?
                StringDecoder4.decodeShorts((short[]) values, offset, count, key) : null;
    }

    public static String tagFifteen() {
        return StringDecryptor.stateFlag() > 0 ? "\u06e6\u06e0\u06e8" : null;
    }

    public static String tagSixteen() {
        return StringDecryptor2.decoderState() > 0 ? "\u06df\u06e7\u06df" : null;
    }

    public static void applyStep(Object target, int value) {
        // Forwards to StringDecoder.step only when cipherState is zero or more.
        if (StringDecryptor3.cipherState() >= 0) StringDecoder.step(target, value);
    }

    public static void writeStream(Object buffer, Object input, Object output)
            throws IOException {
        // Copies from input to output only when cipherState is strictly positive; at zero the
        // streams are left as they were.
        if (StringDecryptor3.cipherState() > 0) ((BufferOps) buffer).writeTo(
                (InputStream) input, (OutputStream) output);
    }

    public static String tagSeventeen() {
        return StringDecryptor3.cipherState() > 0 ? "\u06e2\u06e3\u06e5" : null;
    }

    public static void initCipher(Object cipher, int mode, Object key) {
        try {
            // Cipher.init can throw InvalidKeyException, a checked exception; it leaves through
            // rethrow without being declared, so callers get no compile-time reminder to handle
            // it.
            if (Crypto.cryptoState() >= 0) ((Cipher) cipher).init(mode, (Key) key);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static String tagEighteen() {
        return StringDecryptor3.cipherState() > 0 ? "\u06e8\u06e8\u06df" : null;
    }

    public static int tableSize(Object table) {
        // Returns 0 when the stateFlag test fails, so a zero result does not show that the table
        // is empty.
        return StringDecryptor.stateFlag() >= 0 ? ByteTable.size(table) : "".length();
    }

    public static String tagNineteen() {
        return StringDecryptor2.decoderState() >= 0 ? "\u06e0\u06e7\u06e3" : null;
    }

    public static String tagTwenty() {
        return StringDecryptor.stateFlag() > 0 ? "\u06e6\u06e0\u06e6" : null;
    }

    public static String tagTwentyOne() {
        return StringDecryptor.stateFlag() >= 0 ? "\u06e2\u06e6\u06e6" : null;
    }

    public static String tagTwentyTwo() {
        return Crypto.cryptoState() > 0 ? "\u06e0\u06e7\u06e6" : null;
    }

    public static String tagTwentyThree() {
        return Crypto.cryptoState() > 0 ? "\u06e7\u06e0\u06e1" : null;
    }

    public static String tagTwentyFour() {
        return StringDecryptor3.cipherState() >= 0 ? "\u06e8\u06e4\u06e2" : null;
    }

    public static String tagTwentyFive() {
        return StringDecryptor2.decoderState() >= 0 ? StringDecoder3.label2() : null;
    }

    public static String tagTwentySix() {
        return StringDecryptor.stateFlag() >= 0 ? "\u06e8\u06e7\u06e7" : null;
    }

    public static String tagTwentySeven() {
        return Crypto.cryptoState() > 0 ? "\u06e2\u06e8\u06e4" : null;
    }

    public static void combine(Object target, Object first, Object second) {
        // Overloaded by combine(String, String) further down: three arguments select this gated
        // form, two String arguments select the ungated one.
        if (Crypto.cryptoState() >= 0) CodecOps.combine(target, first, second);
    }

    public static byte[] encodeString(Object codec, Object text) {
        try {
            // Runs only when decoderState is strictly positive; a text that is not a String throws
            // ClassCastException, which is rethrown unchanged.
            return StringDecryptor2.decoderState() > 0 ? ((CodecOps) codec).encodeString((String) text) : null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static String tagTwentyEight() {
        return StringDecryptor.stateFlag() > 0 ? StringDecoder4.name() : null;
    }

    public static String tagTwentyNine() {
        return Crypto.cryptoState() >= 0 ? "\u06e6\u06df\u06e5" : null;
    }

    public static String tagThirty() {
        return StringDecryptor3.cipherState() >= 0 ? CryptoUtil2.label2() : null;
    }

    public static String formatPair(Object first, Object second) {
        return StringDecryptor2.decoderState() >= 0 ? StringDecoder4.format(first, second) : null;
    }

    public static String describe(Object value) {
        return Crypto.cryptoState() >= 0 ? StringDecoder4.describe(value) : null;
    }

    public static int hashConstant() {
        // Has no state test: the result is 0x1AAF23 XORed with StringDecryptor2.hashOf of a
        // constant, so it changes only if that hash changes.
        return 0x1AAF23 ^ StringDecryptor2.hashOf("\u06e1\u06e4\u06e2");
    }

    public static int countOf(Object value) {
        // A cryptoState of zero already returns 0 here, the same value a real count of zero would
        // give.
        return Crypto.cryptoState() > 0 ? StringDecoder.count(value) : "".length();
    }

    public static Cipher createCipher(Object transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Returns null rather than a Cipher when decoderState is zero or negative, even though it
        // declares the lookup exceptions, so the result must be null-checked before initCipher.
        return StringDecryptor2.decoderState() > 0 ? CryptoUtil2.createCipher(transformation) : null;
    }

    public static String tagThirtyOne() {
        return Crypto.cryptoState() > 0 ? StringDecoder3.name() : null;
    }

    public static String tagThirtyTwo() {
        return Crypto.cryptoState() >= 0 ? CryptoUtil2.label3() : null;
    }

    public static String tagThirtyThree() {
        return StringDecryptor2.decoderState() >= 0 ? "\u06df\u06e8\u06e5" : null;
    }

    public static String tagThirtyFour() {
        return StringDecryptor.stateFlag() >= 0 ? StringDecoder.label() : null;
    }

    public static String tagThirtyFive() {
        return Crypto.cryptoState() >= 0 ? "\u06df\u06df\u06e8" : null;
    }

    public static String tagThirtySix() {
        return StringDecryptor.stateFlag() >= 0 ? "\u06e3\u06e3\u06df" : null;
    }

    public static String tagThirtySeven() {
        return StringDecryptor3.cipherState() >= 0 ? "\u06e3\u06e7\u06e7" : null;
    }

    public static String tagThirtyEight() {
        return Crypto.cryptoState() >= 0 ? "\u06e7\u06e8\u06e1" : null;
    }

    public static String tagThirtyNine() {
        return StringDecryptor.stateFlag() > 0 ? "\u06e8\u06e0\u06e6" : null;
    }

    public static String tagForty() {
        return Crypto.cryptoState() >= 0 ? "\u06e8\u06e3\u06e4" : null;
    }

    public static String tagFortyOne() {
        return StringDecryptor2.decoderState() > 0 ? "\u06e3\u06df\u06e1" : null;
    }

    public static byte[] encodeBytes(Object first, Object second) {
        // Returns null, not an empty array, when cipherState is zero or below.
        return StringDecryptor3.cipherState() > 0 ? CryptoUtil.encode(first, second) : null;
    }

    public static String tagFortyTwo() {
        return Crypto.cryptoState() >= 0 ? "\u06e1\u06e7\u06df" : null;
    }

    public static String tagFortyThree() {
        return StringDecryptor.stateFlag() >= 0 ? "\u06e4\u06df\u06e8" : null;
    }

    public static int tableOf(Object value) {
        return StringDecryptor3.cipherState() > 0 ? StringDecoder3.table(value) : "".length();
    }

    public static String tagFortyFour() {
        return Crypto.cryptoState() >= 0 ? "\u06e1\u06e6\u06e2" : null;
    }

    public static String cipherString(Object first, Object second) {
        return StringDecryptor3.cipherState() > 0 ? StringCipher.cipher(first, second) : null;
    }

    public static String tagFortyFive() {
        return StringDecryptor3.cipherState() >= 0 ? StringDecoder3.text() : null;
    }

    public static String bytesToString(Object stream, Object charsetName)
            throws UnsupportedEncodingException {
        // ByteArrayOutputStream.toString(String) decodes all buffered bytes with the named charset
        // and throws UnsupportedEncodingException for an unknown name; a negative stateFlag
        // returns null before the name is checked.
        return StringDecryptor.stateFlag() >= 0 ? ((ByteArrayOutputStream) stream).toString((String) charsetName) : null;
    }

    public static String tagFortySix() {
        return StringDecryptor2.decoderState() >= 0 ? "\u06e0\u06e1\u06e7" : null;
    }

    public static int compareWith(Object target, Object first, Object second) {
        // The zero returned on a failed gate cannot be told apart from a zero returned by
        // BufferOps.compare.
        return StringDecryptor2.decoderState() > 0 ? BufferOps.compare(target, first, second) : "".length();
    }

    public static String tagFortySeven() {
        return StringDecryptor.stateFlag() >= 0 ? StringDecoder3.label3() : null;
    }

    public static boolean isValid(Object value) {
        // Gives false, not an exception, when cryptoState is negative, so false means either a
        // failed check or a failed gate.
        return Crypto.cryptoState() >= 0 ? StringDecoder3.isValid(value) : ("".length() != 0);
    }

    public static String tagFortyEight() {
        return StringDecryptor2.decoderState() > 0 ? "\u06e4\u06e5" : null;
    }

    public static void printError(Object exception) {
        // The argument must be an IOException; any other Throwable causes ClassCastException
        // instead of a printed trace.
        if (StringDecryptor.stateFlag() > 0) ((IOException) exception).printStackTrace();
    }

    public static String joinPair(Object first, Object second) {
        return Crypto.cryptoState() >= 0 ? StringDecoder3.join(first, second) : null;
    }

    public static String tagFortyNine() {
        return Crypto.cryptoState() >= 0 ? "\u06e1\u06e5\u06e2" : null;
    }

    public static String tagFifty() {
        return Crypto.cryptoState() > 0 ? "\u06e3\u06e1\u06df" : null;
    }

    public static String tagFiftyOne() {
        return Crypto.cryptoState() > 0 ? "\u06e4\u06e0\u06df" : null;
    }

    public static String tagFiftyTwo() {
        return StringDecryptor2.decoderState() >= 0 ? "\u06e0\u06e2\u06e2" : null;
    }

    public static void writeByte(Object stream, int value) {
        // decodeHex writes every byte through here, so with stateFlag zero or below its buffer
        // stays empty and nothing reaches the XOR step.
        if (StringDecryptor.stateFlag() > 0) ((ByteArrayOutputStream) stream).write(value);
    }

    public static String tagFiftyThree() {
        return StringDecryptor.stateFlag() > 0 ? "\u06e4\u06e7\u06e6" : null;
    }

    public static String tagFiftyFour() {
        return StringDecryptor2.decoderState() >= 0 ? StringDecoder4.label4() : null;
    }

    public static String tagFiftyFive() {
        return StringDecryptor3.cipherState() > 0 ? "\u06e0\u06e3\u06e8" : null;
    }

    public static String tagFiftySix() {
        return StringDecryptor2.decoderState() > 0 ? "\u06df\u06e4\u06e8" : null;
    }

    public static ByteBuffer wrapPair(Object first, Object second) {
        // Returns null instead of a buffer unless stateFlag is strictly positive.
        return StringDecryptor.stateFlag() > 0 ? StringDecoder4.wrap(first, second) : null;
    }

    public static String tagFiftySeven() {
        return StringDecryptor3.cipherState() >= 0 ? "\u06e6\u06e2\u06e6" : null;
    }

    public static short[] shortTable() {
        // Returns null rather than an empty table when cryptoState is zero or below.
        return Crypto.cryptoState() > 0 ? BufferOps.shortTable() : null;
    }

    public static String tagFiftyEight() {
        return Crypto.cryptoState() > 0 ? StringDecoder.name() : null;
    }

    public static String tagFiftyNine() {
        return Crypto.cryptoState() > 0 ? "\u06e3\u06e1\u06e4" : null;
    }

    public static String tagSixty() {
        return StringDecryptor2.decoderState() > 0 ? "\u06e3\u06e6\u06e6" : null;
    }

    public static String tagSixtyOne() {
        return Crypto.cryptoState() >= 0 ? StringDecoder4.label5() : null;
    }

    public static String tagSixtyTwo() {
        return StringDecryptor3.cipherState() >= 0 ? "\u06e3\u06e1" : null;
    }

    public static String tagSixtyThree() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06e6\u06e2" : null;
    }

    public static String tagSixtyFour() {
        return StringDecryptor.stateFlag() >= 0 ? CryptoUtil2.label4() : null;
    }

    public static ByteBuffer wrapBytes(Object bytes) {
        // ByteBuffer.wrap shares the array instead of copying it, so writes through the buffer
        // change the caller's bytes and the other way round.
        return StringDecryptor3.cipherState() >= 0 ? ByteBuffer.wrap((byte[]) bytes) : null;
    }

    public static String tagSixtyFive(int value) {
        // The int argument is passed to CryptoUtil2.name only when cryptoState is zero or more.
        return Crypto.cryptoState() >= 0 ? CryptoUtil2.name(value) : null;
    }

    public static int sizeOf(Object value) {
        return Crypto.cryptoState() >= 0 ? BufferOps.size(value) : "".length();
    }

    public static String tagSixtySix() {
        return StringDecryptor2.decoderState() >= 0 ? "\u06e4\u06df\u06e6" : null;
    }

    public static String tagSixtySeven() {
        return StringDecryptor.stateFlag() > 0 ? "\u06df\u06e7" : null;
    }

    public static int tagSixtyEight() {
        // Falls back to 0 when cryptoState is negative.
        return Crypto.cryptoState() >= 0 ? StringDecoder4.value() : "".length();
    }

    public static int lengthOf(Object value) {
        // Falls back to 0 when cipherState is negative, the same value an empty input could give.
        return StringDecryptor3.cipherState() >= 0 ? StringCipher.length(value) : "".length();
    }

    public static String tagSixtyNine() {
        return StringDecryptor2.decoderState() >= 0 ? "\u06e8\u06e4\u06e0" : null;
    }

    public static int checkLevel() {
        // checkLevel, checkState, levelF and mode all return the same CryptoUtil2.flag, read fresh
        // on every call, so a change to that field shows in all four at once.
        return CryptoUtil2.flag;
    }

    public static int checkState() {
        return CryptoUtil2.flag;
    }

    public static int levelF() {
        return CryptoUtil2.flag;
    }

    public static int mode() {
        return CryptoUtil2.flag;
    }

    // Placeholder tag: the real ones key the hidden string tables and are not worked out.
    public static String decryptCipherLengthSeed() {
        // Every method from here through valueP tests cryptoState() > 0 and returns the same
        // three-character constant, so their results cannot be told apart by value.
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String decryptCipherMaskSeed() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String decryptCipherOffsetSeed() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String encryptCipherOffsetSeed() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String firstReplacementMaskSeed() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String firstReplacementOffsetSeed() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keyG() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keyH() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keyI() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keySeed4() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String keySeed14() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String lengthSeed1() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String lengthSeed4() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String lengthSeed8() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String lengthSeed9() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String lengthSeed10() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetSeed1() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetSeed3() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String offsetSeed6() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String restoreSecondLengthSeed() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String restoreSecondMaskSeed() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String restoreThirdLengthSeed() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String restoreThirdMaskSeed() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String restoreThirdOffsetSeed() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String secretLengthSeed() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String secretOffsetSeed() {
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

    public static String valueK() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String valueL() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String valueM() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String valueN() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String valueO() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String valueP() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String decodeShorts2(short[] data, int offset, int length, int key) {
        return null;
    }

    public static String decodeString(short[] data, int offset, int length, int key) {
        return null;
    }

    public static String encodeRange(short[] data, int offset, int length, int key) {
        return null;
    }

    public static void copyChars(String s, int srcBegin, int srcEnd, byte[] dest, int destBegin) {
        // Typed form of getBytesCopy, so it copies nothing unless stateFlag is positive.
        getBytesCopy(s, srcBegin, srcEnd, dest, destBegin);
    }

    public static String decodeBytes(BytesDecoder decoder, byte[] bytes) {
        // Has no state test; the decoding happens entirely in StringCipher.fromBytes.
        return StringCipher.fromBytes(decoder, bytes);
    }

    public static String combine(String key, String text) {
        // Unlike the three-argument combine, this overload runs without any state test.
        return StringDecoder3.combineStrings(key, text);
    }

    public static String extract(String key, String text) {
        // Drops as many leading characters as StringDecoder3.lengthOf reports for key: a reported
        // length of 3 turns "abcdef" into "def". A reported length above the text's length throws
        // StringIndexOutOfBoundsException.
        return text.substring(StringDecoder3.lengthOf(key));
    }

    public static Cipher getCipher(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Unlike createCipher, no state test guards this lookup, so it never returns null because
        // of a gate.
        return CryptoUtil2.getCipher(algorithm);
    }

    public static String intToHex(int value) {
        // Integer.toHexString gives lowercase digits without leading zeros and treats negatives as
        // unsigned: 255 gives "ff" and -1 gives "ffffffff".
        return Integer.toHexString(value);
    }

    public static String intToChar(int value) {
        // Returns hex text, not a single character: 10 gives "a" and 65 gives "41".
        return intToHex(value);
    }

    public static int length(String s) {
        // Throws NullPointerException for a null argument; there is no gate to turn that into a
        // default value.
        return s.length();
    }

    public static int mask(Object value) {
        return StringDecoder3.toInt(value);
    }

    public static byte[] toBytes(ByteTable table, String text) {
        // Has no state test of its own; the encoding is done by CryptoUtil.encodeWith.
        return CryptoUtil.encodeWith(table, text);
    }

    public static String toStr(StringBuffer buffer) {
        // StringBuffer.toString copies the current contents, so later appends to the buffer do not
        // change the returned text.
        return buffer.toString();
    }

    public static String toStringWith(ByteArrayOutputStream stream, String charsetName)
            throws UnsupportedEncodingException {
        // Inherits bytesToString's gate, so it returns null rather than text when stateFlag is
        // negative.
        return bytesToString(stream, charsetName);
    }

    public static void transferStream(BufferOps buffer, InputStream input, OutputStream output)
            throws IOException {
        // Inherits writeStream's strictly positive cipherState test; at zero nothing is
        // transferred and no error is raised.
        writeStream(buffer, input, output);
    }

    public static void writeByteH(ByteArrayOutputStream stream, int value) {
        // Inherits writeByte's stateFlag > 0 test, so the byte is dropped silently when that flag
        // is zero or below.
        writeByte(stream, value);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // as it is. The RuntimeException return type is never produced; it lets callers write
        // throw rethrow(...) so the compiler sees that branch end.
        throw (T) thrown;
    }
}
