/*
 * Turns a layout resource id plus an inflated root view into the generated binding object for that
 * layout. getDataBinder first maps the resource id to a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then compares the root view's tag with the exact tag string
 * expected for that layout before it constructs the binding. getLayoutId goes the other way, from
 * tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a variable id
 * into its name. collectDependencies returns the mappers of three other modules, which the data
 * binding library also consults.
 */
package com.caldedex.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldedex.common.databinding.ActivityWechatLoginBindingImpl;
import com.caldedex.common.databinding.CaldedexDialogCommonConfirmBindingImpl;
import com.caldedex.common.databinding.CaldedexDialogResponseExceptionBindingImpl;
import com.caldedex.common.databinding.DialogClockUserBindingImpl;
import com.caldedex.common.databinding.DialogFavorableCommentBindingImpl;
import com.caldedex.common.databinding.DialogSelectQuestionTypeBindingImpl;
import com.caldedex.common.databinding.FragmentAccountSettingBindingImpl;
import com.caldedex.common.databinding.FragmentFeedbackBindingImpl;
import com.caldedex.common.databinding.FragmentWebPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 9 and 0 is never used, because SparseIntArray.get returns 0 for a
   * missing key and the > 0 checks below rely on that.
   */
  private static final int LAYOUT_ACTIVITYWECHATLOGIN = 1;

  private static final int LAYOUT_CALDEDEXDIALOGCOMMONCONFIRM = 2;

  private static final int LAYOUT_CALDEDEXDIALOGRESPONSEEXCEPTION = 3;

  private static final int LAYOUT_DIALOGCLOCKUSER = 4;

  private static final int LAYOUT_DIALOGFAVORABLECOMMENT = 5;

  private static final int LAYOUT_DIALOGSELECTQUESTIONTYPE = 6;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTING = 7;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 8;

  private static final int LAYOUT_FRAGMENTWEBPAGE = 9;

  /**
   * Maps each R.layout id to one of the local codes above, with initial capacity for the nine
   * layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wechat_login, LAYOUT_ACTIVITYWECHATLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.caldedex_dialog_common_confirm, LAYOUT_CALDEDEXDIALOGCOMMONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.caldedex_dialog_response_exception, LAYOUT_CALDEDEXDIALOGRESPONSEEXCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clock_user, LAYOUT_DIALOGCLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_favorable_comment, LAYOUT_DIALOGFAVORABLECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_question_type, LAYOUT_DIALOGSELECTQUESTIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_setting, LAYOUT_FRAGMENTACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_page, LAYOUT_FRAGMENTWEBPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from another module yields 0, skips the block and ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before any binding is created, so a registered layout whose root has no
      // tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only its one exact tag string, and any other non-null tag throws
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYWECHATLOGIN: {
          if ("layout/activity_wechat_login_0".equals(tag)) {
            return new ActivityWechatLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wechat_login is invalid. Received: " + tag);
        }
        case  LAYOUT_CALDEDEXDIALOGCOMMONCONFIRM: {
          if ("layout/caldedex_dialog_common_confirm_0".equals(tag)) {
            return new CaldedexDialogCommonConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for caldedex_dialog_common_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_CALDEDEXDIALOGRESPONSEEXCEPTION: {
          if ("layout/caldedex_dialog_response_exception_0".equals(tag)) {
            return new CaldedexDialogResponseExceptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for caldedex_dialog_response_exception is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLOCKUSER: {
          if ("layout/dialog_clock_user_0".equals(tag)) {
            return new DialogClockUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clock_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFAVORABLECOMMENT: {
          if ("layout/dialog_favorable_comment_0".equals(tag)) {
            return new DialogFavorableCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_favorable_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTQUESTIONTYPE: {
          if ("layout/dialog_select_question_type_0".equals(tag)) {
            return new DialogSelectQuestionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_question_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETTING: {
          if ("layout/fragment_account_setting_0".equals(tag)) {
            return new FragmentAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBPAGE: {
          if ("layout/fragment_web_page_0".equals(tag)) {
            return new FragmentWebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root variant returns null at once for a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and the method returns null even for registered
    // layouts, since no case here builds a multi-root binding.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag missing from the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(final int localId) {
    // Ids not in InnerBrLookup give null, since SparseArray.get returns null for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.caldedex.base.DataBinderMapperImpl());
    result.add(new com.caldedex.topon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids (the app's one BR numbering) mapped to their names. Entry 0 is "_all".
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 matches the four entries put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      // Id 8 appears here even though this module's BR class declares no constant for it.
      sKeys.put(8, "loadMoreState");
      sKeys.put(12, "page");
      sKeys.put(19, "viewModel");
    }
  }

  /**
   * Tag string to R.layout id, the lookup getLayoutId uses; its keys are the same tags that
   * getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_wechat_login_0", R.layout.activity_wechat_login);
      sKeys.put("layout/caldedex_dialog_common_confirm_0", R.layout.caldedex_dialog_common_confirm);
      sKeys.put("layout/caldedex_dialog_response_exception_0", R.layout.caldedex_dialog_response_exception);
      sKeys.put("layout/dialog_clock_user_0", R.layout.dialog_clock_user);
      sKeys.put("layout/dialog_favorable_comment_0", R.layout.dialog_favorable_comment);
      sKeys.put("layout/dialog_select_question_type_0", R.layout.dialog_select_question_type);
      sKeys.put("layout/fragment_account_setting_0", R.layout.fragment_account_setting);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_web_page_0", R.layout.fragment_web_page);
    }
  }
}
