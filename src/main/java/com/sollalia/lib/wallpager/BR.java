/*
 * Integer ids for the bindable variable names used by this module's data-binding layouts.
 */
package com.sollalia.lib.wallpager;

public class BR {
  public static final int _all = 0;

  public static final int onClickCancelListener = 9;

  public static final int onItemClickListener = 11;

  public static final int page = 12;

  public static final int viewModel = 19;
}
