/*
 * Holds integer handles for the two font resources, dinb and font_def.
 */
package com.sollalia.font.app;

public final class R$font {
  public static final int dinb = 2131296256;

  public static final int font_def = 2131296257;

  private R$font() {}
}
