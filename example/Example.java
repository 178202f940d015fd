/*
 * Runs one input string, the first argument or "Hello", through three round trips and prints each
 * step so the results can be compared by eye. The first is a character shift and its inverse. The
 * second encodes the string's UTF-8 bytes as Base64 text and decodes them again. The third
 * encrypts with AES, carries the ciphertext as Base64 text, and then decodes and decrypts it back
 * to the original string.
 */
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.raldetro.encrypt.ByteTable;
import com.raldetro.encrypt.BytesDecoder;
import com.raldetro.encrypt.CryptoUtil;
import com.raldetro.encrypt.HexCipher;
import com.raldetro.encrypt.StringCipher;

public class Example {
    public static void main(String[] args) throws Exception {
        // With no arguments the demo uses "Hello", so it runs without any input.
        String text = args.length > 0 ? args[0] : "Hello";

        String shifted = StringCipher.shift(text);
        System.out.println("shift:    " + shifted);
        System.out.println("unshift:  " + StringCipher.unshift(shifted));

        // BytesDecoder turns bytes into Base64 text; for example, "hi" becomes "aGk=" in the test
        // suite.
        String base64 = CryptoUtil.toText(new BytesDecoder(), text.getBytes(StandardCharsets.UTF_8));
        System.out.println("base64:   " + base64);
        // CryptoUtil.encodeWith with a ByteTable turns the Base64 text back into bytes, which are
        // read as UTF-8 again.
        System.out.println("decoded:  " + new String(CryptoUtil.encodeWith(new ByteTable(), base64), StandardCharsets.UTF_8));

        // The key text is 16 UTF-8 bytes, which gives an AES-128 key. AES accepts only 16, 24 or
        // 32 bytes, so changing this text's length changes whether the key is usable.
        SecretKeySpec exampleKey = new SecretKeySpec("example key 16 b".getBytes(StandardCharsets.UTF_8), "AES");
        Cipher encryptor = HexCipher.createCipher("AES/ECB/PKCS5Padding");
        HexCipher.initCipher(encryptor, Cipher.ENCRYPT_MODE, exampleKey);
        // The raw ciphertext is not readable text, so it is printed as Base64 instead.
        String sealed = CryptoUtil.toText(new BytesDecoder(),
                HexCipher.encodeBytes(encryptor, text.getBytes(StandardCharsets.UTF_8)));
        System.out.println("aes:      " + sealed);

        // Decryption uses its own Cipher in DECRYPT_MODE with the same key, so the encryptor's
        // state is never reused.
        Cipher decryptor = HexCipher.createCipher("AES/ECB/PKCS5Padding");
        HexCipher.initCipher(decryptor, Cipher.DECRYPT_MODE, exampleKey);
        // The sealed value is Base64 text, so it is decoded back to ciphertext bytes before
        // decrypting; with PKCS5 padding their length is a multiple of 16.
        byte[] opened = HexCipher.encodeBytes(decryptor, CryptoUtil.encodeWith(new ByteTable(), sealed));
        System.out.println("aes back: " + new String(opened, StandardCharsets.UTF_8));
    }
}
