/*
 * Callbacks that open a start screen for a message id and release a drawer component.
 */
package com.obrilix.obrilix.rest.utils.encryption;

public interface ExecuteCryptoNullExceptionListener {
  void startStartActivity(final int idMessage);
  void releaseDrawerComponent();
}
