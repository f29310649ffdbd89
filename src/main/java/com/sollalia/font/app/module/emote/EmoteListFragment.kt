/*
 * Shows one emote category as a vertical list of rows, each row holding its own horizontal list of
 * emotes. The arguments built by getInstance reach EmoteListViewModel through the Koin parameter,
 * and that ViewModel fetches pages of rows. The outer adapter binds each row and builds a nested
 * adapter from that row's asset list. Tapping a row opens EmoteClassifyListFragment with the row
 * and the category title, and tapping an emote opens EmoteDetailFragment with its URL.
 */
package com.sollalia.font.app.module.emote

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
import com.sollalia.font.app.BR
import com.sollalia.font.app.R
import com.sollalia.font.app.common.ListHelper
import com.sollalia.font.app.common.SpHelper
import com.sollalia.font.app.data.bean.EmoteModel
import com.sollalia.font.app.data.bean.EmoteResourceModel
import com.sollalia.font.app.data.constant.IntentConstants
import com.sollalia.font.app.databinding.FragmentEmoteListviewBinding
import com.sollalia.font.app.module.base.MYBaseListFragment
import com.sollalia.font.app.utils.TypefaceUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class EmoteListFragment : MYBaseListFragment<FragmentEmoteListviewBinding, EmoteListViewModel, EmoteResourceModel>(), EmoteListViewModel.ViewModelAction {

    companion object {
        /**
         * The type id and title put into the arguments here are what EmoteListViewModel reads from
         * its Bundle, so the fragment should be created through this method. The instance comes
         * from the manager's fragmentFactory rather than a direct constructor call.
         */
        fun getInstance(fragmentManager: FragmentManager, typeId: Int, title: String?): Fragment {
            // 自定义 fragment 的实例化过程
            val fragment = fragmentManager.fragmentFactory.instantiate(
                EmoteListFragment::class.java.classLoader!!,
                EmoteListFragment::class.java.name
            )
            val bundle = Bundle()
            bundle.putInt(IntentConstants.INTENT_EMOTE_TYPE_ID, typeId)
            bundle.putString(IntentConstants.INTENT_EMOTE_TYPE_TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Passes the fragment arguments as the ViewModel's Bundle parameter; getInstance fills them
     * in.
     */
    override val mViewModel: EmoteListViewModel by viewModel { parametersOf(arguments) }

    override fun isSupportToolbar(): Boolean
        = false


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The action, lifecycle owner and binding variables are all set before onFetchData, so the
        // bound layout is wired to the ViewModel before loading starts.
        mViewModel.setViewModelAction(this)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewModel.onFetchData()
    }


    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
    }

    override fun onItemClick(view: View, t: EmoteResourceModel, position: Int) {

    }

    /**
     * Outer row adapter: clicking a row passes the whole EmoteResourceModel as a Parcelable,
     * together with the ViewModel's category title, to EmoteClassifyListFragment.
     */
    override val mAdapter = object : CommonAdapter<EmoteResourceModel>(ListHelper.getSimpleItemCallback(), BR.viewModel, BR.onItemClickListener, 0, null, object :
        OnItemClickListener<EmoteResourceModel> {
        override fun onItemClick(view: View, t: EmoteResourceModel, position: Int) {
            val bundle = Bundle()
            bundle.putParcelable(IntentConstants.INTENT_EMOTE_CLASSIFY_MODEL, t)
            bundle.putString(IntentConstants.INTENT_EMOTE_CLASSIFY_TITLE, mViewModel.mCategoryName)
            EmoteClassifyListFragment.start(this@EmoteListFragment, bundle)
        }

    }) {
        override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
            super.onBindViewHolder(holder, position)
            Timber.e("onBindViewHolder position:" +position)
            Timber.e("onBindViewHolder dataList size:" +mViewModel.dataList.size)
            // Rows whose layout lacks item_classify_rv are bound without a nested list or font
            // replacement.
            val emoteRecyclerView = holder.itemView.findViewById<RecyclerView>(R.id.item_classify_rv)
            if (emoteRecyclerView != null) {
                TypefaceUtils.replaceFont(holder.itemView, SpHelper.getFontPath(requireActivity()))
                emoteRecyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                // A new horizontal adapter is created on every bind of the row, so a recycled row
                // never keeps the previous row's adapter. Its items open EmoteDetailFragment with
                // only the emote URL.
                emoteRecyclerView.adapter =
                    object : CommonAdapter<EmoteModel>(ListHelper.getSimpleItemCallback(), BR.viewModel, BR.onItemClickListener, 0, null, object :
                        OnItemClickListener<EmoteModel> {
                        override fun onItemClick(view: View, t: EmoteModel, position: Int) {
                            val bundle = Bundle()
                            bundle.putString(IntentConstants.INTENT_EMOTE_ITEM_URL, t.url)
                            EmoteDetailFragment.start(this@EmoteListFragment, bundle)
                        }

                    }) {
                        override fun getLayoutId(viewType: Int): Int {
                            return R.layout.item_emote
                        }

                        override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                            super.onBindViewHolder(holder, position)
                            // Nested items get the saved font applied after the base binding, the
                            // same way as the outer row.
                            TypefaceUtils.replaceFont(holder.itemView, SpHelper.getFontPath(requireActivity()))
                        }
                    }

                (emoteRecyclerView.adapter as CommonAdapter<EmoteModel>).submitList(mViewModel.dataList[position].asset)
            }
        }

        // Outer rows use item_emote_layout, and nested items use item_emote.
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_emote_layout
        }
    }
}
