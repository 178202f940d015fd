/*
 * Static helpers that encrypt and decrypt text with javax.crypto and rewrite text by swapping
 * symbols. Strings such as the algorithm name, the cipher transformation and the replacement texts
 * come from a table of shorts at run time. Each is fetched by a decode call taking an offset, a
 * length and a mask, and each of those is a fixed constant XORed with an int from a seed call. The
 * encrypt and decrypt methods derive a key from text, decode the transformation name, run Cipher,
 * and convert between bytes and text. Most public wrappers forward to another call only when a
 * check value passes, and otherwise return null or 0.
 */
package com.raldetro.encrypt;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    // Encoded string table; strings are decoded from it at run time
    private static final short[] CODES = {1619, 1623, 1601, 1597, 1623, 1617, 1616, 1597, 1602, 1625, 1617, 1601, 1575,
            1602, 1651, 1654, 1654, 1659, 1660, 1653, 409, 413, 395, 503, 413, 411, 410, 503, 392, 403, 411, 395, 493,
            392, 441, 444, 444, 433, 438, 447, 1465, 1469, 1451, 1495, 1469, 1467, 1466, 1495, 1448, 1459, 1467, 1451,
            1485, 1448, 1433, 1436, 1436, 1425, 1430, 1439, 2425, 2792, 2033, 1809, 1300, 1695, 929, 933, 947};
    private static final String SECRET;

    static {
        // Offset, length and mask are each a constant XORed with a seeded int, so all three must
        // still match the table layout for the decoded text to be right.
        short[] codes = StringDecryptor.codes();
        int mask = Crypto.toInt(StringDecryptor2.secretMaskSeed());
        SECRET = StringDecryptor.decodeString(codes,
                0x001ac8ed ^ Crypto.toInt(HexCipher.secretOffsetSeed()),
                0x001ac216 ^ Crypto.toInt(HexCipher.secretLengthSeed()), mask ^ 0x001ab450);
    }

    /**
     * Casts table to ByteTable and text to String, so a wrong argument type raises
     * ClassCastException. The catch passes that on unchanged through rethrow, and a negative
     * checkState gives null.
     */
    public static byte[] encodeWith(Object table, Object text) {
        try {
            if (StringDecryptor.checkState() >= 0) {
                return ((ByteTable) table).toBytes((String) text);
            }
            return null;
        } catch (Throwable t) {
            // rethrow never returns normally; the throw keyword only lets Java's flow analysis see
            // that this branch ends.
            throw CryptoUtil.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Forwards to encodeWith only when checkLevel is negative; any other level gives null, so
     * callers need a null check.
     */
    public static byte[] toBytes(Object table, Object text) {
        if (Crypto.checkLevel() < 0) {
            return encodeWith(table, text);
        }
        return null;
    }

    /**
     * Casts data to short[] and forwards only when checkLevel is zero or below; otherwise returns
     * null.
     */
    public static String decodeChars(Object data, int offset, int length, int mask) {
        if (StringDecryptor.checkLevel() <= 0) {
            return HexCipher.decodeString((short[]) data, offset, length, mask);
        }
        return null;
    }

    /**
     * Wraps the bytes of text in a SecretKeySpec named by a decoded algorithm string.
     * SecretKeySpec rejects null or empty key bytes with IllegalArgumentException, which is
     * printed here and then thrown again.
     */
    private static Key buildKey(String text) throws Exception {
        try {
            byte[] keyBytes = Crypto.getBytes(text);
            short[] codes = StringDecryptor.codes();
            int mask = Crypto.toInt(StringDecryptor.keyAlgorithmMaskSeed());
            return new SecretKeySpec(keyBytes, StringDecryptor2.decodeText(codes,
                    0x001aa7c6 ^ Crypto.toInt(StringDecryptor.keyAlgorithmOffsetSeed()),
                    0x001ac9e5 ^ Crypto.toInt(Crypto.keyAlgorithmLengthSeed()), mask ^ 0x001abe04));
        } catch (Exception e) {
            Crypto.printStackTrace(e);
            throw e;
        }
    }

    /**
     * Derives a key from text, initialises the decoded Cipher for encryption and runs doFinal over
     * the bytes of plain. The resulting bytes are then turned into text by BytesDecoder.
     */
    public static String encrypt(String text, String plain) {
        byte[] ret = null;
        try {
            Key aesKey = Crypto.getKey(text);
            short[] codes = StringDecryptor.codes();
            int mask = Crypto.toInt(Crypto.encryptCipherMaskSeed());
            Cipher cipher = HexCipher.getCipher(Crypto.decodeString(codes,
                    0x001aaf2a ^ Crypto.toInt(HexCipher.encryptCipherOffsetSeed()),
                    0x001aab17 ^ Crypto.toInt(StringDecryptor2.encryptCipherLengthSeed()), mask ^ 0x001ab3b2));
            StringDecryptor2.init(cipher, Cipher.ENCRYPT_MODE, aesKey);
            ret = StringDecryptor2.doFinal(cipher, Crypto.getBytes(plain));
        } catch (Exception e) {
            // Failures are printed, then rethrown, so callers see them instead of a null result.
            Crypto.printStackTrace(e);
            // Because the exception always leaves the method here, the conversion below only runs
            // once doFinal has produced ret.
            throw CryptoUtil.<RuntimeException>rethrow(e);
        }

        // decrypt reads its input back through ByteTable, so a round trip depends on that class
        // reversing this conversion.
        return StringDecryptor.toText(new BytesDecoder(), ret);
    }

    /**
     * Mirrors encrypt: same key derivation, the Cipher in DECRYPT_MODE, and input bytes produced
     * by ByteTable from the encrypted text.
     */
    public static String decrypt(String text, String encrypted) {
        byte[] ret = null;
        try {
            Key key = Crypto.getKey(text);
            short[] codes = StringDecryptor.codes();
            int mask = Crypto.toInt(HexCipher.decryptCipherMaskSeed());
            Cipher cipher = HexCipher.getCipher(StringDecryptor2.decodeString(codes,
                    0x001abe16 ^ Crypto.toInt(HexCipher.decryptCipherOffsetSeed()),
                    0x001aa80e ^ Crypto.toInt(HexCipher.decryptCipherLengthSeed()), mask ^ 0x001ab77e));
            StringDecryptor2.init(cipher, Cipher.DECRYPT_MODE, key);
            ret = StringDecryptor2.doFinal(cipher, HexCipher.toBytes(new ByteTable(), encrypted));
        } catch (Exception e) {
            Crypto.printStackTrace(e);
            throw CryptoUtil.<RuntimeException>rethrow(e);
        }

        // Built with the platform default charset, so this equals the original text only if
        // Crypto.getBytes encoded it with that same charset.
        return new String(ret);
    }

    /**
     * Replaces the first symbol in plain, then the second, with decoded texts. It passes the
     * result with key to HexCipher.combine, then replaces the third symbol. transform2 depends on
     * this exact order.
     */
    public static String transform(String plain, String key) {
        String first = Crypto.firstSymbol();
        short[] codes = StringDecryptor.codes();
        int mask = Crypto.toInt(HexCipher.firstReplacementMaskSeed());
        String replaced = Crypto.replace(plain, first, StringDecryptor2.decodeString(codes,
                0x001aaade ^ Crypto.toInt(HexCipher.firstReplacementOffsetSeed()),
                0x001abe49 ^ Crypto.toInt(StringDecryptor.firstReplacementLengthSeed()), mask ^ 0x001ab332));
        String second = StringDecryptor2.secondSymbol();
        short[] codes1 = StringDecryptor.codes();
        int mask1 = Crypto.toInt(Crypto.secondReplacementMaskSeed());
        // The second replacement happens before combine; the third runs after it, so it applies to
        // whatever combine returns, not only to text taken from plain.
        String combined = HexCipher.combine(key, Crypto.replace(replaced, second, StringDecryptor2.decodeText(codes1,
                0x001ac99e ^ Crypto.toInt(StringDecryptor.secondReplacementOffsetSeed()),
                0x001aa7dc ^ Crypto.toInt(Crypto.secondReplacementLengthSeed()), mask1 ^ 0xd65d)));
        String third = Crypto.thirdSymbol();
        short[] codes2 = StringDecryptor.codes();
        int mask2 = Crypto.toInt(StringDecryptor.thirdReplacementMaskSeed());
        return Crypto.replace(combined, third, StringDecryptor2.decodeString(codes2,
                0x001ac5b5 ^ Crypto.toInt(Crypto.thirdReplacementOffsetSeed()),
                0x001aaf5f ^ Crypto.toInt(StringDecryptor2.thirdReplacementLengthSeed()), mask2 ^ 0x001ac5ba));
    }

    /**
     * Gate is strictly negative here, unlike fromShorts2 and fromShorts3, which also accept a
     * level of zero.
     */
    public static String fromShorts(Object data, int offset, int length, int mask) {
        if (StringDecryptor.checkLevel() < 0) {
            return Crypto.decodeText((short[]) data, offset, length, mask);
        }
        return null;
    }

    /**
     * Reverses transform by restoring the third, then the second, then the first symbol.
     */
    public static String transform2(String transformed, String key) {
        // Each step swaps a decoded text back to its symbol. extract with key sits between the
        // third and second restores, matching where combine sits in transform.
        short[] codes = StringDecryptor.codes();
        int mask = Crypto.toInt(HexCipher.restoreThirdMaskSeed());
        String extracted = HexCipher.extract(key, Crypto.replace(transformed, StringDecryptor.decodeString(codes,
                0x001ac1b5 ^ Crypto.toInt(HexCipher.restoreThirdOffsetSeed()),
                0x001aae88 ^ Crypto.toInt(HexCipher.restoreThirdLengthSeed()), mask ^ 0x001ab965),
                Crypto.thirdSymbol()));
        short[] codes1 = StringDecryptor.codes();
        int mask1 = Crypto.toInt(HexCipher.restoreSecondMaskSeed());
        String restored = Crypto.replace(extracted, StringDecryptor2.decodeString(codes1,
                0xdc06 ^ Crypto.toInt(StringDecryptor2.restoreSecondOffsetSeed()),
                0x001abd8d ^ Crypto.toInt(HexCipher.restoreSecondLengthSeed()), mask1 ^ 0x001ab35a),
                StringDecryptor2.secondSymbol());
        short[] codes2 = StringDecryptor.codes();
        int mask2 = Crypto.toInt(Crypto.restoreFirstMaskSeed());
        return Crypto.replace(restored, Crypto.decodeString(codes2,
                0x001abe05 ^ Crypto.toInt(StringDecryptor.restoreFirstOffsetSeed()),
                0x001abe28 ^ Crypto.toInt(Crypto.restoreFirstLengthSeed()), mask2 ^ 0x001ab02c),
                Crypto.firstSymbol());
    }

    /**
     * Checks Crypto.checkState before calling makeKey, which then applies its own
     * StringDecryptor.checkState gate; either failing yields null.
     */
    public static Key toKey(Object text) {
        if (Crypto.checkState() >= 0) {
            return makeKey(text);
        }
        return null;
    }

    /**
     * Returns 0 instead of throwing when checkLevel is positive, so callers cannot tell that case
     * apart from a real zero.
     */
    public static int sizeOf(Object value) {
        if (HexCipher.checkLevel() <= 0) {
            return StringDecryptor2.toInt(value);
        }
        return 0;
    }

    /**
     * Same gate as decodeChars, but decodes through Crypto.decodeChars.
     */
    public static String fromShorts2(Object data, int offset, int length, int mask) {
        if (StringDecryptor.checkLevel() <= 0) {
            return Crypto.decodeChars((short[]) data, offset, length, mask);
        }
        return null;
    }

    /**
     * Two gates apply in turn, this negative-level check and then the one in codesArray; either
     * can yield null.
     */
    public static short[] codes() {
        if (Crypto.checkLevel() < 0) {
            return codesArray();
        }
        return null;
    }

    /**
     * Any failure in buildKey, including the checked Exception it declares, leaves here as an
     * undeclared throw through rethrow.
     */
    public static Key makeKey(Object text) {
        try {
            if (StringDecryptor.checkState() >= 0) {
                return buildKey((String) text);
            }
            return null;
        } catch (Throwable t) {
            throw CryptoUtil.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Same gate as decodeChars, but decodes through StringDecryptor2.decodeChars.
     */
    public static String fromShorts3(Object data, int offset, int length, int mask) {
        if (StringDecryptor.checkLevel() <= 0) {
            return StringDecryptor2.decodeChars((short[]) data, offset, length, mask);
        }
        return null;
    }

    /**
     * Casts decoder to BytesDecoder and bytes to byte[]; a wrong type raises ClassCastException.
     */
    public static String decodeWith(Object decoder, Object bytes) {
        if (StringDecryptor3.checkLevel() >= 0) {
            return ((BytesDecoder) decoder).toText((byte[]) bytes);
        }
        return null;
    }

    /**
     * Adds a second gate in front of decodeWith: level zero or below here, and zero or above
     * there.
     */
    public static String toText(Object decoder, Object bytes) {
        if (StringDecryptor.checkLevel() <= 0) {
            return decodeWith(decoder, bytes);
        }
        return null;
    }

    /**
     * Hands out the CODES array itself, not a copy, so a caller that writes into it changes every
     * later decode from it.
     */
    public static short[] codesArray() {
        if (StringDecryptor3.checkLevel() >= 0) {
            return CODES;
        }
        return null;
    }

    /**
     * Runs doFinal on a Cipher that must already be initialised. An uninitialised cipher raises
     * IllegalStateException, and bad padding on decryption raises BadPaddingException; both pass
     * on through rethrow.
     */
    public static byte[] encode(Object cipher, Object bytes) {
        try {
            return ((Cipher) cipher).doFinal((byte[]) bytes);
        } catch (Throwable t) {
            throw CryptoUtil.<RuntimeException>rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is, checked
        // or not.
        throw (T) t;
    }
}
