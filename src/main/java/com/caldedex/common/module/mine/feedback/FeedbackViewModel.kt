/*
 * Holds the feedback form as LiveData, then validates and submits it. onClickSubmit checks the
 * fields in a fixed order: type, content, email presence, then email format. It shows a toast at
 * the first failure, and a missing type also asks the registered ViewModelAction to open the type
 * picker. A valid form is sent through mainApi.feedback inside executeWithPageState. On success it
 * shows a toast and calls onSubmitSuccess; on failure it only shows a toast.
 */
package com.caldedex.common.module.mine.feedback

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.caldedex.base.arch.BaseViewModel
import com.caldedex.base.coroutine.Coroutine
import com.caldedex.base.ktx.longToast
import com.caldedex.base.ktx.toast
import com.caldedex.base.util.DevicesIdUtils
import com.caldedex.common.ICaldeDexParamsProvider
import com.caldedex.common.data.bean.FeedBackReq
import com.caldedex.common.net.MainApi
import com.caldedex.common.util.ChannelUtil
import com.caldedex.common.util.Utils

class FeedbackViewModel(
    val app: Application,
    val mainApi: MainApi
) : BaseViewModel(app) {

    val oContent = MutableLiveData("")
    val oEmail = MutableLiveData("")
    /**
     * 0 means no type has been selected yet; the fragment's picker stores the chosen type here.
     */
    val oType = MutableLiveData(0)
    private var mViewModelAction: ViewModelAction? = null

    fun onClickSubmit(view: View) {
        if (oType.value == 0) {
            app.longToast("请选择问题类型")
            mViewModelAction?.onShowQuestionTypeDialog()
            return
        }
        if (oContent.value.isNullOrEmpty()) {
            app.longToast("请输入你要反馈的内容或问题~")
            return
        }
        // Presence is checked before format, so an empty address gets its own message.
        if (oEmail.value.isNullOrEmpty()) {
            app.longToast("请输入邮箱地址~")
            return
        }
        if (Utils.isEmail(oEmail.value).not()) {
            app.longToast("请输入正确的邮箱地址~")
            return
        }
        // The Application must implement ICaldeDexParamsProvider, or these casts throw
        // ClassCastException.
        executeWithPageState(block = {
            mainApi.feedback(
                FeedBackReq(
                    (app as ICaldeDexParamsProvider).getVersionCode(),
                    ChannelUtil.getUmengChannel(app),
                    (app as ICaldeDexParamsProvider).getPacketSha(),
                    "ANDROID",
                    DevicesIdUtils.getDeviceId(app),
                    oEmail.value,
                    oContent.value,
                    oType.value.toString()
                )
            )
        }).onSuccess {
            app.toast("提交成功，感谢您的反馈")
            // With the fragment registered, this leads to its onToolbarBackPress.
            mViewModelAction?.onSubmitSuccess()
        }.onError {
            app.longToast("提交失败，请稍后再试")
        }
    }

    fun setViewModelAction(action: ViewModelAction) {
        mViewModelAction = action
    }

    /**
     * Implemented by the fragment so the view model can drive UI actions without holding a view
     * reference of its own type.
     */
    interface ViewModelAction {
        fun onSubmitSuccess()

        fun onShowQuestionTypeDialog()
    }
}
