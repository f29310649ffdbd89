/*
 * Shows the resource items of one child category in a two-column grid and opens SkinDetailFragment
 * when an item is tapped. getInstance puts the category into the arguments Bundle, and Koin passes
 * that Bundle to StaticSkinListViewModel, which loads the pages. onFragmentCreated binds the page,
 * reads the sample string and image arrays, and then starts the fetch. Each grid cell is filled
 * once with a title view and eight VxItemView chat rows built from those arrays. onDestroyView
 * recycles the image array again.
 */
package com.sollalia.lib.skin.module.skin.staticskin

import android.content.res.TypedArray
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldedex.base.arch.list.adapter.BaseViewHolder
import com.caldedex.base.arch.list.adapter.CommonAdapter
import com.caldedex.base.arch.list.adapter.OnItemClickListener
import com.sollalia.lib.skin.BR
import com.sollalia.lib.skin.R
import com.sollalia.lib.skin.common.ListHelper
import com.sollalia.lib.skin.data.bean.ChildCategoryBean
import com.sollalia.lib.skin.data.bean.WallpagerResourceModel
import com.sollalia.lib.skin.databinding.FragmentStaticSkinListBinding
import com.sollalia.lib.skin.module.base.MYBaseListFragment
import com.sollalia.lib.skin.module.skin.detail.SkinDetailFragment
import com.sollalia.lib.skin.widget.VxItemView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class StaticSkinListFragment :
    MYBaseListFragment<FragmentStaticSkinListBinding, StaticSkinListViewModel, WallpagerResourceModel>() {

    /**
     * These hold sample data for the chat rows and are read in initData. They are null before
     * initData runs, and skinImageRes is null again after onDestroyView; in both cases
     * onBindViewHolder uses the literal fallbacks instead.
     */
    private var skinName: Array<String>? = null
    private var skinContent: Array<String>? = null
    private var skinTime: Array<String>? = null
    private var skinImageRes: TypedArray? = null

    /**
     * The arguments (the tab's child category) become the Bundle parameter of the view model.
     */
    override val mViewModel: StaticSkinListViewModel by viewModel { parametersOf(arguments) }

    /**
     * initData runs before onFetchData, so the sample arrays are in place by the time fetched
     * items are bound.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        initData()
        mViewModel.onFetchData()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        val manager = GridLayoutManager(requireContext(), 2)
        // Items with an id take one column; everything else spans the full row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions at or beyond dataList.size take both columns, so the lookup never
                // indexes outside the data.
                return if (position < mViewModel.dataList.size) {
                    Timber.e("id：${mViewModel.dataList[position].id}")
                    // With two columns, two consecutive items that have ids sit side by side,
                    // while an item with a null id fills the whole row alone.
                    if (mViewModel.dataList[position].id != null) {
                        1
                    } else {
                        2
                    }
                } else {
                    2
                }
            }
        }
        return manager
    }

    /**
     * obtainTypedArray hands back an array that must be recycled, and onDestroyView does that.
     */
    private fun initData() {
        skinName = resources.getStringArray(R.array.skinName)
        skinContent = resources.getStringArray(R.array.skinContent)
        skinTime = resources.getStringArray(R.array.skinTime)
        skinImageRes = resources.obtainTypedArray(R.array.skinImageRes)
    }

    /**
     * After the recycle, setting the field to null makes later bindings take the fallback drawable
     * instead of reading from the recycled array.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        skinImageRes?.recycle()
        skinImageRes = null
    }

    override fun onItemClick(view: View, t: WallpagerResourceModel, position: Int) {
    }

    /**
     * Every item uses the same layout. A tap starts SkinDetailFragment with the tapped model.
     */
    override val mAdapter = object : CommonAdapter<WallpagerResourceModel>(
        ListHelper.getSimpleItemCallback(),
        BR.viewModel,
        onItemClickListener = object : OnItemClickListener<WallpagerResourceModel> {
            override fun onItemClick(view: View, t: WallpagerResourceModel, position: Int) {
                SkinDetailFragment.start(this@StaticSkinListFragment, t, false)
            }
        }
    ) {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_static_skin_layout
        }

        // After the base binding, this fills the item's ll container, but only when it is empty.
        // As a result, a recycled holder keeps the rows created for the first item bound to it.
        override fun onBindViewHolder(
            holder: BaseViewHolder<ViewDataBinding>,
            position: Int
        ) {
            super.onBindViewHolder(holder, position)
            val layout: LinearLayout? = holder.itemView.findViewById(R.id.ll)
            if (layout?.childCount == 0) {
                layout.removeAllViews()
                layout.addView(
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.layout_vx_small_title, null)
                )
                // i runs from 0 to 7 and indexes skinTime directly, so that array needs at least 8
                // entries. Name, content and image use random indexes from 0 to 9, so those arrays
                // need at least 10. Name and image share indexs: for example, indexs 3 gives
                // skinName[3] with image 3, while content draws its own index.
                for (i in 0..7) {
                    val random = java.util.Random()
                    val indexs = random.nextInt(10)
                    val vxView = VxItemView(
                        requireActivity(),
                        skinName?.get(indexs) ?: "犯花痴",
                        skinContent?.get(random.nextInt(10)) ?: "我到了",
                        skinTime?.get(i) ?: "下午5:45",
                        skinImageRes?.getResourceId(indexs, 0) ?: R.drawable.vx_head_1
                    )
                    layout.addView(vxView)
                }
            }
        }
    }

    companion object {

        /**
         * Creates an instance through the manager's FragmentFactory without setting any arguments.
         */
        fun getInstance(fragmentManager: FragmentManager): Fragment {
            return fragmentManager.fragmentFactory.instantiate(
                StaticSkinListFragment::class.java.classLoader!!,
                StaticSkinListFragment::class.java.name
            )
        }

        /**
         * Stores the category under intent_child_category_bean, the same key that
         * StaticSkinListViewModel reads bundleChildBean from.
         */
        fun getInstance(
            fragmentManager: FragmentManager,
            childCategoryBean: ChildCategoryBean
        ): Fragment {
            val instance = fragmentManager.fragmentFactory.instantiate(
                StaticSkinListFragment::class.java.classLoader!!,
                StaticSkinListFragment::class.java.name
            )
            val bundle = Bundle()
            bundle.putParcelable("intent_child_category_bean", childCategoryBean)
            instance.arguments = bundle
            return instance
        }
    }

}
