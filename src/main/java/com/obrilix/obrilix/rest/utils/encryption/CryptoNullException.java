/*
 * Checked exception with no message, cause or fields of its own.
 */
package com.obrilix.obrilix.rest.utils.encryption;

public class CryptoNullException extends Exception {
    public CryptoNullException() {
        super();
    }
}
