/*
 * Checked IOException subtype whose only constructor takes a message string.
 */
package com.raldetro.encrypt;

import java.io.IOException;

public class CipherException extends IOException {
    public CipherException(String msg) {
        super(msg);
    }
}
