package com.obrilix.obrilix;

/**
 * Ids of the bindable variables used in the app's binding layouts; _all stands for every one.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
