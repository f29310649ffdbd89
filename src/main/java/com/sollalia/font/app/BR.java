/*
 * Gives the generated bindings fixed integer ids for naming bindable variables when they set or
 * notify them, so layouts and code meet on numbers rather than names.
 */
package com.sollalia.font.app;

/**
 * Data-binding variable ids of the app, numbered as its DataBinderMapperImpl lists them; the
 * libraries' BR classes hold the same numbers. _all (0) stands for every variable at once.
 */
public class BR {
  public static final int _all = 0;
  public static final int descColor = 1;
  public static final int detail = 2;
  public static final int goneImage = 3;
  public static final int goneRight = 4;
  public static final int icon = 5;
  public static final int isGone = 6;
  public static final int lineColor = 7;
  public static final int loadMoreState = 8;
  public static final int onClickCancelListener = 9;
  public static final int onClickListener = 10;
  public static final int onItemClickListener = 11;
  public static final int page = 12;
  public static final int rightIcon = 13;
  public static final int rightImg = 14;
  public static final int rightText = 15;
  public static final int rightTitle = 16;
  public static final int title = 17;
  public static final int titleColor = 18;
  public static final int viewModel = 19;
  /**
   * These last three come after viewModel, outside the alphabetical run above. Only the numbers
   * matter, and renumbering would split this class from the libraries' BR copies.
   */
  public static final int itemData = 20;
  public static final int itemClick = 21;
  public static final int clickListener = 22;
}
