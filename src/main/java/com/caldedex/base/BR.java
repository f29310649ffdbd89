/*
 * Ids the base layouts and this package's mapper refer to.
 */
package com.caldedex.base;

/**
 * Data-binding variable ids of the base layer, numbered as the app's BR (one numbering for all
 * packages).
 */
public class BR {
  public static final int _all = 0;
  public static final int loadMoreState = 8;
}
