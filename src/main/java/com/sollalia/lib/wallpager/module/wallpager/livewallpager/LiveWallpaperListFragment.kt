/*
 * Shows one child category's live wallpapers in a two-column list and opens the details screen on
 * tap. getInstance builds the fragment through the fragment factory and stores the category in its
 * arguments; Koin hands that same Bundle to the view model, which reads the category from it.
 * Creation triggers the first fetch. A tap passes every item loaded so far, together with the
 * paging state and the tapped position.
 */
package com.sollalia.lib.wallpager.module.wallpager.livewallpager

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
import com.sollalia.lib.wallpager.databinding.FragmentLiveWallpaperListBinding
import com.sollalia.lib.wallpager.module.base.MYBaseListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LiveWallpaperListFragment : MYBaseListFragment<FragmentLiveWallpaperListBinding, LiveWallpaperListViewModel, WallpagerResourceModel>() {

    companion object {
        fun getInstance(fragmentManager: FragmentManager, childCategoryBean: ChildCategoryBean): Fragment {
            return fragmentManager.fragmentFactory.instantiate(
                LiveWallpaperListFragment::class.java.classLoader!!,
                LiveWallpaperListFragment::class.java.name
            ).apply {
                this.arguments = Bundle().apply {
                    // The key must match the one LiveWallpaperListViewModel reads, or its
                    // bundleChildBean is null.
                    putParcelable("intent_child_category_bean", childCategoryBean)
                }
            }
        }
    }

    override val mViewModel: LiveWallpaperListViewModel by viewModel {
        // Evaluated lazily on first access, after getInstance has set the arguments.
        parametersOf(arguments)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        mViewModel.onFetchData()
    }

    /**
     * Two columns; BaseListFragment lets rows past the data, such as the load-more footer, span both.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), 2)
    }

    /**
     * Every row uses item_live_wallpager_layout, and each row's binding receives its
     * WallpagerResourceModel under BR.viewModel.
     */
    override val mAdapter: CommonAdapter<WallpagerResourceModel> = object : CommonAdapter<WallpagerResourceModel>(
        ListHelper.getSimpleItemCallback(),
        BR.viewModel,
        onItemClickListener = this@LiveWallpaperListFragment
    ) {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_live_wallpager_layout
        }
    }

    override fun onItemClick(view: View, t: WallpagerResourceModel, position: Int) {
        LiveWallpaperDetailsFragment.start(
            view.context,
            Bundle().apply {
                // Sends every item loaded since the last fresh load, and pageIndex, the number of
                // the last page fetched.
                putParcelableArrayList("intent_wallpager_list", mViewModel.iconList)
                putInt("intent_page_num", mViewModel.pageIndex)
                putInt("intent_wallpager_position", position)
                // Throws if the category or its id is missing, since both are asserted non-null.
                putInt("intent_wallpager_type_id", mViewModel.bundleChildBean!!.id!!)
            }
        )
    }
}
