/*
 * Shows WallpagerBean items in a list screen built on MYBaseListFragment. It gets its view model
 * from Koin and its row adapter from createAdapter.
 */
package com.sollalia.lib.wallpager.module.wallpager.list

import android.os.Bundle
import android.view.View

import com.caldedex.base.arch.list.adapter.CommonAdapter
import com.caldedex.base.arch.list.createAdapter
import com.sollalia.lib.wallpager.BR
import com.sollalia.lib.wallpager.R
import com.sollalia.lib.wallpager.data.bean.WallpagerBean
import com.sollalia.lib.wallpager.databinding.FragmentWallpagerListviewBinding
import com.sollalia.lib.wallpager.module.base.MYBaseListFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class WallpagerListFragment :
    MYBaseListFragment<FragmentWallpagerListviewBinding, WallpagerListViewModel, WallpagerBean>() {
    override val mViewModel: WallpagerListViewModel by viewModel()

    /**
     * Each row inflates item_wallpager and is bound through the BR.viewModel variable.
     */
    override val mAdapter: CommonAdapter<WallpagerBean> =
        createAdapter(BR.viewModel, R.layout.item_wallpager)

    /**
     * Adds nothing of its own and only passes the call on to the base fragment.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
    }

    override fun onItemClick(view: View, t: WallpagerBean, position: Int) {
    }

}
