/*
 * Recovers strings from a shared table of short values, and wraps stream, buffer, character and
 * Cipher calls behind static helpers that take Object arguments and cast them. Most helpers first
 * test a value from Crypto, HexCipher or a StringDecryptor class, then either delegate or return
 * null, '\0' or nothing. Each decodeA to decodeO method gets the table from loadEncoded, builds an
 * offset, a length and a key by XORing a constant with an intOf result, and passes the four to one
 * of shortsA to shortsD. decrypt stands apart: it hex-decodes its input against a generated
 * alphabet, then applies a repeating XOR key.
 */
package com.raldetro.encrypt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class CryptoUtil2 {

    public static int flag = -73;

    /**
     * Packed short values read as slices by the decode methods through loadEncoded; each slice
     * only becomes text once it is XORed with the right key.
     */
    private static final short[] encodedStrings = {
            709, 704, 708,
            1271, 1267, 1271,
            841, 835, 841,
            3613, 3612, 3610,
            3285, 3283, 3285,
            602, 607, 606,
            602, 594, 599,
            580, 589, 1374,
            1372, 1373, 3979,
            3979, 3977, 1201,
            1206, 1205, 1073,
            1083, 3789, 3791,
            3785, 1877, 1873,
            1872, 1121, 1121,
            1121, 1192, 1248,
            1192, 1214, 1202,
            1193, 1249
    };

    // Hex-decodes the input with a generated hex alphabet, then XORs the bytes with a generated key
    public static String decrypt(String encrypted) {
        // index is only advanced by the empty-bodied loop after the XOR pass.
        int index = 0;
        String hexKey = Crypto.emptyString();
        String xorKey = Crypto.emptyString();

        // Fifteen rounds, so hexKey gets one HexCipher.intToHex(i) piece for each i from 0 to 14.
        // xorKey gets one decimal digit-derived number per round: a random value scaled by 10, cut
        // to an int, then XORed with i.
        for (int i = 0; i < 15; i++) {
            // Each round rebuilds the string from a fresh StringBuffer holding the previous key
            // plus the new piece.
            hexKey = HexCipher.toStr(StringDecryptor2.append(StringDecryptor2.append(new StringBuffer(), hexKey),
                    HexCipher.intToHex(i)));
            xorKey = HexCipher.toStr(StringDecryptor2.appendInt(StringDecryptor2.append(new StringBuffer(), xorKey),
                    ((int) (Crypto.randomValue() * 10)) ^ i));
        }

        // Sized for one output byte per two input characters.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(HexCipher.length(encrypted) / 2);
        // Reads characters in pairs, so the first character of each pair is the high nibble and
        // the second the low nibble.
        for (int i = 0; i < HexCipher.length(encrypted); i += 2) {
            // Each character's value is its position in hexKey. For example, positions 2 and 5
            // give (2 << 4) | 5 = 37.
            HexCipher.writeByte(stream,
                    Crypto.indexOf(hexKey, StringDecryptor.charAtStr(encrypted, i)) << 4
                    | Crypto.indexOf(hexKey, StringDecryptor.charAtStr(encrypted, i + 1)));
        }

        byte[] decodedBytes = Crypto.toByteArray(stream);
        int keyLength = HexCipher.length(xorKey);
        // The key repeats over the bytes. With a 20-character key, byte 25 uses key character 25 %
        // 20 = 5.
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ StringDecryptor.charAtStr(xorKey, i % keyLength));
        }

        for (; index < decodedBytes.length; index = HexCipher.length(Crypto.emptyString()) + 1) {
        }
        // new String(byte[]) decodes the bytes with the platform default charset.
        return new String(decodedBytes);
    }

    /**
     * Returns null when Crypto.flags() is negative. A non-ByteArrayOutputStream argument throws
     * ClassCastException.
     */
    public static byte[] toByteArray(Object baos){
        return Crypto.flags() >= 0 ? StringDecryptor.decodeBytes((ByteArrayOutputStream)baos)  :  null;
    }
    public static void writeBuffer(Object buffer, Object data, Object output) throws IOException {
        // The write happens only when HexCipher.mode() is zero or below; otherwise the call is
        // silently a no-op.
        if (HexCipher.mode() <= 0) Crypto.writeBlock((BufferOps) buffer, (byte[])data, (OutputStream)output);
    }
    public static String decodeA(){
        if (HexCipher.mode() < 0) {
            short[] encodedA = loadEncoded();
            int key = intOf(Crypto.keyIndex());
            // Offset, length and key are each a constant XORed with an intOf value, and intOf
            // yields 0 while StringDecryptor2.flagC() is not positive, which changes all three.
            return shortsC(encodedA, 0x1ac1a3 ^ intOf(StringDecryptor2.valueA()), 0xdca3 ^ intOf(StringDecryptor.flags()),
                    key ^ 0x1ab685);
        }
        return null;
    }
    public static void transferStream(Object buffer, Object input, Object output) throws  IOException {
        // Transfers only while Crypto.guard() is negative.
        if(Crypto.guard() < 0) HexCipher.transferStream((BufferOps)buffer, (InputStream) input, (OutputStream)output);
    }
    /**
     * Unlike the other decode methods, this one has no gate. It feeds the shortsD string to
     * StringDecryptor2.xorValue and XORs the int result with one more constant.
     */
    public static int decodeInt(){
        short[] encodedA = loadEncoded();
        int key = intOf(StringDecryptor2.valueB());
        return StringDecryptor2.xorValue(shortsD(encodedA, 0x1aab98 ^ intOf(StringDecryptor.offsetA()),
                0x1ac9a4 ^ intOf(HexCipher.valueA()),
                key ^ 0x1aad36))  ^
                0x1aab50;
    }
    public static String decodeB(){
        if(Crypto.flags() >= 0) {
            short[] encodedA = loadEncoded();
            int key = intOf(HexCipher.valueB());
            return shortsA(encodedA, 0x1aaec6 ^ intOf(StringDecryptor.offsetB()), 0x1ab642 ^ intOf(HexCipher.valueC()),
                    key ^ 0x1abc60);
        }
        return null;
    }
    /**
     * Same pattern as decodeB, but gated on StringDecryptor.level() and decoded through shortsA
     * with different constants.
     */
    public static String decodeC(){
        if (StringDecryptor.level() <= 0) {
            short[] encodedA = loadEncoded();
            int key = intOf(HexCipher.valueD());
            return shortsA(encodedA, 0x1ac26c ^ intOf(Crypto.separatorA()), 0x1ab9ef ^ intOf(StringDecryptor2.valueC()),
                    key ^ 0x1ab136);
        }
        return null;
    }
    public static String decodeD(){
        if (Crypto.guard() < 0) {
            short[] encodedA = loadEncoded();
            int key = intOf(StringDecryptor.offsetL());
            return shortsB(encodedA, 0x1aa817 ^ intOf(StringDecryptor.offsetC()), 0xdc82 ^ intOf(HexCipher.valueE()),
                    key ^ 0x1aad8d);
        }
        return null;
    }
    public static String decodeE(){
        if (Crypto.flags() >= 0) {
            short[] enc = loadEncoded();
            int key = intOf(StringDecryptor2.valueD());
            return shortsD(enc, 0x1ac9c9 ^ intOf(StringDecryptor.offsetD()), 0x1aaf7a ^ intOf(HexCipher.valueF()),
                    key ^ 0x1ab21b);
        }
        return null;
    }
    /**
     * Returns null unless StringDecryptor.level() is negative.
     */
    public static String decodeWithBuffer(Object buffer, Object keyBytes){
        if (StringDecryptor.level() < 0) {
            return StringDecryptor.decodeBuffer((BufferOps) buffer, (byte[]) keyBytes);
        }
        return null;
    }

    public static byte[] stringToBytes(Object s){
        if (Crypto.guard() < 0) {
            return Crypto.toBytes((String)s);
        }
        return null;
    }
    public static String decodeF(){
        if (Crypto.guard() < 0) {
            short[] enc = loadEncoded();
            int key = intOf(Crypto.saltKey());
            return shortsB(enc, 0x1aa7e5 ^ intOf(HexCipher.valueG()), 0x1ac5aa ^ intOf(StringDecryptor2.valueE()),
                    key ^ 0x1abef6);
        }
        return null;
    }
    /**
     * Gated on Crypto.guard() being zero or below, unlike createCipher at the end, which always
     * calls Cipher.getInstance.
     */
    public static Cipher getCipher(Object algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (Crypto.guard() <= 0){
            return Crypto.createCipher((String)algorithm);
        }
        return null;
    }
    public static String decodeG(){
        if (Crypto.guard() < 0) {
            short[] enc = loadEncoded();
            int key = intOf(HexCipher.valueH());
            return shortsC(enc, 0xdc55 ^ intOf(StringDecryptor.offsetE()), 0x1aa7fe ^ intOf(StringDecryptor.offsetN()),
                    key ^ 0x1ab7f2);
        }
        return null;
    }

    /**
     * Writes only when StringDecryptor.level() is negative; otherwise the byte is dropped without
     * error.
     */
    public static void writeByte(Object baos, int b){
        if (StringDecryptor.level() < 0) {
            HexCipher.writeByteH((ByteArrayOutputStream) baos, b);
        }
    }
    /**
     * Returns null unless HexCipher.mode() is negative, so callers such as name can receive null.
     */
    public static String intToStr(int ch){
        if (HexCipher.mode() < 0){
            return StringDecryptor.intToStr(ch);
        }
        return null;
    }
    public static String decodeH(){
        if (HexCipher.mode() < 0) {
            short[] enc = loadEncoded();
            int key = intOf(StringDecryptor2.valueF());
            return shortsA(enc, 0x1ab717 ^ intOf(StringDecryptor.offsetF()), 0x1ab6fc ^ intOf(StringDecryptor.offsetJ()),
                    key ^ 0x1aa8e3);
        }
        return null;
    }

    /**
     * Returns null when Crypto.guard() is zero or above; the casts let a StringBuilder or String
     * serve as target and replacement.
     */
    public static String replace(Object s, Object target, Object replacement){
        if (Crypto.guard() < 0){
            return Crypto.replaceAll((String)s, (CharSequence)target, (CharSequence)replacement);
        }
        return null;
    }
    public static String decodeI(){
        if (HexCipher.mode() <= 0) {
            short[] enc = loadEncoded();
            int key = intOf(HexCipher.valueI());
            return shortsD(enc, 0x1aaf47 ^ intOf(HexCipher.valueJ()), 0x1aab42 ^ intOf(StringDecryptor2.valueG()),
                    key ^ 0x1aa175);
        }
        return null;
    }
    public static String decodeJ(){
        if (Crypto.flags() >= 0) {
            short[] enc = loadEncoded();
            int key = intOf(HexCipher.valueK());
            return shortsC(enc, 0x1ab25e ^ intOf(StringDecryptor2.valueH()), 0x1abaa0 ^ intOf(Crypto.valueA()),
                    key ^ 0x1aa9ed);
        }
        return null;
    }
    public static String decodeK(){
        if (HexCipher.mode() < 0) {
            short[] enc = loadEncoded();
            int key = intOf(HexCipher.valueL());
            return shortsD(enc, 0x1ac50f ^ intOf(StringDecryptor.offsetG()), 0x1aaaea ^ intOf(StringDecryptor.offsetH()),
                    key ^ 0x1acbb5);
        }
        return null;
    }
    public static StringBuffer appendChar(Object sb, int ch){
        if (Crypto.flags() >= 0){
            return StringDecryptor.appendChar((StringBuffer)sb, ch);
        }
        return null;
    }
    public static String decodeL(){
        if (StringDecryptor.level() <= 0) {
            short[] enc = loadEncoded();
            int key = intOf(StringDecryptor.offsetM());
            return shortsB(enc, 0x1ab2e6 ^ intOf(HexCipher.valueM()), 0x1aab5c ^ intOf(HexCipher.valueN()),
                    key ^ 0x1acd0f);
        }
        return null;
    }
    public static String decodeM(){
        if (Crypto.flags() >= 0) {
            short[] enc = loadEncoded();
            int key = intOf(StringDecryptor.offsetI());
            return shortsD(enc, 0x1aa786 ^ intOf(HexCipher.valueO()), 0x1ab9c7 ^ intOf(HexCipher.valueP()),
                    key ^ 0x1aaa0c);
        }
        return null;
    }

    // Utility methods
    // XORs a slice of the encoded shorts with the key to build a string
    public static String decodeChars(short[] encoded, int offset, int length, int key) {
        // Requires offset + length <= encoded.length, or the loop throws
        // ArrayIndexOutOfBoundsException. A zero length gives an empty string.
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is the short XOR the key, cut to 16 bits; for example, 100 ^ 3 gives char
            // 103.
            result[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(result);
    }

    /**
     * Copies only while HexCipher.mode() is negative.
     */
    public static void copyStream(Object decoder, Object input, Object out ){
        if (HexCipher.mode() < 0) {
            StringDecryptor2.transferStream((CodecOps)decoder, (InputStream)input, (OutputStream)out);
        }
    }

    /**
     * Copies only while StringDecryptor.level() is negative; the indexes are passed through
     * unchecked here.
     */
    public static void copyChars(Object s, int srcBegin, int srcEnd, Object dest, int destBegin){
        if (StringDecryptor.level() < 0) {
            HexCipher.copyChars((String)s, srcBegin, srcEnd, (byte[]) dest, destBegin);
        }
    }

    public static String decodeN(){
        if (StringDecryptor.level() <= 0) {
            short[] enc = loadEncoded();
            int key = intOf(StringDecryptor2.valueI());
            return shortsA(enc, 0xdc93 ^ intOf(Crypto.valueB()), 0x1ac9a4 ^ intOf(HexCipher.valueA()),
                    key ^ 0x1acb2e);
        }
        return null;
    }

    public static String decodeO(){
        if (HexCipher.mode() < 0) {
            short[] enc = loadEncoded();
            int key = intOf(Crypto.valueC());
            return shortsA(enc, 0x1aba4b ^ intOf(StringDecryptor.offsetK()), 0x1ab60e ^ intOf(StringDecryptor2.valueJ()),
                    key ^ 0x1acd38);
        }
        return null;
    }

    /**
     * Same gate style as decodeWithBuffer, but passes when Crypto.guard() is zero and calls
     * convertBuffer instead.
     */
    public static String convertWithBuffer(Object buffer, Object keyBytes){
        if (Crypto.guard() <= 0) {
            return StringDecryptor.convertBuffer((BufferOps) buffer, (byte[]) keyBytes);
        }
        return null;
    }

    /**
     * '\0' stands in for "no character" when the gate fails, so callers cannot tell it from a real
     * NUL.
     */
    public static char charAt(Object s, int index){
        if (Crypto.guard() <= 0) {
            return Crypto.charAt((String) s, index);
        }
        return '\0';
    }

    /**
     * Returns the shared array itself, not a copy, so any caller that writes into it changes what
     * every later decode reads. It needs flagD() strictly positive, while shortsB accepts zero.
     */
    public static short[] loadEncoded(){
        return StringDecryptor3.flagD() > 0 ? encodedStrings : null;
    }
    /**
     * The four shortsX dispatchers share one signature but each delegates to a different decoder
     * and uses its own gate; on failure they return null.
     */
    public static String shortsA(Object enc, int offset, int length, int key){
        return StringDecryptor2.flagC() >= 0 ? StringDecryptor2.decodeShortsStr((short[]) enc, offset, length, key) : null;
    }
    public static String shortsB(Object enc, int offset, int length, int key){
        return StringDecryptor3.flagD() >= 0 ? HexCipher.decodeShorts((short[])enc,offset,length,key ) : null;
    }
    /**
     * Falls back to 0 rather than null, so a closed gate still yields usable, though different,
     * offsets and keys.
     */
    public static int intOf(Object o){
        return StringDecryptor2.flagC() > 0 ? StringDecryptor2.intOfObject(o) : 0;
    }
    public static String shortsC(Object enc, int offset, int length, int key){
        return StringDecryptor3.flagD() > 0 ? StringDecryptor.decodeShorts((short[])enc, offset, length, key ) : null;
    }
    public static String shortsD(Object enc, int offset, int length, int key){
        return StringDecryptor.flagsB() >= 0 ? Crypto.decodeShorts((short[])enc, offset, length, key ) : null;
    }

    // Placeholder tag: the real ones key the hidden string tables and are not worked out.
    public static String label() {
        // Returns the same three-character string as label2 to label4 when Crypto.cryptoState() is
        // positive, else null.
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

    /**
     * StringBuffer.setLength truncates when value is smaller and pads with '\0' when larger; a
     * negative value throws IndexOutOfBoundsException.
     */
    public static void configure(Object target, int value) {
        ((StringBuffer) target).setLength(value);
    }

    public static void write(Object target, Object first, Object second) throws IOException {
        // Goes through writeBuffer, so the HexCipher.mode() gate applies here too.
        writeBuffer(target, first, second);
    }

    public static String name(int value) {
        return intToStr(value);
    }

    public static Cipher createCipher(Object transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Ungated; throws NoSuchAlgorithmException or NoSuchPaddingException for an unsupported
        // transformation, and ClassCastException for a non-String.
        return Cipher.getInstance((String) transformation);
    }
}
