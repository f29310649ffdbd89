/*
 * Gives each mipmap image resource an integer handle for code that loads icons and pictures by
 * handle. Values rise with the names in text order, with gaps such as the missing 2131623941
 * before btn_open_member.
 */
package com.sollalia.font.app;

public final class R$mipmap {
  public static final int app_icon = 2131623936;

  public static final int bg_unlock_btn_dialog = 2131623937;

  public static final int bg_unlock_close_dialog = 2131623938;

  public static final int bg_unlock_dialog = 2131623939;

  public static final int bg_unlock_tip_dialog = 2131623940;

  public static final int btn_open_member = 2131623942;

  public static final int emote_banner = 2131623943;

  public static final int haibao_01 = 2131623944;

  public static final int haibao_desc_01 = 2131623945;

  public static final int ic_add_photo = 2131623946;

  public static final int ic_dialog_close = 2131623949;

  public static final int ic_dialog_share_qq = 2131623950;

  public static final int ic_dialog_share_wechat = 2131623951;

  public static final int ic_home_item_right_arrow = 2131623952;

  public static final int ic_home_search = 2131623953;

  public static final int ic_search_icon = 2131623959;

  public static final int ic_title_share = 2131623962;

  public static final int icon_countdown_close = 2131623965;

  public static final int icon_left_gray_arrow = 2131623966;

  public static final int icon_left_white_arrow = 2131623967;

  /**
   * icon_mine_01 to icon_mine_05 take the consecutive values 2131623968 to 2131623972.
   */
  public static final int icon_mine_01 = 2131623968;

  public static final int icon_mine_02 = 2131623969;

  public static final int icon_mine_03 = 2131623970;

  public static final int icon_mine_04 = 2131623971;

  public static final int icon_mine_05 = 2131623972;

  public static final int img_countdown_bg = 2131623978;

  public static final int img_countdown_bottom_bg = 2131623979;

  public static final int img_countdown_top_bg = 2131623980;

  public static final int img_emote_diy_top = 2131623981;

  public static final int img_emote_type_01 = 2131623982;

  public static final int img_emote_type_02 = 2131623983;

  /**
   * The eleven item_emote_template entries take the consecutive values 2131623984 to 2131623994;
   * the zero padding in _01 to _09 makes their text order match their numeric order, unlike the
   * dp_ names in R$dimen.
   */
  public static final int item_emote_template_01 = 2131623984;

  public static final int item_emote_template_02 = 2131623985;

  public static final int item_emote_template_03 = 2131623986;

  public static final int item_emote_template_04 = 2131623987;

  public static final int item_emote_template_05 = 2131623988;

  public static final int item_emote_template_06 = 2131623989;

  public static final int item_emote_template_07 = 2131623990;

  public static final int item_emote_template_08 = 2131623991;

  public static final int item_emote_template_09 = 2131623992;

  public static final int item_emote_template_10 = 2131623993;

  public static final int item_emote_template_11 = 2131623994;

  public static final int view_setting_more = 2131623998;

  /**
   * The private constructor prevents instantiation.
   */
  private R$mipmap() {}
}
