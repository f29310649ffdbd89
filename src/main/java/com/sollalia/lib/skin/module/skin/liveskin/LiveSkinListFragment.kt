/*
 * Shows one category's live skins in a grid. getInstance builds the fragment through the manager's
 * factory and stores the category in its arguments. Those arguments go to Koin when the view model
 * is created, so LiveSkinListViewModel reads the category from the same key. Once the view exists
 * the page binds itself and the view model, then calls onFetchData; taps come back through
 * onItemClick.
 */
package com.sollalia.lib.skin.module.skin.liveskin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldedex.base.arch.list.adapter.CommonAdapter
import com.sollalia.lib.skin.BR
import com.sollalia.lib.skin.R
import com.sollalia.lib.skin.common.ListHelper
import com.sollalia.lib.skin.data.bean.ChildCategoryBean
import com.sollalia.lib.skin.data.bean.WallpagerResourceModel
import com.sollalia.lib.skin.databinding.FragmentLiveSkinListBinding
import com.sollalia.lib.skin.module.base.MYBaseListFragment
import com.sollalia.lib.skin.module.skin.detail.SkinDetailFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Two-column grid of the live skins of one category. Tapping an item opens its detail.
 */
class LiveSkinListFragment :
    MYBaseListFragment<FragmentLiveSkinListBinding, LiveSkinListViewModel, WallpagerResourceModel>() {

    companion object {
        fun getInstance(fragmentManager: FragmentManager, childCategoryBean: ChildCategoryBean): Fragment {
            // Creating through fragmentFactory, rather than calling the constructor, matches how
            // the manager recreates the fragment, and the arguments set here are kept across that
            // recreation.
            return fragmentManager.fragmentFactory.instantiate(
                LiveSkinListFragment::class.java.classLoader!!,
                LiveSkinListFragment::class.java.name
            ).apply {
                arguments = Bundle().apply {
                    putParcelable("intent_child_category_bean", childCategoryBean)
                }
            }
        }
    }

    /**
     * parametersOf(arguments) becomes the Bundle parameter of LiveSkinListViewModel, which reads
     * intent_child_category_bean from it.
     */
    override val mViewModel: LiveSkinListViewModel by viewModel { parametersOf(arguments) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewModel.onFetchData()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Two columns, with items filling each row left to right.
        return GridLayoutManager(requireContext(), 2)
    }

    /**
     * Each item inflates item_live_skin_layout, and clicks are reported to this fragment's
     * onItemClick.
     */
    override val mAdapter: CommonAdapter<WallpagerResourceModel> = object : CommonAdapter<WallpagerResourceModel>(
        ListHelper.getSimpleItemCallback(),
        BR.viewModel,
        onItemClickListener = this@LiveSkinListFragment
    ) {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_live_skin_layout
        }
    }

    /**
     * The position is not used; only the tapped model and true are passed on.
     */
    override fun onItemClick(view: View, t: WallpagerResourceModel, position: Int) {
        SkinDetailFragment.start(this, t, true)
    }
}
