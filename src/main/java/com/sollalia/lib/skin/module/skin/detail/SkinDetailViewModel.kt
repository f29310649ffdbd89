/*
 * Reads the detail page's arguments once, when the view model is created.
 */
package com.sollalia.lib.skin.module.skin.detail

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.sollalia.lib.skin.data.bean.WallpagerResourceModel
import com.sollalia.lib.skin.module.base.MYBaseViewModel

/**
 * The skin shown on the detail page and whether it is a live (video) one, from the page's
 * arguments.
 */
class SkinDetailViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(app) {

    /**
     * Null when the bundle has no value under this key.
     */
    val bundleWPResourceModel: WallpagerResourceModel? =
        bundle.getParcelable("intent_wallpager_resource_bean")

    /**
     * A missing key reads as false, so the skin is then treated as not live.
     */
    val oIsLiveSkin = MutableLiveData(bundle.getBoolean("intent_is_live_skin"))
}
