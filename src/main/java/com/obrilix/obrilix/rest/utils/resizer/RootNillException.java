/*
 * Unchecked exception carrying only a message; Resizer.resize declares it in its signature.
 */
package com.obrilix.obrilix.rest.utils.resizer;

public class RootNillException extends RuntimeException {

    public RootNillException(String s) {
        super(s);
    }

}
