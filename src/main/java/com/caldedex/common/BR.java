/*
 * Data-binding variable ids, matching keys in the mapper's name lookup.
 */
package com.caldedex.common;

public class BR {
  public static final int _all = 0;

  public static final int page = 12;

  public static final int viewModel = 19;
}
