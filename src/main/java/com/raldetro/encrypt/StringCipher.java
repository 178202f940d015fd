/*
 * Recovers plain strings from encoded input by chaining sibling-class calls: a short table is
 * read, keys are masked and XORed with constants, and the results are mixed with the input. Most
 * accessors are gated by a level check from another class and return null or 0 when it fails.
 * Casts from Object arguments happen inside these helpers, so wrong argument types surface as
 * ClassCastException.
 */
package com.raldetro.encrypt;

import java.io.IOException;

public class StringCipher {
    /**
     * Reached only through getTable, which returns this array itself, so any caller that writes to
     * it changes every later read.
     */
    private static final short[] TABLE = {
            23187, 21493, 21439, 27171, 2145,
            2138, 2121, 2130, 2143,
            2167, 2134, 2117, 2134, 2143,
            2140, 2115, 2134, 2113,
            23187, 21493, 21439, 27171, 1550,
            1588, 20677, 22947, 23017,
            24693, 567, 524, 543, 516,
            521, 545, 512, 531, 512, 521,
            522, 533, 512, 535, 20677,
            22947, 23017, 24693
    };

    public static String unshift(String input) {
        byte[] data = Crypto.toBytes(input);
        // Each byte drops by one with wraparound, for example 0x42 becomes 0x41 and -128 becomes
        // 127; the bytes are rebuilt with the platform default charset.
        for (int i = 0; i < data.length; i++) data[i] = (byte) (data[i] - 1);
        return new String(data);
    }

    public static String shift(String input) {
        byte[] data = Crypto.toBytes(input);
        // Inverse of unshift, so 0x41 becomes 0x42; round trips are exact only where the default
        // charset conversion loses nothing.
        for (int i = 0; i < data.length; i++) data[i] = (byte) (data[i] + 1);
        return new String(data);
    }

    public static String decryptFirst(String encoded) {
        short[] table1 = StringDecryptor2.table();
        int key1 = HexCipher.mask(Crypto.hashA());
        // The index string is built first because the mix call below takes it as its second
        // argument.
        String indices = StringDecryptor.decodeTable(table1,
                HexCipher.mask(StringDecryptor.keyA()) ^ 0x1ab26a,
                HexCipher.mask(StringDecryptor.keyB()) ^ 0x1ab2b1, key1 ^ 0x1abeb1);

        short[] table2 = StringDecryptor2.table();
        int key2 = HexCipher.mask(Crypto.hashB());
        String decrypted = Crypto.mix(encoded, indices,
                StringDecryptor2.readTable(table2,
                        HexCipher.mask(Crypto.hashC()) ^ 0x1ac99e,
                        HexCipher.mask(HexCipher.keyH()) ^ 0x1aab7a, key2 ^ 0x1aa8c7));

        try {
            // A fresh ByteTable is made for each call, so no state carries over between
            // decryptions.
            return new String(StringDecryptor2.transform(new ByteTable(), decrypted));
        } catch (IOException e) {
            // Report the failure and fall back to the default value
            StringDecryptor2.report(e);
            return Crypto.fallback();
        }
    }

    public static String decryptSecond(String encoded) {
        BytesDecoder decoder1 = new BytesDecoder();
        // Here the input is byte-decoded before mixing, and mix receives (decoded, key, indices),
        // unlike decryptFirst, which passes the indices second.
        String decoded = HexCipher.decodeBytes(decoder1, Crypto.encodeBytes(encoded));

        short[] table2 = StringDecryptor2.table();
        int key2 = HexCipher.mask(HexCipher.keyG());
        String key = StringDecryptor2.readTable(table2,
                HexCipher.mask(StringDecryptor.keyC()) ^ 0x1ac55b,
                HexCipher.mask(StringDecryptor2.keyE()) ^ 0x1ab6e5, key2 ^ 0xda38);

        short[] table3 = StringDecryptor2.table();
        int key3 = HexCipher.mask(StringDecryptor2.keyD());
        String indices = StringDecryptor.decodeTable(table3,
                HexCipher.mask(HexCipher.keyI()) ^ 0x1ac573,
                HexCipher.mask(StringDecryptor2.keyF()) ^ 0x1aba34, key3 ^ 0x1acb21);

        return Crypto.mix(decoded, key, indices);
    }

    public static String decodeRange(Object data, int encIdx, int encLen, int initialKey) {
        // Slicing runs only when levelF is zero or below; otherwise null comes back.
        return HexCipher.levelF() <= 0 ?
                StringDecryptor2.slice((short[]) data, encIdx, encLen, initialKey) : null;
    }

    public static String encodeRange(Object data, int offset, int length, int key) {
        return Crypto.levelA() <= 0 ?
                HexCipher.encodeRange((short[]) data, offset, length, key) : null;
    }

    public static short[] table() {
        return Crypto.levelB() > 0 ? getTable() : null;
    }

    public static byte[] toBytes(Object table, Object text) {
        // This gate accepts zero, but fromBytes requires levelD strictly below zero, so at zero
        // only this direction works.
        return StringDecryptor.levelD() <= 0 ?
                stringToBytes(table, text) : null;
    }

    public static String fromBytes(Object decoder, Object bytes) {
        return StringDecryptor.levelD() < 0 ?
                bytesToString(decoder, bytes) : null;
    }

    public static int length(Object table) {
        // A failed gate yields 0, which looks the same as an empty table.
        return Crypto.levelB() > 0 ? StringDecryptor2.count(table) : 0;
    }

    public static short[] getTable() {
        return StringDecryptor2.levelE() >= 0 ? TABLE : null;
    }

    public static String bytesToString(Object decoder, Object bytes) {
        return Crypto.levelC() >= 0 ? ((BytesDecoder) decoder).decode((byte[]) bytes) : null;
    }

    public static byte[] stringToBytes(Object table, Object text) {
        try {
            return StringDecryptor2.levelE() >= 0 ? ((ByteTable) table).encodeString((String) text) : null;
        } catch (Throwable thrown) {
            // Any Throwable, including a ClassCastException from the casts, propagates unchanged;
            // the throw keyword only satisfies Java's need for the method to end in a return or
            // throw.
            throw sneakyThrow(thrown);
        }
    }

    public static String cipher(Object first, Object second) {
        // Both arguments are cast to String, so a non-String argument fails here before
        // encryption.
        return CryptoUtil.encrypt((String) first, (String) second);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so even a checked exception escapes without being
        // wrapped.
        throw (T) thrown;
    }

}
