/*
 * Shows a search screen with a four-column grid of fixed tag labels and a search box. Tapping a
 * tag posts its position as an event and closes the host activity. Submitting a query parses the
 * bundled font list from assets and keeps the entries whose label contains the text. It then opens
 * a result screen with the matches, or shows a toast when there are none.
 */
package com.sollalia.font.app.module.home

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager

import com.caldedex.base.arch.list.adapter.BaseViewHolder
import com.caldedex.base.arch.list.adapter.CommonAdapter
import com.caldedex.base.arch.list.adapter.OnItemClickListener
import com.caldedex.base.ktx.toast
import com.caldedex.base.util.IntentStarter
import com.google.gson.Gson
import com.sollalia.font.app.BR
import com.sollalia.font.app.R
import com.sollalia.font.app.common.ListHelper
import com.sollalia.font.app.common.SpHelper
import com.sollalia.font.app.data.bean.FontItemModel
import com.sollalia.font.app.data.bean.FontResultModel
import com.sollalia.font.app.data.constant.IntentConstants
import com.sollalia.font.app.data.event.TabHomeTypeFaceClickEvent
import com.sollalia.font.app.databinding.FragmentSearchTypefaceBinding
import com.sollalia.font.app.module.base.MYBaseFragment
import com.sollalia.font.app.utils.TypefaceUtils
import com.sollalia.font.app.utils.Utils
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class SearchTypeFaceFragment : MYBaseFragment<FragmentSearchTypefaceBinding, SearchTypeFaceViewModel>() {

    override val mViewModel: SearchTypeFaceViewModel by viewModel()

    /**
     * The click handler sends only the index into this list, not the label, so reordering the list
     * changes which position each tag reports.
     */
    private val mSearchTypeList = listOf("卡通", "海报", "手写", "圆体", "手书")

    override fun isSupportToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.page = this
        // Adds a 30 dp top inset, converted to pixels for the current display.
        mViewBinding.layoutCont.setPadding(0, QMUIDisplayHelper.dp2px(activity, 30), 0, 0)
        initAdapter()
        initEditEvent()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the result screen calls showInterstitialAd
        // again; the completion callback does nothing.
        showInterstitialAd(requireActivity(), "search_page_interstitial_ad") {}
    }

    private fun initAdapter() {
        mViewBinding.recycleView.layoutManager = GridLayoutManager(activity, 4)
        mViewBinding.recycleView.adapter = object : CommonAdapter<String>(
            ListHelper.getSimpleItemCallback(), BR.viewModel, BR.onItemClickListener,
            onItemClickListener = object : OnItemClickListener<String> {
                override fun onItemClick(view: View, data: String, position: Int) {
                    // Only the position is posted and the tapped label is ignored; the activity
                    // finishes right after posting.
                    EventBus.getDefault().post(TabHomeTypeFaceClickEvent(position))
                    activity?.finish()
                }
            }
        ) {
            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                // The base binding runs first and the font swap after it, so every rebind applies
                // the saved font path, including rebinds of recycled holders.
                super.onBindViewHolder(holder, position)
                TypefaceUtils.replaceFont(
                    holder.itemView,
                    SpHelper.getFontPath(
                        requireActivity()
                    )
                )
            }

            override fun getLayoutId(viewType: Int): Int = R.layout.item_tags_gridview
        }
        (mViewBinding.recycleView.adapter as CommonAdapter<String>).submitList(mSearchTypeList)
    }

    private fun initEditEvent() {
        mViewBinding.edSearchCont.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val cont = mViewBinding.edSearchCont.text.toString()
                searchTypeFace(cont)
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            return@setOnEditorActionListener false
        }
    }

    fun onClickCancel(view: View) {
        activity?.finish()
    }

    /**
     * 搜索字体
     */
    private fun searchTypeFace(cont: String) {
        // Filled inside the executed block and read in onSuccess, so the block must finish before
        // that callback runs.
        val searchList = arrayListOf<FontItemModel>()
        mViewModel.executeWithPageState {
            // The whole asset file is reread and parsed on every search; nothing is cached.
            val json = Gson().fromJson(
                Utils.getAssetJsonData(this@SearchTypeFaceFragment.activity, "data.json"),
                FontResultModel::class.java
            )
            json.list?.forEach {
                // Case-sensitive substring test: the query "ab" matches the label "xaby". An empty
                // query matches every item with a non-null label, and an item with a null label
                // never matches.
                if (it.fontLabel?.contains(cont) == true) {
                    searchList.add(it)
                }
            }
        }.onSuccess {
            // Matches travel as a Parcelable array list in the bundle; the empty case shows a
            // toast from a launched coroutine.
            if (searchList.size > 0) {
                Timber.e(Gson().toJson(searchList))
                val bundle = Bundle().apply {
                    putParcelableArrayList(
                        IntentConstants.INTENT_SEARCH_TYPEFACE_LIST,
                        searchList
                    )
                }
                SearchResultFragment.start(this@SearchTypeFaceFragment, bundle)
            } else {
                launch { toast("没有搜索到你想要的结果") }
            }
        }.onError {
            // Failures are only logged; no message reaches the user.
            Timber.e("search error")
        }
    }

    companion object {
        /**
         * Opens this fragment through IntentStarter from the given caller and attaches the
         * optional bundle.
         */
        fun start(any: Any, bundle: Bundle? = null) {
            IntentStarter.create(any).withData(bundle).startFragment(SearchTypeFaceFragment::class.java)
        }
    }
}
