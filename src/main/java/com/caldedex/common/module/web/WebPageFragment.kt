package com.caldedex.common.module.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.ColorInt
import com.caldedex.base.arch.BaseVMFragment
import com.caldedex.base.util.IntentStarter
import com.caldedex.common.databinding.FragmentWebPageBinding
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 应用内网页：页面可通过JS对象android调用[WebPageJNI]（关闭页面、状态栏高度、保存图片到相册）
 */
class WebPageFragment : BaseVMFragment<FragmentWebPageBinding, WebPageViewModel>(), WebPageViewModel.ViewModelAction {

    companion object {
        private const val KEY_URL = "web_page_url"
        private const val KEY_TITLE = "web_page_title"
        private const val KEY_FULL_SCREEN = "web_page_full_screen"
        private const val KEY_STATUS_BAR_COLOR = "web_page_status_bar_color"
        private const val KEY_SHOW_TOOLBAR = "web_page_show_toolbar"

        /**
         * @param isFullScreen 页面铺到状态栏下（网页可经getStatusHeight留出状态栏）
         * @param statusBarColor 状态栏颜色，为空时不改
         * @param isShowToolbar 是否显示带标题与返回的工具栏
         */
        fun start(
            any: Any,
            url: String,
            title: String,
            isFullScreen: Boolean = false,
            @ColorInt statusBarColor: Int? = null,
            isShowToolbar: Boolean = true
        ) {
            IntentStarter.create(any)
                .withData(KEY_URL, url)
                .withData(KEY_TITLE, title)
                .withData(KEY_FULL_SCREEN, isFullScreen)
                .withData(KEY_STATUS_BAR_COLOR, statusBarColor)
                .withData(KEY_SHOW_TOOLBAR, isShowToolbar)
                .startFragment(WebPageFragment::class.java)
        }
    }

    override val mViewModel: WebPageViewModel by viewModel()

    override fun isSupportToolbar(): Boolean {
        return arguments?.getBoolean(KEY_SHOW_TOOLBAR, true) ?: true
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewModel.setViewModelAction(this)
        val args = arguments ?: Bundle()
        mToolBar?.title = args.getString(KEY_TITLE)
        if (args.getBoolean(KEY_FULL_SCREEN, false)) {
            QMUIStatusBarHelper.translucent(requireActivity())
        }
        if (args.containsKey(KEY_STATUS_BAR_COLOR) && args.get(KEY_STATUS_BAR_COLOR) is Int) {
            requireActivity().window.statusBarColor = args.getInt(KEY_STATUS_BAR_COLOR)
        }
        mViewBinding.webview.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            addJavascriptInterface(WebPageJNI(requireActivity()), "android")
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    mViewBinding.webProgress.progress = newProgress
                    mViewBinding.webProgress.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                }
            }
            loadUrl(args.getString(KEY_URL) ?: "")
        }
    }

    override fun isNeedListenBackKey(): Boolean = true

    /**
     * 返回键先在网页内后退
     */
    override fun onBackKeyPress() {
        if (mViewBinding.webview.canGoBack()) {
            mViewBinding.webview.goBack()
        } else {
            onToolbarBackPress()
        }
    }

    override fun onDestroyView() {
        mViewBinding.webview.destroy()
        super.onDestroyView()
    }
}
