/*
 * Maps string resource names to integer handles that code passes to Android resource calls to get
 * text.
 */
package com.sollalia.font.app;

public final class R$string {
  public static final int app_name = 2131820721;

  public static final int fixed_list_with_header_behavior = 2131820739;

  public static final int home_search_hint = 2131820741;

  public static final int poetry_author = 2131820875;

  public static final int poetry_desc = 2131820876;

  public static final int search_hint = 2131820882;

  public static final int search_title = 2131820884;

  /**
   * tab_diy to tab_wallpaper run from 2131820886 to 2131820892, with no field here for 2131820888.
   */
  public static final int tab_diy = 2131820886;

  public static final int tab_emote = 2131820887;

  public static final int tab_home = 2131820889;

  public static final int tab_mine = 2131820890;

  public static final int tab_skin = 2131820891;

  public static final int tab_wallpaper = 2131820892;

  private R$string() {}
}
