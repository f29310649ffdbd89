/*
 * Holds integer handles for the app's animation resources as constants, for code to pass to
 * Android resource calls; values rise with the names in text order but skip numbers.
 */
package com.sollalia.font.app;

public final class R$anim {
  public static final int anim_btn_pay = 2130771980;

  public static final int anim_marquee_in = 2130771981;

  public static final int anim_marquee_out = 2130771982;

  public static final int anim_open_vip = 2130771983;

  public static final int dialog_enter = 2130772015;

  public static final int dialog_exit = 2130772016;

  public static final int photo_dialog_in_anim = 2130772044;

  public static final int photo_dialog_out_anim = 2130772045;

  public static final int push_left_in = 2130772048;

  public static final int push_left_out = 2130772049;

  public static final int push_right_in = 2130772050;

  public static final int push_right_out = 2130772051;

  /**
   * The private constructor stops instantiation, since the class carries only static constants.
   */
  private R$anim() {}
}
