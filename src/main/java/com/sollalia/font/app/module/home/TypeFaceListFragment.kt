/*
 * Shows the font entries of one category as a vertical list and opens a detail screen for the
 * entry the user taps. getInstance builds the fragment through the manager's fragment factory and
 * stores the category number in its arguments. The Koin viewModel delegate hands those arguments
 * to TypeFaceListViewModel, which loads the rows. onActivityCreated binds the view model to the
 * layout and then starts the fetch, and the adapter applies the stored font path to each row as it
 * binds.
 */
package com.sollalia.font.app.module.home

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldedex.base.arch.list.adapter.BaseViewHolder
import com.caldedex.base.arch.list.adapter.CommonAdapter
import com.caldedex.base.arch.list.adapter.OnItemClickListener
import com.caldedex.base.arch.list.loadmore.LoadMoreType
import com.sollalia.font.app.BR
import com.sollalia.font.app.R
import com.sollalia.font.app.common.ListHelper
import com.sollalia.font.app.common.SpHelper
import com.sollalia.font.app.data.bean.FontItemModel
import com.sollalia.font.app.data.constant.IntentConstants
import com.sollalia.font.app.databinding.FragmentTypefaceListviewBinding
import com.sollalia.font.app.module.base.MYBaseListFragment
import com.sollalia.font.app.utils.TypefaceUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TypeFaceListFragment :
    MYBaseListFragment<FragmentTypefaceListviewBinding, TypeFaceListViewModel, FontItemModel>() {

    /**
     * The fragment's arguments become the view model's Bundle, which is where the category number
     * set by getInstance is read.
     */
    override val mViewModel: TypeFaceListViewModel by viewModel { parametersOf(arguments) }


    override val mAdapter: CommonAdapter<FontItemModel> =
        object : CommonAdapter<FontItemModel>(
            ListHelper.getSimpleItemCallback(),
            BR.viewModel,
            BR.onItemClickListener,
            onItemClickListener = object :
                OnItemClickListener<FontItemModel> {
                override fun onItemClick(view: View, t: FontItemModel, position: Int) {
                    val bundle = Bundle()
                    bundle.putParcelable(IntentConstants.INTENT_TYPEFACE_ITEM_MODEL, t)
                    // The whole tapped model travels to the detail screen as a Parcelable under
                    // INTENT_TYPEFACE_ITEM_MODEL.
                    TypeFaceDetailFragment.start(this@TypeFaceListFragment, bundle)
                }
            }
        ) {
            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                // The base binding runs first, so the font is applied to views that already hold
                // the row's data.
                super.onBindViewHolder(holder, position)

                // show each item in the font the user has selected
                TypefaceUtils.replaceFont(
                    holder.itemView,
                    SpHelper.getFontPath(requireActivity())
                )
            }

            // Every row uses this layout, whatever the viewType.
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_font_listview
            }

        }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This lets LiveData bound in the layout update while this fragment is active.
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = mViewModel
        // The binding is set up before the fetch starts.
        mViewModel.onFetchData()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

    override fun getLoadMoreType(): LoadMoreType {
        // Each category is loaded in one go, with no paging.
        return LoadMoreType.NONE
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    /**
     * Taps are handled by the adapter's own listener above.
     */
    override fun onItemClick(view: View, t: FontItemModel, position: Int) {

    }

    companion object {
        fun getInstance(
            fragmentManager: FragmentManager,
            listType: Int
        ): Fragment {
            // Going through fragmentFactory means any factory set on the manager is used. For
            // example, getInstance(fm, 2) yields a list whose view model reads shouxie.json.
            return fragmentManager.fragmentFactory.instantiate(
                TypeFaceListFragment::class.java.classLoader!!, TypeFaceListFragment::class.java.name
            ).apply {
                arguments = Bundle().apply {
                    putInt(IntentConstants.INTENT_TYPEFACE_LIST_TYPE, listType)
                }
            }
        }
    }


}
