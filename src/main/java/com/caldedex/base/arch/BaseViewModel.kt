/*
 * Gives view models one way to start work, a Coroutine in viewModelScope, and one channel back to
 * the screen, mPageState. The base activity and fragment observe that channel.
 */
package com.caldedex.base.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caldedex.base.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

/**
 * View model base: runs work off the main thread through execute/executeWithPageState and reports
 * the page state to its screen. Registers on the EventBus when isNeedEventBus() says so.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Only setState writes it, and only screens in this module observe it.
     */
    internal val mPageState = MutableLiveData<PageState>()

    init {
        // Runs in the base constructor, before subclass properties are initialised, so an override
        // of isNeedEventBus must not read subclass state.
        if (isNeedEventBus()) {
            EventBus.getDefault().register(this)
        }
    }

    open fun isNeedEventBus(): Boolean = false

    /**
     * Hook every execute passes its Coroutine through, e.g. to handle HTTP errors in one place.
     */
    open fun <T> Coroutine<T>.commonCoroutineCallback() {}

    fun <T> execute(block: suspend CoroutineScope.() -> T): Coroutine<T> {
        // The hook is applied before returning, so it sees every Coroutine started here.
        return Coroutine(viewModelScope, block = block).apply { commonCoroutineCallback() }
    }

    /**
     * As execute, with the page state LOADING while it runs, then NORMAL or ERROR (set before the
     * callbacks run, so they may change it).
     */
    fun <T> executeWithPageState(block: suspend CoroutineScope.() -> T): Coroutine<T> {
        // LOADING is set synchronously, before the work starts.
        setStateLoading()
        return Coroutine(viewModelScope, { setStateNormal() }, { setState(PageStateType.ERROR) }, block)
            .apply { commonCoroutineCallback() }
    }

    fun setStateNormal() = setState(PageStateType.NORMAL)

    fun setStateLoading() = setState(PageStateType.LOADING)

    internal fun setState(type: PageStateType, loadType: LoadType = LoadType.FETCH) {
        // value rather than postValue: the state changes at once, and the caller must be on the
        // main thread.
        mPageState.value = PageState(type, loadType)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters only when registered, matching the conditional register in init.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
