/*
 * GIF emote editor screen. For now it only binds itself and its view model into the layout and
 * wires the action bar's back button. Other screens open it through start, as EmoteDIYFragment
 * does.
 */
package com.sollalia.font.app.module.emotediy

import android.os.Bundle
import com.caldedex.base.util.IntentStarter
import com.sollalia.font.app.databinding.FragmentNewGifEmoteBinding
import com.sollalia.font.app.module.base.MYBaseFragment
import com.sollalia.font.app.widget.ActionBarAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewGifEmoteFragment : MYBaseFragment<FragmentNewGifEmoteBinding, NewGifEmoteViewModel>() {
    override val mViewModel: NewGifEmoteViewModel by viewModel()

    companion object {
        // from is passed straight to IntentStarter.create, and a null bundle is allowed. The
        // fragment class is handed over rather than an instance.
        fun start(from: Any, bundle: Bundle? = null) {
            IntentStarter.create(from)
                .withData(bundle)
                .startFragment(NewGifEmoteFragment::class.java)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        setActionBar()
    }

    private fun setActionBar() {
        val actionBar = mViewBinding.actionBar
        ActionBarAdapter
            .setViewBack(actionBar) {
                // Back finishes the whole host activity. The safe call skips this if the fragment
                // is already detached.
                activity?.finish()
            }
    }

    override fun isSupportToolbar() = false
}
