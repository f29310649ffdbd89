/*
 * Shows a list of font search results and opens a detail screen for the font that is tapped. start
 * passes a Bundle through IntentStarter. Koin hands the fragment's arguments to
 * SearchResultViewModel, which pulls out the result list, and initAdapter submits that list once
 * to a data-bound CommonAdapter. Each bound row is redrawn in the font path saved in SpHelper. A
 * tap packs the chosen FontItemModel into a new Bundle for TypeFaceDetailFragment.
 */
package com.sollalia.font.app.module.home

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldedex.base.arch.list.adapter.BaseViewHolder
import com.caldedex.base.arch.list.adapter.CommonAdapter
import com.caldedex.base.arch.list.adapter.OnItemClickListener
import com.caldedex.base.util.IntentStarter
import com.sollalia.font.app.BR
import com.sollalia.font.app.R
import com.sollalia.font.app.common.ListHelper
import com.sollalia.font.app.common.SpHelper
import com.sollalia.font.app.data.bean.FontItemModel
import com.sollalia.font.app.data.constant.IntentConstants
import com.sollalia.font.app.databinding.FragmentSearchResultBinding
import com.sollalia.font.app.module.base.MYBaseFragment
import com.sollalia.font.app.utils.TypefaceUtils
import com.sollalia.font.app.widget.ActionBarAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SearchResultFragment : MYBaseFragment<FragmentSearchResultBinding, SearchResultViewModel>() {

    /**
     * The arguments bundle becomes the view model's constructor parameter, so the fragment needs
     * arguments when it starts.
     */
    override val mViewModel: SearchResultViewModel by viewModel{ parametersOf(arguments) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.run {
            lifecycleOwner = this@SearchResultFragment
            viewModel = mViewModel
        }
        setActionBar()
        initAdapter()
        // Shows the interstitial keyed by search_result_interstitial_ad; the empty callback means
        // nothing waits on it.
        showInterstitialAd(requireActivity(), "search_result_interstitial_ad"){}
    }

    private fun setActionBar(){
        mViewBinding.actionBar.run {
            ActionBarAdapter.setViewBack(this){
                // Back closes the whole hosting activity, not just this fragment.
                activity?.finish()
            }
        }
    }

    private fun initAdapter(){
        mViewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            adapter = object : CommonAdapter<FontItemModel>(ListHelper.getSimpleItemCallback(), BR.viewModel, BR.onItemClickListener,
                onItemClickListener = object : OnItemClickListener<FontItemModel>{
                    override fun onItemClick(view: View, t: FontItemModel, position: Int) {
                        val bundle = Bundle()
                        // Sends the tapped item itself, keyed by INTENT_TYPEFACE_ITEM_MODEL.
                        bundle.putParcelable(IntentConstants.INTENT_TYPEFACE_ITEM_MODEL, t)
                        TypeFaceDetailFragment.start(this@SearchResultFragment, bundle)
                    }
                }){
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_font_listview
                }
                override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                    super.onBindViewHolder(holder, position)
                    // Runs after the base binding so that the font swap applies to the row's bound
                    // views; the font path is read again on every bind.
                    TypefaceUtils.replaceFont(holder.itemView, SpHelper.getFontPath(requireActivity()))
                }
            }
            (adapter as CommonAdapter<FontItemModel>).submitList(mViewModel.bundleFontResultList)
        }
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    companion object{
        /**
         * The caller supplies the result list inside bundle; any is passed unchanged to
         * IntentStarter.create.
         */
        fun start(any: Any, bundle: Bundle?){
            IntentStarter.create(any)
                .withData(bundle)
                .startFragment(SearchResultFragment::class.java)
        }
    }
}
