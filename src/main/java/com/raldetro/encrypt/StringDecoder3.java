/*
 * Builds strings from slices of a shared table of shorts, and wraps a few string, buffer, cipher
 * and stream calls. Most public methods first compare a value from a helper class against zero. If
 * the check passes, they do the work. If it fails, they return null, 0, 0.0 or false, or do
 * nothing. Each tableString accessor fetches the table, derives an offset, a count and a key by
 * XORing constants with values passed through toInt, and hands them to one of four decodeChars
 * routes. decrypt works on its own: it maps pairs of characters to bytes through an index lookup,
 * then XORs the bytes with a repeating key.
 */
package com.raldetro.encrypt;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

// Decodes entries of a shared XOR-encoded short table. Each accessor is guarded by a
// check in a helper class and falls back to null/0/false when the check fails.
public class StringDecoder3 {
    public static boolean enabled;

    /**
     * Holds 49 entries, so valid indices run from 0 to 48, and a decoder's offset plus count must
     * stay within that. getEncodedData hands out this array itself, so a write through any
     * returned reference changes what every accessor decodes afterwards.
     */
    private static final short[] ENCODED_DATA = {239, 233, 234, 1139, 1143, 1139, 653, 650, 652, 863, 857, 859, 690, 695, 690,
            914, 912, 926, 1970, 1972, 606, 602, 607, 3948, 3943, 3947, 245, 242, 246, 3876, 3876, 3881, 805, 805, 804,
            3652, 3654, 3663, 853, 853, 859, 100, 89, 89, 641, 641, 644, 2743, 2748};

    /**
     * Java evaluates arguments left to right, so the helper calls run in a fixed order: key seed,
     * then offset seed, then length seed. If the guard fails, none of them runs. When toInt yields
     * 0, a constant reaches the decoder unchanged, because x ^ 0 == x.
     */
    public static String tableString1() {
        String s;
        if (Crypto.checkFlag() < 0) {
            short[] data = getEncodedData();
            int seed = toInt(StringDecryptor.keySeed1());
            s = decodeChars4(data, 0x1ab6e3 ^ toInt(HexCipher.offsetSeed1()),
                    0x1ab700 ^ toInt(HexCipher.lengthSeed1()), seed ^ 0x1acf42);
        } else {
            s = null;
        }
        return s;
    }

    public static String tableString2() {
        String s;
        // The guards differ by accessor in both helper and comparison. If this level is exactly 0,
        // this accessor decodes, while tableString14's strict < 0 test returns null for the same
        // value.
        if (StringDecryptor.checkLevel() <= 0) {
            short[] data = getEncodedData();
            int seed = toInt(StringDecryptor.keySeed2());
            s = decodeChars3(data, 0x1ac50d ^ toInt(StringDecryptor.offsetSeed2()),
                    0xdc7f ^ toInt(StringDecryptor.lengthSeed2()), seed ^ 0x1ab829);
        } else {
            s = null;
        }
        return s;
    }

    public static String tableString3() {
        String s;
        if (HexCipher.checkState() < 0) {
            short[] data = getEncodedData();
            int seed = toInt(Crypto.keySeed3());
            s = decodeChars(data, 0x1ab2c2 ^ toInt(HexCipher.offsetSeed3()),
                    0x1ac948 ^ toInt(StringDecryptor.lengthSeed3()), seed ^ 0x1ab772);
        } else {
            s = null;
        }
        return s;
    }

    public static String tableString4() {
        String s;
        if (HexCipher.checkState() < 0) {
            short[] data = getEncodedData();
            int seed = toInt(HexCipher.keySeed4());
            s = decodeChars2(data, 0x1ac54e ^ toInt(StringDecryptor.offsetSeed4()),
                    0x1ac967 ^ toInt(HexCipher.lengthSeed4()), seed ^ 0x1aae04);
        } else {
            s = null;
        }
        return s;
    }

    public static String tableString5() {
        String s;
        if (StringDecryptor.checkLevel() <= 0) {
            short[] data = getEncodedData();
            int seed = toInt(StringDecryptor2.keySeed5());
            s = decodeChars3(data, 0x1aaf76 ^ toInt(Crypto.offsetSeed5()),
                    0xdc26 ^ toInt(Crypto.lengthSeed5()), seed ^ 0x1ab276);
        } else {
            s = null;
        }
        return s;
    }

