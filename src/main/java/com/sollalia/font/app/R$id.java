/*
 * Maps view names to the integer IDs that layouts give their views and that code passes to
 * findViewById or similar lookups. Values increase in the text order of the names, with snake-case
 * and camel-case names mixed together, and every name has its own value. A lookup with an ID that
 * the inflated layout does not declare finds no view, so each ID works only with layouts that use
 * it.
 */
package com.sollalia.font.app;

public final class R$id {
  public static final int action_bar = 2131361862;

  public static final int adContainer = 2131361881;

  public static final int appBarLayout = 2131362164;

  public static final int appPageStateContainer = 2131362167;

  public static final int btn_create_emote = 2131362194;

  public static final int btn_download = 2131362195;

  public static final int btn_look_video = 2131362197;

  public static final int btn_open_vip = 2131362198;

  public static final int btn_pay = 2131362199;

  public static final int cl = 2131362232;

  public static final int colorRecycleView = 2131362248;

  public static final int content = 2131362254;

  public static final int ed_search_cont = 2131362311;

  public static final int edit_content = 2131362312;

  public static final int emoteRecyclerView = 2131362317;

  public static final int fl_click = 2131362339;

  public static final int img = 2131362377;

  public static final int iv_banner = 2131362403;

  /**
   * iv_close, iv_close_dialog and iv_dialog_close are three distinct IDs, 2131362406, 2131362407
   * and 2131362411, and a view tagged with one of them is not found through the others.
   */
  public static final int iv_close = 2131362406;

  public static final int iv_close_dialog = 2131362407;

  public static final int iv_detail = 2131362409;

  public static final int iv_dialog_close = 2131362411;

  public static final int iv_font_desc = 2131362412;

  public static final int iv_logo = 2131362414;

  public static final int iv_open_vip = 2131362416;

  public static final int iv_progress = 2131362419;

  public static final int iv_show_photo = 2131362421;

  /**
   * layout_cont jumps from 2131362421 to 2131363047, so IDs are not contiguous and none can be
   * derived by arithmetic on another.
   */
  public static final int layout_cont = 2131363047;

  public static final int layout_item = 2131363048;

  public static final int layout_item_menu = 2131363049;

  public static final int layout_photo = 2131363050;

  public static final int layout_share_qq = 2131363051;

  public static final int layout_share_wechat = 2131363052;

  public static final int layout_text = 2131363053;

  public static final int layout_vip = 2131363055;

  public static final int line = 2131363062;

  public static final int ll_loading = 2131363072;

  public static final int parent = 2131363180;

  public static final int priceRecyclerView = 2131363195;

  public static final int progressBar = 2131363198;

  public static final int protocol = 2131363202;

  /**
   * recycleView (2131363234) and recyclerView (2131363237) differ by one letter but are different
   * IDs, so the spelling in code must match the spelling in the layout.
   */
  public static final int recycleView = 2131363234;

  public static final int recyclerView = 2131363237;

  public static final int refreshLayoutView = 2131363238;

  public static final int rl_search = 2131363247;

  public static final int sizeRecycleView = 2131363297;

  public static final int stickerView = 2131363338;

  public static final int styleRecycleView = 2131363341;

  public static final int switch_btn = 2131363346;

  public static final int tab_content = 2131363349;

  public static final int tab_layout = 2131363350;

  public static final int tabhost = 2131363352;

  public static final int toolbarLayout = 2131363397;

  public static final int tv_app_name = 2131363440;

  public static final int tv_best_tag = 2131363462;

  public static final int tv_btn_cancel = 2131363463;

  public static final int tv_btn_reset = 2131363464;

  public static final int tv_cancel = 2131363465;

  public static final int tv_center_title = 2131363466;

  public static final int tv_dialog_privacy_agree = 2131363473;

  public static final int tv_dialog_privacy_info = 2131363474;

  public static final int tv_dialog_privacy_title = 2131363475;

  public static final int tv_info = 2131363483;

  public static final int tv_menu_name = 2131363488;

  public static final int tv_show_message = 2131363513;

  /**
   * tv_show_message and tv_show_msg are likewise separate IDs, 2131363513 and 2131363514.
   */
  public static final int tv_show_msg = 2131363514;

  public static final int tv_show_oprice = 2131363515;

  public static final int tv_show_progress = 2131363516;

  public static final int tv_show_rprice = 2131363517;

  public static final int tv_show_text = 2131363518;

  public static final int tv_show_time = 2131363519;

  public static final int tv_sure = 2131363520;

  public static final int tv_symbol = 2131363521;

  public static final int tv_tags_name = 2131363522;

  public static final int tv_text_color = 2131363523;

  public static final int tv_title = 2131363527;

  public static final int tv_type_name = 2131363529;

  public static final int tv_typeface_desc = 2131363530;

  public static final int viewPager = 2131363562;

  public static final int view_action_bar_img_back = 2131363563;

  public static final int view_action_bar_right = 2131363564;

  public static final int view_action_bar_right_img = 2131363565;

  public static final int view_action_bar_right_text = 2131363566;

  public static final int view_img = 2131363567;

  /**
   * viewPager (2131363562) and vp_content (2131363595) are separate IDs, not two names for one
   * view.
   */
  public static final int vp_content = 2131363595;

  /**
   * The private constructor stops instantiation of this constants-only class.
   */
  private R$id() {}
}
