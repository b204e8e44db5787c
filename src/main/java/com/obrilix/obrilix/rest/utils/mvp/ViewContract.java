/*
 * The least a presenter's view must offer; extending ExecuteCryptoNullExceptionListener lets any
 * view be passed to crypto null exception handling.
 */
package com.obrilix.obrilix.rest.utils.mvp;

import com.obrilix.obrilix.rest.utils.encryption.ExecuteCryptoNullExceptionListener;

public interface ViewContract extends ExecuteCryptoNullExceptionListener {

    void finish();
    void showBackMessage();
}
