/*
 * Holds the single integer handle for the icon attribute, which R$styleable reuses.
 */
package com.sollalia.font.app;

public final class R$attr {
  public static final int icon = 2130969119;

  private R$attr() {}
}
