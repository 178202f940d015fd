/*
 * Holds four state readers, each returning the negation of CryptoUtil2.flag, so a flag of 5 gives
 * -5 from every one.
 */
package com.raldetro.encrypt;

public class StringDecryptor3 {

    public static int checkLevel() {
        return -CryptoUtil2.flag;
    }

    public static int checkMode() {
        return -CryptoUtil2.flag;
    }

    public static int cipherState() {
        return -CryptoUtil2.flag;
    }

    public static int flagD() {
        return -CryptoUtil2.flag;
    }
}
