/*
 * Data binding mapper for this skin library that turns a tagged root view into its generated
 * binding class, maps layout tags back to layout resource ids and BR ids to variable names. A
 * view's layout id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP,
 * then the switch checks the view's tag and builds the matching binding. The two nested holder
 * classes keep the tag and BR-name tables. collectDependencies lists the mappers of other
 * libraries so the framework can resolve layouts and ids that this mapper does not know.
 */
package com.sollalia.lib.skin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollalia.lib.skin.databinding.FragmentLiveSkinListBindingImpl;
import com.sollalia.lib.skin.databinding.FragmentLiveSkinTabBindingImpl;
import com.sollalia.lib.skin.databinding.FragmentSkinDetailBindingImpl;
import com.sollalia.lib.skin.databinding.FragmentSkinManageBindingImpl;
import com.sollalia.lib.skin.databinding.FragmentStaticSkinListBindingImpl;
import com.sollalia.lib.skin.databinding.FragmentStaticSkinTabBindingImpl;
import com.sollalia.lib.skin.databinding.ItemLiveSkinLayoutBindingImpl;
import com.sollalia.lib.skin.databinding.ItemStaticSkinLayoutBindingImpl;
import com.sollalia.lib.skin.databinding.LayoutVxSmallBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to a local case number from 1 to 9; 0 is kept free because
   * SparseIntArray.get returns 0 for a missing key, which is how unknown layouts are detected.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_skin_list, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_skin_tab, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skin_detail, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skin_manage, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_static_skin_list, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_static_skin_tab, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_skin_layout, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_static_skin_layout, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vx_small, 9);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module is not in the table and yields 0, so the method falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag on its root view cannot be matched to a binding, so this fails
      // hard rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.fragment_skin_detail gives case 3, and a view tagged
      // "layout/fragment_skin_detail_0" produces a FragmentSkinDetailBindingImpl; any other tag,
      // such as one ending in "_1", raises IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_live_skin_list_0".equals(tag)) {
            return new FragmentLiveSkinListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_skin_list is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_live_skin_tab_0".equals(tag)) {
            return new FragmentLiveSkinTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_skin_tab is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_skin_detail_0".equals(tag)) {
            return new FragmentSkinDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_skin_detail is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_skin_manage_0".equals(tag)) {
            return new FragmentSkinManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_skin_manage is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_static_skin_list_0".equals(tag)) {
            return new FragmentStaticSkinListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_static_skin_list is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_static_skin_tab_0".equals(tag)) {
            return new FragmentStaticSkinTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_static_skin_tab is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_live_skin_layout_0".equals(tag)) {
            return new ItemLiveSkinLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_skin_layout is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_static_skin_layout_0".equals(tag)) {
            return new ItemStaticSkinLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_static_skin_layout is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/layout_vx_small_0".equals(tag)) {
            return new LayoutVxSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vx_small is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside this module's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked; every path of this method returns null, but a known
    // layout whose first view has no tag still throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Exact string match against tags such as "layout/layout_vx_small_0", returning that layout's
    // resource id or 0 when absent.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not in the table, since SparseArray.get gives null for missing keys;
    // for example 4 yields "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, holding four mappers from other libraries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.caldedex.base.DataBinderMapperImpl());
    result.add(new com.caldedex.common.DataBinderMapperImpl());
    result.add(new com.caldedex.topon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder so the name table is filled only when this class is first used; keys run from 0
   * to 4.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "loadMoreState");
      sKeys.put(2, "onItemClickListener");
      sKeys.put(3, "page");
      sKeys.put(4, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the root-view tags checked in getDataBinder, so the two tables must list the same
     * nine layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/fragment_live_skin_list_0", com.sollalia.lib.skin.R.layout.fragment_live_skin_list);
      sKeys.put("layout/fragment_live_skin_tab_0", com.sollalia.lib.skin.R.layout.fragment_live_skin_tab);
      sKeys.put("layout/fragment_skin_detail_0", com.sollalia.lib.skin.R.layout.fragment_skin_detail);
      sKeys.put("layout/fragment_skin_manage_0", com.sollalia.lib.skin.R.layout.fragment_skin_manage);
      sKeys.put("layout/fragment_static_skin_list_0", com.sollalia.lib.skin.R.layout.fragment_static_skin_list);
      sKeys.put("layout/fragment_static_skin_tab_0", com.sollalia.lib.skin.R.layout.fragment_static_skin_tab);
      sKeys.put("layout/item_live_skin_layout_0", com.sollalia.lib.skin.R.layout.item_live_skin_layout);
      sKeys.put("layout/item_static_skin_layout_0", com.sollalia.lib.skin.R.layout.item_static_skin_layout);
      sKeys.put("layout/layout_vx_small_0", com.sollalia.lib.skin.R.layout.layout_vx_small);
    }
  }
}
