/*
 * Shows the wallpapers of one child category in a two-column grid. getInstance puts the
 * ChildCategoryBean into the arguments, and the Koin-built StaticWallpaperListViewModel reads it
 * from there. Once the view exists, the fragment binds the view model and starts the first fetch.
 * A click opens the details screen with the accumulated iconList, the current pageIndex, the
 * clicked position and the category id, so the details screen can keep paging where this list
 * stopped.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldedex.base.arch.list.adapter.CommonAdapter
import com.sollalia.lib.wallpager.BR
import com.sollalia.lib.wallpager.R
import com.sollalia.lib.wallpager.common.ListHelper
import com.sollalia.lib.wallpager.data.bean.ChildCategoryBean
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel
import com.sollalia.lib.wallpager.databinding.FragmentStaticWallpaperListBinding
import com.sollalia.lib.wallpager.module.base.MYBaseListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class StaticWallpaperListFragment : MYBaseListFragment<FragmentStaticWallpaperListBinding, StaticWallpaperListViewModel, WallpagerResourceModel>() {

    private var mFirstLoad: Boolean = true

    companion object {
        /**
         * The fragment is created through the manager's fragmentFactory, so any custom factory is
         * respected. The bean is stored under the key that StaticWallpaperListViewModel reads.
         */
        fun getInstance(fragmentManager: FragmentManager, childCategoryBean: ChildCategoryBean): Fragment {
            return fragmentManager.fragmentFactory.instantiate(
                StaticWallpaperListFragment::class.java.classLoader!!,
                StaticWallpaperListFragment::class.java.name
            ).apply {
                this.arguments = Bundle().apply {
                    putParcelable("intent_child_category_bean", childCategoryBean)
                }
            }
        }
    }

    override val mViewModel: StaticWallpaperListViewModel by viewModel {
        // The arguments Bundle becomes the view model's Bundle constructor parameter, so
        // getInstance must have been used to set it.
        parametersOf(arguments)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        // The binding is wired to the view model and lifecycle owner before the fetch, so results
        // reach the layout as they arrive.
        mViewModel.onFetchData()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)

        gridLayoutManager.spanSizeLookup = object :
            GridLayoutManager.SpanSizeLookup() {
            // An item whose id is null also takes a full row. For example, with 10 loaded items,
            // position 3 with an id gives span 1, while position 10 gives span 2.
            override fun getSpanSize(position: Int): Int {
                // Positions past the loaded data, such as a footer, are no grid item and span the
                // full row.
                val isGridItem = if (position < mViewModel.dataList.size) {
                    Timber.e("id：${mViewModel.dataList[position].id}")
                    mViewModel.dataList[position].id != null
                } else {
                    false
                }

                return if (isGridItem) {
                    1
                } else {
                    2
                }
            }
        }

        return gridLayoutManager
    }

    override val mAdapter = object : CommonAdapter<WallpagerResourceModel>(
        ListHelper.getSimpleItemCallback(),
        BR.viewModel,
        onItemClickListener = this@StaticWallpaperListFragment
    ) {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_static_wallpager_layout
        }
    }



    override fun onItemClick(view: View, t: WallpagerResourceModel, position: Int) {

        StaticWallpaperDetailsFragment.start(
            view.context,
            Bundle().apply {
                // iconList holds every item loaded since the last page-0 load, in order. The
                // details screen shows it ahead of the items it fetches itself.
                putParcelableArrayList("intent_wallpager_list", mViewModel.iconList)
                // This is the last page fetched, and the details screen requests the next one.
                putInt("intent_page_num", mViewModel.pageIndex)
                putInt("intent_wallpager_position", position)
                // This throws if the bean or its id is missing from the arguments.
                putInt("intent_wallpager_type_id", mViewModel.bundleChildBean!!.id!!)
            }
        )
    }

}
