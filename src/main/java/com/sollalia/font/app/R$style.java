/*
 * Holds handles for style and theme resources; uppercase names sort before lowercase ones, so
 * activityAnimation comes last with the largest value, 2131887216.
 */
package com.sollalia.font.app;

public final class R$style {
  public static final int BaseDialog = 2131886360;

  public static final int Dialog = 2131886368;

  public static final int MyDialogStyle = 2131886413;

  public static final int QMUITopBar = 2131886487;

  public static final int SheetDialogAnimation = 2131886538;

  public static final int Theme_MyApplication = 2131886765;

  public static final int activityAnimation = 2131887216;

  private R$style() {}
}
