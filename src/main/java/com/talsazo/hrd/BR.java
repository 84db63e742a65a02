package com.talsazo.hrd;

/** Ids of the data-binding variables and bindable properties the bindings use. */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int viewModelData = 2;
}
