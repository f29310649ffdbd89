/*
 * Maps Android layout resource ids and root-view tags to the binding classes for this module's 32
 * layouts, and maps numeric binding-property ids to their names. A static table turns a resource
 * id into a private index from 1 to 32, and getDataBinder switches on that index, checks the root
 * view's tag against the one string that layout expects, and only then builds the binding object.
 * getLayoutId runs the other way, from a tag string to a resource id, and convertBrIdToString
 * turns a property id into its name. collectDependencies returns ten further mappers from other
 * modules, for layouts this class does not list. Each table in this file is filled only inside
 * static initializers.
 */
package com.sollalia.font.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollalia.font.app.databinding.ActivityBaseListWithHeaderBindingImpl;
import com.sollalia.font.app.databinding.ActivityMainBindingImpl;
import com.sollalia.font.app.databinding.DialogFavorableCommentBindingImpl;
import com.sollalia.font.app.databinding.DialogLoadingBindingImpl;
import com.sollalia.font.app.databinding.DialogPermissionLayoutBindingImpl;
import com.sollalia.font.app.databinding.DialogShareBindingImpl;
import com.sollalia.font.app.databinding.FragmentAccountManageBindingImpl;
import com.sollalia.font.app.databinding.FragmentEmoteBindingImpl;
import com.sollalia.font.app.databinding.FragmentEmoteClassifyListviewBindingImpl;
import com.sollalia.font.app.databinding.FragmentEmoteDetailBindingImpl;
import com.sollalia.font.app.databinding.FragmentEmoteDiyBindingImpl;
import com.sollalia.font.app.databinding.FragmentEmoteListviewBindingImpl;
import com.sollalia.font.app.databinding.FragmentHomeBindingImpl;
import com.sollalia.font.app.databinding.FragmentMineBindingImpl;
import com.sollalia.font.app.databinding.FragmentNewEmoteBindingImpl;
import com.sollalia.font.app.databinding.FragmentNewGifEmoteBindingImpl;
import com.sollalia.font.app.databinding.FragmentSearchResultBindingImpl;
import com.sollalia.font.app.databinding.FragmentSearchTypefaceBindingImpl;
import com.sollalia.font.app.databinding.FragmentTypefaceDetailBindingImpl;
import com.sollalia.font.app.databinding.FragmentTypefaceListviewBindingImpl;
import com.sollalia.font.app.databinding.FragmentVipBindingImpl;
import com.sollalia.font.app.databinding.ItemClassifyEmoteBindingImpl;
import com.sollalia.font.app.databinding.ItemEmoteBindingImpl;
import com.sollalia.font.app.databinding.ItemEmoteLayoutBindingImpl;
import com.sollalia.font.app.databinding.ItemEmoteTemplateBindingImpl;
import com.sollalia.font.app.databinding.ItemFontListviewBindingImpl;
import com.sollalia.font.app.databinding.ItemGoodBindingImpl;
import com.sollalia.font.app.databinding.ItemTagsGridviewBindingImpl;
import com.sollalia.font.app.databinding.ItemTextColorLayoutBindingImpl;
import com.sollalia.font.app.databinding.ItemTextStyleLayoutBindingImpl;
import com.sollalia.font.app.databinding.ViewActionBarBindingImpl;
import com.sollalia.font.app.databinding.ViewSettingItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method answers with a neutral value (null or 0) for input it does not know, and
 * throws only when a known layout arrives with a missing or wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indexes start at 1, not 0, because the lookup below returns 0 for an absent key, so 0
   * has to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYBASELISTWITHHEADER = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_DIALOGFAVORABLECOMMENT = 3;

  private static final int LAYOUT_DIALOGLOADING = 4;

  private static final int LAYOUT_DIALOGPERMISSIONLAYOUT = 5;

  private static final int LAYOUT_DIALOGSHARE = 6;

  private static final int LAYOUT_FRAGMENTACCOUNTMANAGE = 7;

  private static final int LAYOUT_FRAGMENTEMOTE = 8;

  private static final int LAYOUT_FRAGMENTEMOTECLASSIFYLISTVIEW = 9;

  private static final int LAYOUT_FRAGMENTEMOTEDETAIL = 10;

  private static final int LAYOUT_FRAGMENTEMOTEDIY = 11;

  private static final int LAYOUT_FRAGMENTEMOTELISTVIEW = 12;

  private static final int LAYOUT_FRAGMENTHOME = 13;

  private static final int LAYOUT_FRAGMENTMINE = 14;

  private static final int LAYOUT_FRAGMENTNEWEMOTE = 15;

  private static final int LAYOUT_FRAGMENTNEWGIFEMOTE = 16;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 17;

  private static final int LAYOUT_FRAGMENTSEARCHTYPEFACE = 18;

  private static final int LAYOUT_FRAGMENTTYPEFACEDETAIL = 19;

  private static final int LAYOUT_FRAGMENTTYPEFACELISTVIEW = 20;

  private static final int LAYOUT_FRAGMENTVIP = 21;

  private static final int LAYOUT_ITEMCLASSIFYEMOTE = 22;

  private static final int LAYOUT_ITEMEMOTE = 23;

  private static final int LAYOUT_ITEMEMOTELAYOUT = 24;

  private static final int LAYOUT_ITEMEMOTETEMPLATE = 25;

  private static final int LAYOUT_ITEMFONTLISTVIEW = 26;

  private static final int LAYOUT_ITEMGOOD = 27;

  private static final int LAYOUT_ITEMTAGSGRIDVIEW = 28;

  private static final int LAYOUT_ITEMTEXTCOLORLAYOUT = 29;

  private static final int LAYOUT_ITEMTEXTSTYLELAYOUT = 30;

  private static final int LAYOUT_VIEWACTIONBAR = 31;

  /**
   * Highest index, so the indexes run 1 to 32 with no gaps or repeats; a new layout needs the next
   * number, a put below, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIEWSETTINGITEM = 32;

  /**
   * Keyed by R.layout id, valued by the private index; it is sized for exactly the 32 entries put
   * in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each R.layout value is paired with its own constant; pairing two resources with one index
    // would send both to the same binding class and tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_list_with_header, LAYOUT_ACTIVITYBASELISTWITHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_favorable_comment, LAYOUT_DIALOGFAVORABLECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_layout, LAYOUT_DIALOGPERMISSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_manage, LAYOUT_FRAGMENTACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emote, LAYOUT_FRAGMENTEMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emote_classify_listview, LAYOUT_FRAGMENTEMOTECLASSIFYLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emote_detail, LAYOUT_FRAGMENTEMOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emote_diy, LAYOUT_FRAGMENTEMOTEDIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emote_listview, LAYOUT_FRAGMENTEMOTELISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_emote, LAYOUT_FRAGMENTNEWEMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_gif_emote, LAYOUT_FRAGMENTNEWGIFEMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_typeface, LAYOUT_FRAGMENTSEARCHTYPEFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_typeface_detail, LAYOUT_FRAGMENTTYPEFACEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_typeface_listview, LAYOUT_FRAGMENTTYPEFACELISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_emote, LAYOUT_ITEMCLASSIFYEMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emote, LAYOUT_ITEMEMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emote_layout, LAYOUT_ITEMEMOTELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emote_template, LAYOUT_ITEMEMOTETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_font_listview, LAYOUT_ITEMFONTLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good, LAYOUT_ITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tags_gridview, LAYOUT_ITEMTAGSGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_color_layout, LAYOUT_ITEMTEXTCOLORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_style_layout, LAYOUT_ITEMTEXTSTYLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_action_bar, LAYOUT_VIEWACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setting_item, LAYOUT_VIEWSETTINGITEM);
  }

  /**
   * Resolves a binding for a layout inflated as a single root view; the view's tag picks which
   * variant of the layout is being bound.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for ids not in the table, such as layouts owned by another
    // module's mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip everything below and fall through to the null return, so a missing tag
    // only throws for layouts this mapper owns.
    if(localizedLayoutId > 0) {
      // The tag was set on the root view when the layout was inflated; it is read once and
      // compared in the chosen case.
      final Object tag = view.getTag();
      // A null tag on a known layout means the view was not inflated from a binding layout, so
      // this fails at once instead of returning a binding that does not match it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 32 has a case and each case either returns or throws, so no known
      // index leaves the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASELISTWITHHEADER: {
          // The constant goes first in equals, so a tag that is not a String simply fails the
          // match instead of throwing a cast error.
          if ("layout/activity_base_list_with_header_0".equals(tag)) {
            return new ActivityBaseListWithHeaderBindingImpl(component, view);
          }
          // The message includes the tag as received, which shows which variant or stray tag
          // reached this layout.
          throw new IllegalArgumentException("The tag for activity_base_list_with_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFAVORABLECOMMENT: {
          if ("layout/dialog_favorable_comment_0".equals(tag)) {
            return new DialogFavorableCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_favorable_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONLAYOUT: {
          if ("layout/dialog_permission_layout_0".equals(tag)) {
            return new DialogPermissionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTMANAGE: {
          if ("layout/fragment_account_manage_0".equals(tag)) {
            return new FragmentAccountManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMOTE: {
          if ("layout/fragment_emote_0".equals(tag)) {
            return new FragmentEmoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMOTECLASSIFYLISTVIEW: {
          if ("layout/fragment_emote_classify_listview_0".equals(tag)) {
            return new FragmentEmoteClassifyListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emote_classify_listview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMOTEDETAIL: {
          if ("layout/fragment_emote_detail_0".equals(tag)) {
            return new FragmentEmoteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emote_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMOTEDIY: {
          if ("layout/fragment_emote_diy_0".equals(tag)) {
            return new FragmentEmoteDiyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emote_diy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMOTELISTVIEW: {
          if ("layout/fragment_emote_listview_0".equals(tag)) {
            return new FragmentEmoteListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emote_listview is invalid. Received: " + tag);
        }
        // Example: for R.layout.fragment_home the table gives 13, which lands here; a root tag of
        // "layout/fragment_home_0" yields a FragmentHomeBindingImpl, and any other non-null tag
        // throws IllegalArgumentException.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWEMOTE: {
          if ("layout/fragment_new_emote_0".equals(tag)) {
            return new FragmentNewEmoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_emote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWGIFEMOTE: {
          if ("layout/fragment_new_gif_emote_0".equals(tag)) {
            return new FragmentNewGifEmoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_gif_emote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHTYPEFACE: {
          if ("layout/fragment_search_typeface_0".equals(tag)) {
            return new FragmentSearchTypefaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_typeface is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTYPEFACEDETAIL: {
          if ("layout/fragment_typeface_detail_0".equals(tag)) {
            return new FragmentTypefaceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_typeface_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTYPEFACELISTVIEW: {
          if ("layout/fragment_typeface_listview_0".equals(tag)) {
            return new FragmentTypefaceListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_typeface_listview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        // From here on the cases are item layouts; they follow the same rule, one accepted tag
        // ending in "_0" per layout.
        case  LAYOUT_ITEMCLASSIFYEMOTE: {
          if ("layout/item_classify_emote_0".equals(tag)) {
            return new ItemClassifyEmoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_emote is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOTE: {
          if ("layout/item_emote_0".equals(tag)) {
            return new ItemEmoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emote is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOTELAYOUT: {
          if ("layout/item_emote_layout_0".equals(tag)) {
            return new ItemEmoteLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emote_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOTETEMPLATE: {
          if ("layout/item_emote_template_0".equals(tag)) {
            return new ItemEmoteTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emote_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTLISTVIEW: {
          if ("layout/item_font_listview_0".equals(tag)) {
            return new ItemFontListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_font_listview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOOD: {
          if ("layout/item_good_0".equals(tag)) {
            return new ItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAGSGRIDVIEW: {
          if ("layout/item_tags_gridview_0".equals(tag)) {
            return new ItemTagsGridviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tags_gridview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTCOLORLAYOUT: {
          if ("layout/item_text_color_layout_0".equals(tag)) {
            return new ItemTextColorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_color_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTSTYLELAYOUT: {
          if ("layout/item_text_style_layout_0".equals(tag)) {
            return new ItemTextStyleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_style_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACTIONBAR: {
          if ("layout/view_action_bar_0".equals(tag)) {
            return new ViewActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_action_bar is invalid. Received: " + tag);
        }
        // Last case, index 32; its tag string must match the key put for it in
        // InnerLayoutIdLookup, or getLayoutId and this check would disagree.
        case  LAYOUT_VIEWSETTINGITEM: {
          if ("layout/view_setting_item_0".equals(tag)) {
            return new ViewSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_setting_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, so a caller can treat null as "ask
    // another mapper".
    return null;
  }

  /**
   * Variant for a layout whose inflation produced several root views; only the first view's tag is
   * examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; 0 again means the layout is not one of this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other views in the array are never touched.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout with an untagged first root fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No switch follows the tag check, so once the checks pass, every path here returns null,
    // whether or not the layout is known.
    return null;
  }

  /**
   * Maps a root-view tag string, such as "layout/item_good_0", back to its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 here, without touching the map and therefore without loading the nested
    // lookup class.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the 32 entries are built
    // on the first non-null call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxed only after the null check, so an unknown tag yields 0 instead of a
    // NullPointerException; 0 is never a valid R.layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-property id into the property name used in this module's layouts.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids outside 0 to 19, so unknown ids come back as null, not as
    // an exception; like the other table, this one is first built on the first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call, so callers may keep or change it without touching any shared
   * state here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity equals the ten mappers added below, so the list does not grow while it
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // The base-adapters mapper from the androidx data binding library comes first; the rest are
    // this application's own library modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.caldedex.advertising.DataBinderMapperImpl());
    result.add(new com.caldedex.base.DataBinderMapperImpl());
    result.add(new com.caldedex.common.DataBinderMapperImpl());
    result.add(new com.caldedex.permission.DataBinderMapperImpl());
    result.add(new com.caldedex.qqlogin.DataBinderMapperImpl());
    result.add(new com.caldedex.topon.DataBinderMapperImpl());
    result.add(new com.caldedex.wechatloginpay.DataBinderMapperImpl());
    result.add(new com.sollalia.lib.skin.DataBinderMapperImpl());
    result.add(new com.sollalia.lib.wallpager.DataBinderMapperImpl());
    // Ten entries; a new library module that has binding layouts needs its mapper added here too.
    return result;
  }

  /**
   * Holder class whose static table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by binding-property id, valued by property name; it is sized for the 20 ids from 0 to
     * 19 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Id 0 is named "_all" rather than after a single property, apart from the 19 named ones
      // that follow.
      sKeys.put(0, "_all");
      sKeys.put(1, "descColor");
      sKeys.put(2, "detail");
      sKeys.put(3, "goneImage");
      sKeys.put(4, "goneRight");
      sKeys.put(5, "icon");
      sKeys.put(6, "isGone");
      sKeys.put(7, "lineColor");
      sKeys.put(8, "loadMoreState");
      sKeys.put(9, "onClickCancelListener");
      // Ids 9 to 11 name listener properties, which layouts bind to click handlers, not to data.
      sKeys.put(10, "onClickListener");
      sKeys.put(11, "onItemClickListener");
      sKeys.put(12, "page");
      sKeys.put(13, "rightIcon");
      sKeys.put(14, "rightImg");
      sKeys.put(15, "rightText");
      sKeys.put(16, "rightTitle");
      sKeys.put(17, "title");
      sKeys.put(18, "titleColor");
      // Last id, 19; the ids must stay contiguous and unique, since a repeated key would silently
      // replace the earlier name.
      sKeys.put(19, "viewModel");
    }
  }

  /**
   * Holder class for the tag-to-resource table, built only when getLayoutId first reads it with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact tag string a root view carries, valued by its R.layout id; the 32 keys
     * match the 32 strings tested in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Keys follow the form "layout/<layout name>_0"; the map is the inverse of the tag checks
      // above, so a tag accepted there resolves here to the same resource.
      sKeys.put("layout/activity_base_list_with_header_0", R.layout.activity_base_list_with_header);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_favorable_comment_0", R.layout.dialog_favorable_comment);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_permission_layout_0", R.layout.dialog_permission_layout);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/fragment_account_manage_0", R.layout.fragment_account_manage);
      sKeys.put("layout/fragment_emote_0", R.layout.fragment_emote);
      sKeys.put("layout/fragment_emote_classify_listview_0", R.layout.fragment_emote_classify_listview);
      sKeys.put("layout/fragment_emote_detail_0", R.layout.fragment_emote_detail);
      sKeys.put("layout/fragment_emote_diy_0", R.layout.fragment_emote_diy);
      sKeys.put("layout/fragment_emote_listview_0", R.layout.fragment_emote_listview);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_new_emote_0", R.layout.fragment_new_emote);
      sKeys.put("layout/fragment_new_gif_emote_0", R.layout.fragment_new_gif_emote);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_search_typeface_0", R.layout.fragment_search_typeface);
      sKeys.put("layout/fragment_typeface_detail_0", R.layout.fragment_typeface_detail);
      sKeys.put("layout/fragment_typeface_listview_0", R.layout.fragment_typeface_listview);
      sKeys.put("layout/fragment_vip_0", R.layout.fragment_vip);
      sKeys.put("layout/item_classify_emote_0", R.layout.item_classify_emote);
      sKeys.put("layout/item_emote_0", R.layout.item_emote);
      sKeys.put("layout/item_emote_layout_0", R.layout.item_emote_layout);
      sKeys.put("layout/item_emote_template_0", R.layout.item_emote_template);
      sKeys.put("layout/item_font_listview_0", R.layout.item_font_listview);
      sKeys.put("layout/item_good_0", R.layout.item_good);
      sKeys.put("layout/item_tags_gridview_0", R.layout.item_tags_gridview);
      sKeys.put("layout/item_text_color_layout_0", R.layout.item_text_color_layout);
      sKeys.put("layout/item_text_style_layout_0", R.layout.item_text_style_layout);
      sKeys.put("layout/view_action_bar_0", R.layout.view_action_bar);
      // Last of the 32 entries; a tag added to getDataBinder without a matching key here would
      // make getLayoutId return 0 for that layout.
      sKeys.put("layout/view_setting_item_0", R.layout.view_setting_item);
    }
  }
}
