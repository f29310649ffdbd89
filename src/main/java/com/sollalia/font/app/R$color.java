/*
 * Maps color names to integer handles that code passes to Android resource calls to get a color.
 * Values rise with the names in text order and fall into two runs, ending at 2131099781 and
 * restarting at 2131100358.
 */
package com.sollalia.font.app;

public final class R$color {
  public static final int action_bar_text_bg = 2131099675;

  public static final int action_bar_title_color = 2131099676;

  public static final int app_bg = 2131099702;

  public static final int black = 2131099709;

  /**
   * colorPrimary (2131099744) and color_primary (2131099780) are separate entries, so using one
   * name in place of the other points code at a different color resource.
   */
  public static final int colorPrimary = 2131099744;

  public static final int color_333 = 2131099751;

  public static final int color_666 = 2131099756;

  public static final int color_999 = 2131099762;

  public static final int color_accent = 2131099766;

  public static final int color_primary = 2131099780;

  public static final int color_primary_dark = 2131099781;

  public static final int purple_200 = 2131100358;

  public static final int purple_500 = 2131100359;

  public static final int purple_700 = 2131100360;

  public static final int setting_item_bg_color = 2131100412;

  public static final int setting_item_desc_color = 2131100413;

  public static final int setting_item_line_color = 2131100414;

  public static final int setting_item_title_color = 2131100415;

  public static final int teal_200 = 2131100424;

  public static final int teal_700 = 2131100425;

  public static final int white = 2131100447;

  private R$color() {}
}
