package com.caldedex.common.module.web

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.caldedex.base.ktx.toast
import com.caldedex.base.util.DeviceUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class WebPageJNI(private val activity: Activity) {

    //关闭Activity
    @JavascriptInterface
    @Keep
    fun close(){
        activity.finish()
    }

    //获取状态栏高度
    @JavascriptInterface
    @Keep
    fun getStatusHeight():Int{
        return QMUIDisplayHelper.getStatusBarHeight(activity)
    }

    //保存图片到相册
    @JavascriptInterface
    @Keep
    fun saveImageToGallery(url : String){
        // Glide loads the image asynchronously, so the toast reports the outcome only after the
        // download finishes or fails.
        // JS-bridge calls arrive on the JavaBridge thread, and Glide's into() must run on the main
        // thread.
        activity.runOnUiThread {
        Glide.with(activity)
            .asBitmap()
            .load(url)
            .into(object : SimpleTarget<Bitmap>(){
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The file name is the current time in milliseconds, so saves made at
                    // different times do not share a name.
                    DeviceUtil.saveImageToGallery(resource, activity, "webview", System.currentTimeMillis().toString())
                    activity.toast("图片已保存至相册")
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    activity.toast("图片保存失败")
                }
            })
        }
    }
}
