/*
 * Lists handles for layout resources that code hands to layout inflation or setContentView to
 * build a view tree. Values rise with the names in text order and have gaps, as between
 * dialog_unlock_download_layout (2131558598) and fragment_account_manage (2131558604). The fields
 * are compile-time constants, so callers get the values copied in when they are built.
 */
package com.sollalia.font.app;

public final class R$layout {
  public static final int activity_base_list_with_header = 2131558428;

  public static final int activity_main = 2131558430;

  public static final int activity_splash = 2131558433;

  public static final int dialog_favorable_comment = 2131558584;

  public static final int dialog_loading = 2131558586;

  public static final int dialog_member_countdown = 2131558588;

  public static final int dialog_permission_layout = 2131558589;

  public static final int dialog_progress_layout = 2131558592;

  public static final int dialog_reset_font = 2131558593;

  public static final int dialog_share = 2131558595;

  public static final int dialog_two_btn = 2131558597;

  public static final int dialog_unlock_download_layout = 2131558598;

  public static final int fragment_account_manage = 2131558604;

  public static final int fragment_emote = 2131558606;

  public static final int fragment_emote_classify_listview = 2131558607;

  public static final int fragment_emote_detail = 2131558608;

  public static final int fragment_emote_diy = 2131558609;

  public static final int fragment_emote_listview = 2131558610;

  public static final int fragment_home = 2131558612;

  public static final int fragment_mine = 2131558618;

  public static final int fragment_new_emote = 2131558619;

  public static final int fragment_new_gif_emote = 2131558620;

  public static final int fragment_search_result = 2131558621;

  public static final int fragment_search_typeface = 2131558622;

  public static final int fragment_typeface_detail = 2131558630;

  public static final int fragment_typeface_listview = 2131558631;

  public static final int fragment_vip = 2131558632;

  public static final int item_classify_emote = 2131558636;

  public static final int item_emote = 2131558637;

  public static final int item_emote_layout = 2131558638;

  public static final int item_emote_template = 2131558639;

  public static final int item_font_listview = 2131558640;

  public static final int item_good = 2131558641;

  public static final int item_tags_gridview = 2131558649;

  public static final int item_text_color_layout = 2131558650;

  public static final int item_text_style_layout = 2131558651;

  /**
   * layout_tab_item is 164 above item_text_style_layout, the largest gap between neighbours in
   * this class.
   */
  public static final int layout_tab_item = 2131558815;

  public static final int view_action_bar = 2131558922;

  public static final int view_setting_item = 2131558923;

  /**
   * The private constructor keeps the class from being instantiated.
   */
  private R$layout() {}
}
