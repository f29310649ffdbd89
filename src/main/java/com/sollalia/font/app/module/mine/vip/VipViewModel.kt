/*
 * Loads the VIP product list through mainApi and exposes the chosen product and payment channel as
 * LiveData for the page. loadGoodList sends a request built from the device id, getPacketSha,
 * platform, channel and version code. On success it marks default products as selected and
 * publishes them, scales prices down, then stores the list in mGoodList. The registered
 * ViewModelAction is told whether loading succeeded, so setViewModelAction has to be called before
 * loading for that result to arrive.
 */
package com.sollalia.font.app.module.mine.vip

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.caldedex.base.util.DevicesIdUtils
import com.caldedex.common.CaldeDexApplication
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.data.bean.BaseReq
import com.caldedex.common.data.bean.GoodInfo
import com.caldedex.common.data.bean.LoginResp
import com.caldedex.common.data.bean.PayChannel
import com.caldedex.common.net.MainApi
import com.caldedex.common.util.ChannelUtil
import com.google.gson.Gson
import com.sollalia.font.app.module.base.MYBaseViewModel

import org.koin.java.KoinJavaComponent

import timber.log.Timber

class VipViewModel constructor(
    application: Application,
    private val mainApi: MainApi) : MYBaseViewModel(application) {
    private val mUser: LoginResp? = CaldeDexLib.getUserInfo(application)
    private var mViewModelAction : ViewModelAction? = null;

    val oSelectGood = MutableLiveData<GoodInfo>()
    var mGoodList: List<GoodInfo>? = null
    /**
     * Starts as WEPAY and changes only through onClickSelectPayChannel.
     */
    val oPayChannel = MutableLiveData<PayChannel>(PayChannel.WEPAY)

    /**倒计时数据*/
    val oCountDownGoodInfo = MutableLiveData<GoodInfo>();

    fun onClickSelectPayChannel(payChannel: PayChannel) {
        oPayChannel.value = payChannel
    }

    fun loadGoodList(){
        // Throws ClassCastException unless the injected Application is an CaldeDexApplication.
        val application = KoinJavaComponent.inject<Application>(Application::class.java).value as CaldeDexApplication
        executeWithPageState {
            mainApi.getProductInfos(
                BaseReq(
                    DevicesIdUtils.getDeviceId(app),
                    application.getPacketSha(),
                    "ANDROID",
                    ChannelUtil.getUmengChannel(app),
                    application.getVersionCode()
                )
            )
        }.onSuccess { data ->
            Timber.e("*****获取会员数据*****")
            Timber.e(Gson().toJson(data))
            // If several products are flagged default, each gets selected = true, but the LiveData
            // values end up holding the last one.
            data?.forEachIndexed{idx,item ->
                if (item.isDefault == true){
                    item.selected = true
                    oSelectGood.value = item
                    oCountDownGoodInfo.value = item
                }
                // Prices arrive scaled by 10000, so a stored 190000 becomes 19 here; the list is
                // rebuilt from a fresh response on each load, so values are divided once per
                // fetched item.
                item.originalPrice = item.originalPrice?.div(10000)
                item.realPrice = item.realPrice.div(10000)
            }
            mGoodList = data
            mViewModelAction?.loadGoodListFinish(true)
        }.onError {
            // mGoodList keeps its previous contents on failure.
            mViewModelAction?.loadGoodListFinish(false)
        }
    }

    fun setViewModelAction(viewModelAction: ViewModelAction){
        this.mViewModelAction = viewModelAction
    }

    interface ViewModelAction {
        fun loadGoodListFinish(success: Boolean)
    }
}
