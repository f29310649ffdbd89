package com.sollalia.lib.skin.module.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import android.telecom.InCallService
import android.util.Log

import androidx.core.app.NotificationCompat

import com.anythink.china.activity.TransparentActivity
import com.google.gson.Gson
import com.sollalia.lib.skin.IMyAidlInterface
import com.sollalia.lib.skin.R
import com.sollalia.lib.skin.data.db.DaoCheckResulListener
import com.sollalia.lib.skin.data.db.SkinConfigEntity
import com.sollalia.lib.skin.module.receiver.HomeKeyEventBroadCastReceiver
import com.sollalia.lib.skin.module.receiver.PowerConnectionReceiver
import com.sollalia.lib.skin.module.skin.detail.SkinDetailFragment
import com.sollalia.lib.skin.utils.AppUtils
import com.sollalia.lib.skin.widget.VideoPlayerWrapper
import com.sollalia.libpermission.permission.utils.UsageAccessSettingsPermissionUtil
import com.sevenjz.colorpaper.utils.Coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * InCallService that also gets screen on/off and Home/Recent key callbacks, and uses them to show
 * or hide SkinFloat.
 */
class WQSkinService : InCallService(), ScreenListener.ScreenStateListener,
    HomeKeyEventBroadCastReceiver.HomeKeyCallBack {

    /**
     * Lazy, so the system service is looked up once, on first use, after applicationContext
     * exists.
     */
    private val mUsageStatsManager by lazy {
        applicationContext.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    }
    private var mHomeKeyEventBroadCastReceiver: HomeKeyEventBroadCastReceiver? = null
    private var mScreenListener: ScreenListener? = null
    private var myBinder: MyBinder? = null
    private var mVideoPlayerWrapper: VideoPlayerWrapper? = null
    private var screenOff = false
    val powerReceiver by lazy {
        PowerConnectionReceiver()
    }

    private var checkForegroundAppJob: Job? = null
    private var remoteConnection: MyServiceConnection? = null

    // Checks the foreground app once per second until the job is cancelled
    private fun pollForegroundApp(bean: SkinConfigEntity) {
        // Each call replaces checkForegroundAppJob, so the previous job is cancelled first; two
        // lookups of skinSwitchState answering one after another leave a single loop.
        checkForegroundAppJob?.cancel()
        checkForegroundAppJob = Coroutines.io {
            while (checkForegroundAppJob?.isCancelled != true) {
                // checkForegroundApp touches SkinFloat, so it runs on Main. Only the wait happens
                // on the IO coroutine.
                withContext(Dispatchers.Main) {
                    checkForegroundApp(bean)
                }
                delay(1000)
            }
        }
    }



    /**
     * Exact package-name match. A null foreName never matches.
     */
    private fun checkVxIsForegroundApp(foreName:String?) = "com.tencent.mm" ==  foreName
    private fun checkQqIsForegroundApp(foreName:String?) = "com.tencent.mobileqq" ==  foreName

    internal fun checkForegroundApp(bean: SkinConfigEntity) {
        Log.e("TAG","screenOff："+screenOff)
        // While the screen is off, nothing is checked and the float keeps its current state.
        if(screenOff) return

        // Needs usage-access permission. Polling only starts after skinSwitchState has confirmed
        // it.
        val topRunningTasksByEvent = AppUtils.getTopRunningTasksByEvent(mUsageStatsManager)
        val foreName = topRunningTasksByEvent?.packageName

        Log.e("TAG","foreName："+foreName +" qqSwitch: ${bean.qqSwitch} fapp:${checkQqIsForegroundApp(foreName)}" +
                " vxSwitch："+bean.vxSwitch +" fapp:${checkVxIsForegroundApp(foreName)}")
        // Shown only when the app in front has its switch on. Any other package, or null, hides
        // the float.
        if ((bean.qqSwitch && checkQqIsForegroundApp(foreName)) || ((bean.vxSwitch  && checkVxIsForegroundApp(foreName)))){
            SkinFloat.apply {
                // The first match creates the float. Later matches only re-show it, so it is never
                // created twice.
                if(!isCreated){
                    Log.e("TAG","SkinFloat1: ${!isCreated}")
                    createSkinFloat(this@WQSkinService)
                }else{
                    Log.e("TAG","SkinFloat2: ${isShow}")
                    if(!isShow){
                        show(this@WQSkinService)
                    }
                }
            }
        } else {
            SkinFloat.apply {
                if(isCreated && isShow){
                    hide(this@WQSkinService)
                }
            }
        }
    }

    /**
     * Null if a bind arrives before onCreate has run.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return myBinder
    }

    override fun onCreate() {
        super.onCreate()
        var powerFilter = IntentFilter()
        powerFilter.addAction(Intent.ACTION_POWER_CONNECTED)
        powerFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        powerFilter.addAction(Intent.ACTION_BATTERY_OKAY);
        powerFilter.addAction(Intent.ACTION_BATTERY_LOW);

        registerReceiver(powerReceiver, powerFilter)

        myBinder = MyBinder()
        mScreenListener = ScreenListener(this)
        mScreenListener?.begin(this)
        mHomeKeyEventBroadCastReceiver = HomeKeyEventBroadCastReceiver()
        mHomeKeyEventBroadCastReceiver?.registerReceiver(this)
        mHomeKeyEventBroadCastReceiver?.setHomeKeyCallBack(this)

        var pendingIntent = PendingIntent.getActivity(
            this,
            1,
            Intent(this, TransparentActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        );

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(
                "deamon", "deamon",
                NotificationManager.IMPORTANCE_LOW
            )
            val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.createNotificationChannel(mChannel)
            var notification = NotificationCompat.Builder(this, "deamon")
                .setAutoCancel(true)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentTitle(resources.getString(R.string.app_name))
                .setContentText(resources.getString(R.string.app_name) + "持续美化您的桌面")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentIntent(pendingIntent)
                .build()
            // Both branches use id 10, so the same foreground notification slot is used.
            startForeground(10, notification)
        } else {
            startForeground(10, Notification())
        }

        // Registers the power receiver again for more actions; unregisterPowerReceiver unregisters
        // it for both.
        registerPowerReceiver()

        // Starts polling straight away if the skin is in use and permission is granted.
        skinSwitchState(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only the first start command binds; later ones keep that binding.
        if (remoteConnection == null) {
            remoteConnection = MyServiceConnection(this)
            this.bindService(
                Intent(this, RemoteService::class.java),
                remoteConnection!!,
                Context.BIND_AUTO_CREATE
            )
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }
    override fun onDestroy() {
        checkForegroundAppJob?.cancel()
        remoteConnection?.let { unbindService(it) }
        if (mVideoPlayerWrapper != null) {
            mVideoPlayerWrapper?.onDestroy()
        }
        if (mScreenListener != null) {
            mScreenListener?.unregisterListener()
        }
        mHomeKeyEventBroadCastReceiver?.unRegisterReceiver(this)
        // From O, background startService is restricted. The new instance calls startForeground in
        // onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(Intent(this, WQSkinService::class.java));
        } else {
            startService(Intent(this, WQSkinService::class.java));
        }
        super.onDestroy()
        // The power receiver is unregistered here, for all the actions it was registered for.
        unregisterPowerReceiver()
    }

    private fun registerPowerReceiver() {
        val powerFilter = IntentFilter ()
        powerFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        powerFilter.addAction(Intent.ACTION_BATTERY_LOW)
        powerFilter.addAction(Intent.ACTION_BATTERY_OKAY)
        powerFilter.addAction(Intent.ACTION_POWER_CONNECTED)
        powerFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        powerFilter.addAction("VideoRechargeActivityOnDestroy")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(powerReceiver, powerFilter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(powerReceiver, powerFilter)
        }
    }

    private fun unregisterPowerReceiver(){
        unregisterReceiver(powerReceiver)
    }

    /**
     * basicTypes does nothing. The binder only gives onBind a non-null IBinder.
     */
    class MyBinder : IMyAidlInterface.Stub() {
        @Throws(RemoteException::class)
        override fun basicTypes(
            anInt: Int, aLong: Long, aBoolean: Boolean,
            aFloat: Float, aDouble: Double, aString: String
        ) {
        }
    }

    inner class MyServiceConnection(private val wqSkinService: WQSkinService) : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {}

        /**
         * On disconnect, RemoteService is started and bound again through this same connection,
         * which onDestroy unbinds.
         */
        override fun onServiceDisconnected(name: ComponentName) {
            this@WQSkinService.startService(Intent(wqSkinService, RemoteService::class.java))
            this@WQSkinService.bindService(
                Intent(wqSkinService, RemoteService::class.java),
                this,
                Context.BIND_AUTO_CREATE
            )
        }
    }



    /**
     * Home and Recent only hide the float. The next poll shows it again if QQ or WeChat is still
     * in front.
     */
    override fun onHomeKey() {
        hideSkinFloat()
    }

    override fun onRecentKey() {
        hideSkinFloat()
    }

    override fun onScreenOn() {
        screenOff = false
    }

    override fun onScreenOff() {
        screenOff = true
    }

    private fun hideSkinFloat() {
        SkinFloat.apply {
            if (isCreated && isShow) {
                hide(this@WQSkinService)
            }
        }
    }

    override fun skinSwitchState(isOpen: Boolean) {
        Log.e("TAG","WQSkinServer skinSwitchState："+isOpen + "  "+ UsageAccessSettingsPermissionUtil.checkPermission(this))
        if(isOpen){
            if(UsageAccessSettingsPermissionUtil.checkPermission(this)){
                // Stops any running loop before the async config lookup, so only one polling job
                // exists.
                checkForegroundAppJob?.cancel()
                checkForegroundAppJob = null
                SkinDetailFragment.getSkinConfig(this, object : DaoCheckResulListener<SkinConfigEntity> {
                    override fun result(entity: SkinConfigEntity?) {
                        Log.e("TAG",Gson().toJson(entity))
                        Log.e("TAG","used："+entity?.used)
                        entity?.apply {
                            // A null entity, or one not marked used, leaves polling stopped.
                            if(used){
                                SkinFloat.apply {
                                    Log.e("TAG","SkinFloat.isCreated："+isCreated)
                                    // An existing float gets the new video. Otherwise it is
                                    // created on the next matching poll.
                                    if(isCreated){
                                        changeSkinVideo(this@WQSkinService)
                                    }
                                }
                                pollForegroundApp(entity)
                            }
                        }
                    }
                })
            }
        }else{
            // Turning the skin off stops polling and dismisses the float entirely.
            checkForegroundAppJob?.cancel()
            checkForegroundAppJob = null
            SkinFloat.dismissSkinFloat()
        }
    }
}
