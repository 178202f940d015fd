/*
 * IOException subtype that adds no members beyond the default constructor.
 */
package com.raldetro.encrypt;

import java.io.IOException;

public class CipherIOException extends IOException {
}
