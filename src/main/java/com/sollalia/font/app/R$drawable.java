/*
 * Gives each drawable resource an integer handle, used where code sets an image or a background.
 * Values rise with the names in text order but skip numbers, so they are identifiers to look up,
 * not indexes to count through.
 */
package com.sollalia.font.app;

public final class R$drawable {
  public static final int dialog_close = 2131231076;

  public static final int dialog_loading_img = 2131231077;

  public static final int ic_agreement = 2131231080;

  public static final int ic_alipay = 2131231082;

  public static final int ic_btn_vip = 2131231087;

  public static final int ic_check_n = 2131231088;

  /**
   * ic_check_n and ic_check_s are adjacent handles, 2131231088 and 2131231089, and their names
   * differ only in the last letter.
   */
  public static final int ic_check_s = 2131231089;

  public static final int ic_launcher_background = 2131231097;

  public static final int ic_loading_ring = 2131231099;

  public static final int ic_sticker_white_draw = 2131231114;

  public static final int ic_sticker_white_scale = 2131231115;

  public static final int ic_tab_diy = 2131231116;

  public static final int ic_tab_emote = 2131231117;

  public static final int ic_tab_home = 2131231118;

  public static final int ic_tab_mine = 2131231119;

  public static final int ic_tab_skin = 2131231120;

  public static final int ic_tab_wallpager = 2131231121;

  public static final int ic_vip_close = 2131231122;

  public static final int ic_vip_power1 = 2131231123;

  public static final int ic_vip_power2 = 2131231124;

  public static final int ic_vip_power3 = 2131231125;

  public static final int ic_vip_power4 = 2131231126;

  public static final int ic_wepay = 2131231133;

  public static final int icon_vip = 2131231143;

  public static final int icon_vip_default = 2131231144;

  /**
   * mine_vip is 2131231376, 232 above icon_vip_default (2131231144), so no field here can be
   * reached by stepping from another.
   */
  public static final int mine_vip = 2131231376;

  public static final int mine_vip_bg = 2131231377;

  public static final int progress_style = 2131231403;

  public static final int selector_individualization_btn = 2131231443;

  public static final int shape_best_tag_bg = 2131231448;

  public static final int shape_btn_cancel_bg = 2131231449;

  public static final int shape_common_linear_bg = 2131231450;

  public static final int shape_common_load_use_bg = 2131231451;

  public static final int shape_dialog_left_line = 2131231453;

  public static final int shape_dialog_right_line = 2131231454;

  public static final int shape_diy_emotetype_line_bg = 2131231455;

  public static final int shape_item_type_face_bg = 2131231456;

  public static final int shape_progress_bar_anim = 2131231461;

  public static final int shape_search_bg = 2131231462;

  public static final int shape_search_gray_bg = 2131231463;

  public static final int shape_sure_reset_font_bg = 2131231464;

  public static final int stars = 2131231468;

  /**
   * tab_background, tab_background_selected and tab_background_unselected are three separate
   * handles, 2131231475 to 2131231477; the code that reads them decides which one applies.
   */
  public static final int tab_background = 2131231475;

  public static final int tab_background_selected = 2131231476;

  public static final int tab_background_unselected = 2131231477;

  public static final int vip_pic1 = 2131231503;

  public static final int vip_top_txt = 2131231504;

  public static final int zhuangshi = 2131231515;

  /**
   * The private constructor prevents instantiation; the class holds only constants.
   */
  private R$drawable() {}
}
