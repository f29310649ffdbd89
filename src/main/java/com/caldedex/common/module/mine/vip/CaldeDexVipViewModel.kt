/*
 * Loads the goods that can be bought on the VIP page and holds the current selection. loadGoodList
 * builds a request from device, package, channel and version data and fetches the product list
 * through MainApi. It then marks the default good as selected, scales both prices down, stores the
 * list in mGoodList and reports the outcome through mLoadGoodListFinishAction. The fragment sets
 * that callback and reads mGoodList and oSelectGood.
 */
package com.caldedex.common.module.mine.vip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.caldedex.base.util.DevicesIdUtils
import com.caldedex.common.CaldeDexApplication
import com.caldedex.common.data.bean.BaseReq
import com.caldedex.common.data.bean.GoodInfo
import com.caldedex.common.module.base.CaldeDexViewModel
import com.caldedex.common.net.MainApi
import com.caldedex.common.util.ChannelUtil
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * The base-class Application and the MainApi below come from Koin, so both must be registered
 * there before this view model is built.
 */
abstract class CaldeDexVipViewModel protected constructor() : CaldeDexViewModel(KoinJavaComponent.get(Application::class.java)) {

    companion object

    val oSelectGood = MutableLiveData<GoodInfo>()

    private val mainApi: MainApi = KoinJavaComponent.get(MainApi::class.java)

    var mGoodList: List<GoodInfo>? = null

    var mLoadGoodListFinishAction: ((isSuccess: Boolean) -> Unit)? = null
    var mBackAction: (() -> Unit)? = null

    open fun loadGoodList() {
        // The cast requires the Koin Application to be a CaldeDexApplication and throws
        // ClassCastException otherwise.
        val app = KoinJavaComponent.inject<Application>(Application::class.java).value as CaldeDexApplication
        fun getBaseReq(): BaseReq = BaseReq(
            deviceId = DevicesIdUtils.getDeviceId(this.app),
            appKey = app.getPacketSha(),
            appSystem = "ANDROID",
            channel = ChannelUtil.getUmengChannel(this.app),
            versionCode = app.getVersionCode()
        )

        executeWithPageState(
            block = {
                mainApi.getProductInfos(getBaseReq())
            }).onSuccess {
            // A null list skips this loop but is still stored and reported as success. If several
            // goods are flagged as default, each one is marked selected and oSelectGood ends on
            // the last.
            it?.forEach { good ->
                if (good.isDefault == true) {
                    good.selected = true
                    oSelectGood.value = good
                }
                // Both prices are divided by 10000 in place, so 300000 becomes 30. A null original
                // price stays null.
                good.originalPrice = good.originalPrice?.div(10000)
                good.realPrice = good.realPrice / 10000
            }
            mGoodList = it
            mLoadGoodListFinishAction?.invoke(true)
        }.onError {
            // Failures are logged with the full stack trace and reported as false, which the
            // fragment turns into a toast and closing the page.
            Timber.e("loadGoodList error: ${it.stackTraceToString()}")
            mLoadGoodListFinishAction?.invoke(false)
        }
    }
}