    public static String tableString6() {
        String s;
        if (HexCipher.checkState() <= 0) {
            short[] data = getEncodedData();
            int seed = toInt(StringDecryptor.keySeed6());
            s = decodeChars(data, 0x1ac143 ^ toInt(HexCipher.offsetSeed6()),
                    0x1ac5cb ^ toInt(StringDecryptor.lengthSeed6()), seed ^ 0x1ac37e);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * The conditional operator evaluates only the chosen branch. So the String casts, and any
     * ClassCastException from them, happen only when the guard passes; otherwise null comes back
     * without touching the arguments.
     */
    public static String combineStrings(Object first, Object second) {
        return StringDecryptor.checkLevel() < 0 ? Crypto.combineStrings((String) first, (String) second) : null;
    }

    public static int lengthOf(Object str) {
        // The fallback 0 can't be told apart from the length of an empty string.
        return StringDecryptor.checkLevel() <= 0 ? StringDecryptor2.lengthOf((String) str) : 0;
    }

    public static String tableString7() {
        String s;
        // The test is >= 0, so a level of 0 decodes here. tableString10 and tableString12 use > 0
        // on the same call and return null for 0.
        if (Crypto.checkLevel() >= 0) {
            short[] data = getEncodedData();
            int seed = toInt(StringDecryptor2.keySeed7());
            s = decodeChars4(data, 0x1abad0 ^ toInt(Crypto.offsetSeed7()),
                    0xdc41 ^ toInt(StringDecryptor2.lengthSeed7()), seed ^ 0x1abbb6);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * If the guard fails, the cipher is left uninitialised and the caller gets no signal of it.
     */
    public static void initCipher(Object cipher, int mode, Object key) {
        if (Crypto.checkFlag() <= 0) {
            HexCipher.initCipher(cipher, mode, key);
        }
    }

    /**
     * No guard of its own, but getEncodedData and toInt still apply theirs. The final XOR is
     * self-inverse, so XORing the result with 0xffe54262 again gives back the raw hash.
     */
    public static int tableHash() {
        short[] data = getEncodedData();
        int seed = toInt(StringDecryptor.keySeedHash());
        return StringDecryptor2.hashOf(decodeChars(data, 0x1aaeb7 ^ toInt(StringDecryptor2.offsetSeedHash()),
                0x1aab25 ^ toInt(StringDecryptor2.lengthSeedHash()), seed ^ 0x1ac693)) ^ 0xffe54262;
    }

    public static String decrypt(String encoded) {
        String charMap = Crypto.emptyString();
        String secretKey = Crypto.emptyString();
        int i = 0;
        // Runs 15 times. Each pass appends one character to charMap and one number to secretKey,
        // each built into a fresh StringBuffer from the previous value.
        while (i < 15) {
            charMap = HexCipher.toStr(StringDecryptor2.appendString(StringDecryptor2.appendString(new StringBuffer(), charMap), HexCipher.intToChar(i)));
            secretKey = HexCipher.toStr(StringDecryptor2.appendInt(StringDecryptor2.appendString(new StringBuffer(), secretKey), (int) (Crypto.nextRandom() * 10) ^ i));
            i++;
        }

        // Spins for as long as charMap is non-empty
        do {
        } while (HexCipher.length(charMap) > 0);

        // The initial capacity is half the input length because every two input characters produce
        // one byte.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(HexCipher.length(encoded) / 2);

        int idx = 0;
        while (idx < HexCipher.length(encoded)) {
            // Each character becomes its position in charMap. For example, positions 3 and 10 give
            // (3 << 4) | 10 = 0x3A = 58.
            int v1 = Crypto.indexOfChar(charMap, StringDecryptor.charAt(encoded, idx));
            int v2 = Crypto.indexOfChar(charMap, StringDecryptor.charAt(encoded, idx + 1));
            // The OR only rebuilds one byte correctly when both positions lie in 0..15. A larger
            // v2 would spill into the high nibble.
            HexCipher.writeByte(bos, (v1 << 4) | v2);
            idx += 2;
        }
        byte[] raw = Crypto.toByteArray(bos);
        // With an empty secretKey, jdx % keyLen below would throw ArithmeticException as soon as
        // raw has at least one byte.
        int keyLen = HexCipher.length(secretKey);
        int jdx = 0;
        while (jdx < raw.length) {
            // The key repeats: with keyLen 15, byte 17 uses key character 17 % 15 = 2. The byte
            // cast keeps only the low 8 bits of the XOR.
            raw[jdx] = (byte) (raw[jdx] ^ StringDecryptor.charAt(secretKey, jdx % keyLen));
            jdx++;
        }
        // Uses the platform default charset, so non-ASCII results can differ between machines.
        return new String(raw);
    }

    /**
     * Decodes the XOR-encrypted data using the provided key.
     *
     * @param encryptedData The array containing the encrypted data.
     * @param startIndex    The index to start reading from.
     * @param length        The number of characters to decode.
     * @param xorKey        The key used for the XOR operation on each character.
     * @return The decoded string.
     */
    public static String xorDecode(short[] encryptedData, int startIndex, int length, int xorKey) {
        // A negative length throws NegativeArraySizeException here. Otherwise entries startIndex
        // through startIndex + length - 1 are read, one per output char.
        char[] decoded = new char[length];
        int i = 0;

        while (i < length) {
            // The char cast keeps only the low 16 bits of xorKey, so a key of 0x1ab6e3 acts as
            // 0xb6e3.
            decoded[i] = (char) (encryptedData[startIndex + i] ^ xorKey);
            i++;
        }
        return new String(decoded);
    }

    public static boolean isReady(Object buffer) {
        // The ByteBuffer cast only happens when the level is 0 or more.
        return Crypto.checkLevel() >= 0 ? Crypto.isDirect((ByteBuffer) buffer) : false;
    }

    public static String tableString8() {
        String s;
        if (HexCipher.checkState() <= 0) {
            short[] data = getEncodedData();
            int seed = toInt(Crypto.keySeed8());
            s = decodeChars2(data, 0x1aaae9 ^ toInt(Crypto.offsetSeed8()),
                    0x1ab9e0 ^ toInt(HexCipher.lengthSeed8()), seed ^ 0x1aa257);
        } else {
            s = null;
        }
        return s;
    }

    public static String tableString9() {
        String s;
        if (StringDecryptor.checkLevel() <= 0) {
            short[] data = getEncodedData();
            int seed = toInt(StringDecryptor.keySeed9());
            s = decodeChars4(data, 0x1aa739 ^ toInt(StringDecryptor.offsetSeed9()),
                    0x1aab05 ^ toInt(HexCipher.lengthSeed9()), seed ^ 0x1ac7fb);
        } else {
            s = null;
        }
        return s;
    }

    public static String tableString10() {
        String s;
        // Needs a strictly positive level, unlike the >= 0 test in tableString7 and tableString13.
        if (Crypto.checkLevel() > 0) {
            short[] data = getEncodedData();
            int seed = toInt(Crypto.keySeed10());
            s = decodeChars2(data, 0x1ab6c1 ^ toInt(StringDecryptor2.offsetSeed10()),
                    0x1aab46 ^ toInt(HexCipher.lengthSeed10()), seed ^ 0x1ab781);
        } else {
            s = null;
        }
        return s;
    }

    public static String tableString11() {
        String s;
        if (Crypto.checkFlag() < 0) {
            short[] data = getEncodedData();
            int seed = toInt(StringDecryptor.keySeed11());
            s = decodeChars4(data, 0x1ac5ea ^ toInt(StringDecryptor.offsetSeed11()),
                    0x1aba46 ^ toInt(StringDecryptor.lengthSeed11()), seed ^ 0x1aab21);
        } else {
            s = null;
        }
        return s;
    }

    public static String tableString12() {
        String s;
        if (Crypto.checkLevel() > 0) {
            short[] data = getEncodedData();
            int seed = toInt(StringDecryptor.keySeed12());
            s = decodeChars3(data, 0x1aa721 ^ toInt(StringDecryptor.offsetSeed12()),
                    0x1abae0 ^ toInt(StringDecryptor2.lengthSeed12()), seed ^ 0x1ab50f);
        } else {
            s = null;
        }
        return s;
    }

    public static double randomValue() {
        // The fallback 0.0 is itself a possible value, so callers can't tell a failed guard from a
        // real result.
        return StringDecryptor.checkLevel() <= 0 ? StringDecryptor.randomValue() : 0.0;
    }

    public static String tableString13() {
        String s;
        if (Crypto.checkLevel() >= 0) {
            short[] data = getEncodedData();
            int seed = toInt(StringDecryptor.keySeed13());
            s = decodeChars3(data, 0x1ab62c ^ toInt(StringDecryptor2.offsetSeed13()),
                    0x1ac92d ^ toInt(Crypto.lengthSeed13()), seed ^ 0x1ab6dd);
        } else {
            s = null;
        }
        return s;
    }

    public static String tableString14() {
        String s;
        if (StringDecryptor.checkLevel() < 0) {
            short[] data = getEncodedData();
            int seed = toInt(HexCipher.keySeed14());
            s = decodeChars4(data, 0xdbc8 ^ toInt(StringDecryptor2.offsetSeed14()),
                    0x1aaae4 ^ toInt(StringDecryptor2.lengthSeed14()), seed ^ 0x1abcc0);
        } else {
            s = null;
        }
        return s;
    }

    public static String tableString15() {
        String s;
        if (HexCipher.checkState() <= 0) {
            short[] data = getEncodedData();
            int seed = toInt(StringDecryptor.keySeed15());
            s = decodeChars4(data, 0x1ac5ea ^ toInt(StringDecryptor2.offsetSeed15()),
                    0xdcde ^ toInt(Crypto.lengthSeed15()), seed ^ 0x1aba3c);
        } else {
            s = null;
        }
        return s;
    }

    public static int charAtIndex(Object str, int index) {
        return Crypto.checkLevel() > 0 ? Crypto.charAtIndex((String) str, index) : 0;
    }

    public static String tableString16() {
        String s;
        if (HexCipher.checkState() <= 0) {
            short[] data = getEncodedData();
            int seed = toInt(StringDecryptor.keySeed16());
            s = decodeChars4(data, 0x1aa791 ^ toInt(StringDecryptor.offsetSeed16()),
                    0x1ac9e7 ^ toInt(StringDecryptor.lengthSeed16()), seed ^ 0x1aa3cb);
        } else {
            s = null;
        }
        return s;
    }

    public static String toStringWith(Object stream, Object charsetName) throws UnsupportedEncodingException {
        // An UnsupportedEncodingException can only arise on the passing branch, through the
        // HexCipher call.
        return StringDecryptor.checkLevel() <= 0
                ? HexCipher.toStringWith((ByteArrayOutputStream) stream, (String) charsetName) : null;
    }

    public static void flush(Object writer) {
        // When the guard fails, nothing is flushed and buffered output stays in the stream.
        if (Crypto.checkLevel() >= 0) {
            Crypto.printFlush((PrintStream) writer);
        }
    }

    /**
     * The four decodeChars routes differ only in the guard and in the helper that decodes. Each
     * passes offset, count and key through unchanged and casts data to short[], which also accepts
     * null.
     */
    public static String decodeChars(Object data, int offset, int count, int xorKey) {
        return Crypto.checkState() >= 0 ? StringDecryptor2.decodeShorts((short[]) data, offset, count, xorKey) : null;
    }

    public static String decodeChars2(Object data, int offset, int count, int xorKey) {
        return StringDecryptor3.checkMode() > 0 ? HexCipher.decodeShorts2((short[]) data, offset, count, xorKey) : null;
    }

    /**
     * Shared encoded table used by all table accessors.
     */
    public static short[] getEncodedData() {
        // Returns this class's array rather than a copy. On a failed guard it returns null, which
        // then flows into the decoders as their data argument.
        return StringDecryptor.checkMode() >= 0 ? ENCODED_DATA : null;
    }

    public static int toInt(Object value) {
        // Returning 0 leaves the XOR constants in the callers as they are, since x ^ 0 == x.
        return StringDecryptor.checkMode() >= 0 ? StringDecryptor2.toInt(value) : 0;
    }

    public static String decodeChars3(Object data, int offset, int count, int xorKey) {
        return StringDecryptor.checkMode() >= 0 ? StringDecryptor.decodeShorts((short[]) data, offset, count, xorKey) : null;
    }

    public static String decodeChars4(Object data, int offset, int count, int xorKey) {
        return StringDecryptor3.checkMode() >= 0 ? Crypto.decodeShorts((short[]) data, offset, count, xorKey) : null;
    }

    // Placeholder tag: the real ones key the hidden string tables and are not worked out.
    public static String label() {
        // label2, label3, label4, name and text use the same test and return this same literal.
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String label2() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String label3() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String label4() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String name() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static String text() {
        return Crypto.cryptoState() > 0 ? "\u06df\u06df\u06df" : null;
    }

    public static int table(Object value) {
        // Unlike most methods here, this has no guard and returns HexCipher.tableSize directly.
        return HexCipher.tableSize(value);
    }

    public static boolean isValid(Object value) {
        // No guard: a null argument throws NullPointerException, and a non-ByteBuffer argument
        // throws ClassCastException.
        return ((ByteBuffer) value).hasRemaining();
    }

    public static String join(Object first, Object second) {
        // Delegates to combineStrings, so it has the same guard, the same null fallback and the
        // same casts.
        return combineStrings(first, second);
    }
}
