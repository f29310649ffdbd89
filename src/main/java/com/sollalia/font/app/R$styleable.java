/*
 * Pairs the SimpleMenuItem attribute array with the index of each of its entries.
 */
package com.sollalia.font.app;

public final class R$styleable {
  public static final int[] SimpleMenuItem = {
    2130969119
  };

  /**
   * Index into SimpleMenuItem; entry 0 is 2130969119, the same handle as R$attr.icon.
   */
  public static final int SimpleMenuItem_icon = 0;

  private R$styleable() {}
}
