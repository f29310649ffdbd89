/*
 * Maps this module's data-binding layouts to their generated binding classes. A layout resource id
 * is first turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. The view's root tag
 * is then checked against the expected "layout/<name>_0" string before the matching binding is
 * built. getLayoutId runs the reverse path, from tag string to resource id. convertBrIdToString
 * maps binding variable ids to their names, and collectDependencies lists mappers from other
 * packages. Ids not known here yield null or 0 instead of a result.
 */
package com.sollalia.lib.wallpager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollalia.lib.wallpager.databinding.DialogLiveWallpaperTypeBindingImpl;
import com.sollalia.lib.wallpager.databinding.DialogLoadingLayoutBindingImpl;
import com.sollalia.lib.wallpager.databinding.DialogPressionWallBindingImpl;
import com.sollalia.lib.wallpager.databinding.DialogShareLayoutBindingImpl;
import com.sollalia.lib.wallpager.databinding.DialogWallpaperTypeBindingImpl;
import com.sollalia.lib.wallpager.databinding.FragmentLiveWallpaperDetailsBindingImpl;
import com.sollalia.lib.wallpager.databinding.FragmentLiveWallpaperListBindingImpl;
import com.sollalia.lib.wallpager.databinding.FragmentLiveWallpaperTabBindingImpl;
import com.sollalia.lib.wallpager.databinding.FragmentStaticWallpaperDetailsBindingImpl;
import com.sollalia.lib.wallpager.databinding.FragmentStaticWallpaperListBindingImpl;
import com.sollalia.lib.wallpager.databinding.FragmentStaticWallpaperTabBindingImpl;
import com.sollalia.lib.wallpager.databinding.FragmentWallpagerListviewBindingImpl;
import com.sollalia.lib.wallpager.databinding.FragmentWallpagerManageBindingImpl;
import com.sollalia.lib.wallpager.databinding.ItemListShareBindingImpl;
import com.sollalia.lib.wallpager.databinding.ItemLiveWallpagerLayoutBindingImpl;
import com.sollalia.lib.wallpager.databinding.ItemStaticWallpagerLayoutBindingImpl;
import com.sollalia.lib.wallpager.databinding.ItemViewpagerLiveWallpaperDetailsBindingImpl;
import com.sollalia.lib.wallpager.databinding.ItemViewpagerStaticWallpaperDetailsBindingImpl;
import com.sollalia.lib.wallpager.databinding.ItemWallpagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each method answers only for the layouts and variable ids listed in this class's own tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 19, one per layout. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, so 0 stands for a layout that is not one of these.
   */
  private static final int LAYOUT_DIALOGLIVEWALLPAPERTYPE = 1;

  private static final int LAYOUT_DIALOGLOADINGLAYOUT = 2;

  private static final int LAYOUT_DIALOGPRESSIONWALL = 3;

  private static final int LAYOUT_DIALOGSHARELAYOUT = 4;

  private static final int LAYOUT_DIALOGWALLPAPERTYPE = 5;

  private static final int LAYOUT_FRAGMENTLIVEWALLPAPERDETAILS = 6;

  private static final int LAYOUT_FRAGMENTLIVEWALLPAPERLIST = 7;

  private static final int LAYOUT_FRAGMENTLIVEWALLPAPERTAB = 8;

  private static final int LAYOUT_FRAGMENTSTATICWALLPAPERDETAILS = 9;

  private static final int LAYOUT_FRAGMENTSTATICWALLPAPERLIST = 10;

  private static final int LAYOUT_FRAGMENTSTATICWALLPAPERTAB = 11;

  private static final int LAYOUT_FRAGMENTWALLPAGERLISTVIEW = 12;

  private static final int LAYOUT_FRAGMENTWALLPAGERMANAGE = 13;

  private static final int LAYOUT_ITEMLISTSHARE = 14;

  private static final int LAYOUT_ITEMLIVEWALLPAGERLAYOUT = 15;

  private static final int LAYOUT_ITEMSTATICWALLPAGERLAYOUT = 16;

  private static final int LAYOUT_ITEMVIEWPAGERLIVEWALLPAPERDETAILS = 17;

  private static final int LAYOUT_ITEMVIEWPAGERSTATICWALLPAPERDETAILS = 18;

  private static final int LAYOUT_ITEMWALLPAGER = 19;

  /**
   * Keys are R.layout resource ids and values are the local indexes above; capacity 19 matches the
   * 19 put calls in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each resource id maps to exactly one local index. A layout added here needs its own
    // constant, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup, or the
    // three tables disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_wallpaper_type, LAYOUT_DIALOGLIVEWALLPAPERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_layout, LAYOUT_DIALOGLOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pression_wall, LAYOUT_DIALOGPRESSIONWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_layout, LAYOUT_DIALOGSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wallpaper_type, LAYOUT_DIALOGWALLPAPERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_wallpaper_details, LAYOUT_FRAGMENTLIVEWALLPAPERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_wallpaper_list, LAYOUT_FRAGMENTLIVEWALLPAPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_wallpaper_tab, LAYOUT_FRAGMENTLIVEWALLPAPERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_static_wallpaper_details, LAYOUT_FRAGMENTSTATICWALLPAPERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_static_wallpaper_list, LAYOUT_FRAGMENTSTATICWALLPAPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_static_wallpaper_tab, LAYOUT_FRAGMENTSTATICWALLPAPERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpager_listview, LAYOUT_FRAGMENTWALLPAGERLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpager_manage, LAYOUT_FRAGMENTWALLPAGERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_share, LAYOUT_ITEMLISTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_wallpager_layout, LAYOUT_ITEMLIVEWALLPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_static_wallpager_layout, LAYOUT_ITEMSTATICWALLPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager_live_wallpaper_details, LAYOUT_ITEMVIEWPAGERLIVEWALLPAPERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager_static_wallpaper_details, LAYOUT_ITEMVIEWPAGERSTATICWALLPAPERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallpager, LAYOUT_ITEMWALLPAGER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, fails the check below and ends in null. Example:
    // R.layout.item_wallpager gives 19, which is LAYOUT_ITEMWALLPAGER.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag picks the binding variant; a view with no tag is rejected before any case
      // runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts only the "_0" tag for its layout; any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGLIVEWALLPAPERTYPE: {
          // Calling equals on the literal accepts a tag of any Object type: a non-String tag just
          // fails the match and reaches the throw.
          if ("layout/dialog_live_wallpaper_type_0".equals(tag)) {
            return new DialogLiveWallpaperTypeBindingImpl(component, view);
          }
          // Throws instead of breaking, so a known layout with the wrong tag never reaches the
          // null returned at the end of the method.
          throw new IllegalArgumentException("The tag for dialog_live_wallpaper_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGLAYOUT: {
          if ("layout/dialog_loading_layout_0".equals(tag)) {
            return new DialogLoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRESSIONWALL: {
          if ("layout/dialog_pression_wall_0".equals(tag)) {
            return new DialogPressionWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pression_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARELAYOUT: {
          if ("layout/dialog_share_layout_0".equals(tag)) {
            return new DialogShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWALLPAPERTYPE: {
          if ("layout/dialog_wallpaper_type_0".equals(tag)) {
            return new DialogWallpaperTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wallpaper_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEWALLPAPERDETAILS: {
          if ("layout/fragment_live_wallpaper_details_0".equals(tag)) {
            return new FragmentLiveWallpaperDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_wallpaper_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEWALLPAPERLIST: {
          if ("layout/fragment_live_wallpaper_list_0".equals(tag)) {
            return new FragmentLiveWallpaperListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_wallpaper_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEWALLPAPERTAB: {
          if ("layout/fragment_live_wallpaper_tab_0".equals(tag)) {
            return new FragmentLiveWallpaperTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_wallpaper_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATICWALLPAPERDETAILS: {
          if ("layout/fragment_static_wallpaper_details_0".equals(tag)) {
            return new FragmentStaticWallpaperDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_static_wallpaper_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATICWALLPAPERLIST: {
          if ("layout/fragment_static_wallpaper_list_0".equals(tag)) {
            return new FragmentStaticWallpaperListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_static_wallpaper_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATICWALLPAPERTAB: {
          if ("layout/fragment_static_wallpaper_tab_0".equals(tag)) {
            return new FragmentStaticWallpaperTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_static_wallpaper_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAGERLISTVIEW: {
          if ("layout/fragment_wallpager_listview_0".equals(tag)) {
            return new FragmentWallpagerListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpager_listview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAGERMANAGE: {
          if ("layout/fragment_wallpager_manage_0".equals(tag)) {
            return new FragmentWallpagerManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpager_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSHARE: {
          if ("layout/item_list_share_0".equals(tag)) {
            return new ItemListShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEWALLPAGERLAYOUT: {
          if ("layout/item_live_wallpager_layout_0".equals(tag)) {
            return new ItemLiveWallpagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_wallpager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATICWALLPAGERLAYOUT: {
          if ("layout/item_static_wallpager_layout_0".equals(tag)) {
            return new ItemStaticWallpagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_static_wallpager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWPAGERLIVEWALLPAPERDETAILS: {
          if ("layout/item_viewpager_live_wallpaper_details_0".equals(tag)) {
            return new ItemViewpagerLiveWallpaperDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_viewpager_live_wallpaper_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWPAGERSTATICWALLPAPERDETAILS: {
          if ("layout/item_viewpager_static_wallpaper_details_0".equals(tag)) {
            return new ItemViewpagerStaticWallpaperDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_viewpager_static_wallpaper_details is invalid. Received: " + tag);
        }
        // LAYOUT_ITEMWALLPAGER (19) is the largest index, so the switch covers every value from 1
        // through 19 and needs no default.
        case  LAYOUT_ITEMWALLPAGER: {
          if ("layout/item_wallpager_0".equals(tag)) {
            return new ItemWallpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallpager is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; a known id either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    // No switch follows the tag check, so for any layout id this overload either throws on a
    // missing tag or returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; a missing tag there throws even though the method would
      // otherwise return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_wallpager_0" gives R.layout.item_wallpager, while
    // "layout/item_wallpager_1" is not a key and gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key becomes 0 here instead of being unboxed from null, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A direct SparseArray.get on InnerBrLookup; for example, 12 gives "page".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added. The list keeps the order of the add calls, and
    // each call builds new mapper objects.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.caldedex.base.DataBinderMapperImpl());
    result.add(new com.caldedex.common.DataBinderMapperImpl());
    result.add(new com.caldedex.permission.DataBinderMapperImpl());
    result.add(new com.caldedex.topon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because the table is in a nested class, Java fills it the first time convertBrIdToString
   * touches it, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 matches the six entries; keys are the app-wide BR ids.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // The entries for 0, 9, 11, 12 and 19 carry the same names as the BR constants in this
      // package; 8 ("loadMoreState") has no field in that BR class.
      sKeys.put(0, "_all");
      sKeys.put(8, "loadMoreState");
      sKeys.put(9, "onClickCancelListener");
      sKeys.put(11, "onItemClickListener");
      sKeys.put(12, "page");
      sKeys.put(19, "viewModel");
    }
  }

  /**
   * Maps each tag string to its layout resource id for getLayoutId. Its 19 keys are the same tags
   * that getDataBinder compares against. Like InnerBrLookup, it is filled on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Keys follow "layout/<layout name>_0". Changing a tag here without changing the matching
      // getDataBinder case makes getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/dialog_live_wallpaper_type_0", R.layout.dialog_live_wallpaper_type);
      sKeys.put("layout/dialog_loading_layout_0", R.layout.dialog_loading_layout);
      sKeys.put("layout/dialog_pression_wall_0", R.layout.dialog_pression_wall);
      sKeys.put("layout/dialog_share_layout_0", R.layout.dialog_share_layout);
      sKeys.put("layout/dialog_wallpaper_type_0", R.layout.dialog_wallpaper_type);
      sKeys.put("layout/fragment_live_wallpaper_details_0", R.layout.fragment_live_wallpaper_details);
      sKeys.put("layout/fragment_live_wallpaper_list_0", R.layout.fragment_live_wallpaper_list);
      sKeys.put("layout/fragment_live_wallpaper_tab_0", R.layout.fragment_live_wallpaper_tab);
      sKeys.put("layout/fragment_static_wallpaper_details_0", R.layout.fragment_static_wallpaper_details);
      sKeys.put("layout/fragment_static_wallpaper_list_0", R.layout.fragment_static_wallpaper_list);
      sKeys.put("layout/fragment_static_wallpaper_tab_0", R.layout.fragment_static_wallpaper_tab);
      sKeys.put("layout/fragment_wallpager_listview_0", R.layout.fragment_wallpager_listview);
      sKeys.put("layout/fragment_wallpager_manage_0", R.layout.fragment_wallpager_manage);
      sKeys.put("layout/item_list_share_0", R.layout.item_list_share);
      sKeys.put("layout/item_live_wallpager_layout_0", R.layout.item_live_wallpager_layout);
      sKeys.put("layout/item_static_wallpager_layout_0", R.layout.item_static_wallpager_layout);
      sKeys.put("layout/item_viewpager_live_wallpaper_details_0", R.layout.item_viewpager_live_wallpaper_details);
      sKeys.put("layout/item_viewpager_static_wallpaper_details_0", R.layout.item_viewpager_static_wallpaper_details);
      sKeys.put("layout/item_wallpager_0", R.layout.item_wallpager);
    }
  }
}
