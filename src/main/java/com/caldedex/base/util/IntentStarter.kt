/*
 * Collects extras and flags in a builder, then starts either a given Activity or the fragment
 * host, resolving a Context from the stored source at start time. The extras are copied into each
 * Intent when it starts, so one builder can start several screens with the same data.
 */
package com.caldedex.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.caldedex.base.arch.fragment.FragmentContainActivity
import java.io.Serializable

/**
 * Starts screens from a Context (Activity, Application, ...) or a Fragment. startFragment shows the
 * fragment class in FragmentContainActivity (its name in the extra INTENT_FRAGMENT_NAME); the data
 * bundle becomes the fragment's arguments. From a context that is no Activity
 * the screen starts in a new task.
 */
class IntentStarter private constructor(private val from: Any) {

    companion object {
        private const val INTENT_FRAGMENT_NAME = "INTENT_FRAGMENT_NAME"

        @JvmStatic
        fun create(any: Any): IntentStarter = IntentStarter(any)
    }

    private val mData = Bundle()
    private var mFlags = 0

    fun withData(bundle: Bundle?): IntentStarter {
        // Keys already present are replaced, and a null bundle adds nothing.
        bundle?.let { mData.putAll(it) }
        return this
    }

    fun withData(key: String, value: Any?): IntentStarter {
        // Branch order matters. String is tested before CharSequence, and Bundle before
        // Parcelable, because each is also the broader type. Parcelable is tested before
        // Serializable for classes that are both. A null value is stored as a null String entry.
        when (value) {
            null -> mData.putString(key, null)
            is Boolean -> mData.putBoolean(key, value)
            is Int -> mData.putInt(key, value)
            is Long -> mData.putLong(key, value)
            is Float -> mData.putFloat(key, value)
            is Double -> mData.putDouble(key, value)
            is String -> mData.putString(key, value)
            is CharSequence -> mData.putCharSequence(key, value)
            is Bundle -> mData.putBundle(key, value)
            is Parcelable -> mData.putParcelable(key, value)
            is Serializable -> mData.putSerializable(key, value)
            else -> throw IllegalArgumentException("$key: ${value.javaClass.name} cannot go in an intent")
        }
        return this
    }

    fun withFlag(flag: Int): IntentStarter {
        // Flags accumulate by OR, so each flag added stays set until start.
        mFlags = mFlags or flag
        return this
    }

    fun startActivity(clazz: Class<out Activity>) {
        start(Intent(context(), clazz))
    }

    fun startFragment(clazz: Class<out Fragment>) {
        val intent = Intent(context(), FragmentContainActivity::class.java)
        intent.putExtra(INTENT_FRAGMENT_NAME, clazz.name)
        start(intent)
    }

    private fun context(): Context = when (from) {
        is Fragment -> from.requireContext()
        is Context -> from
        else -> throw IllegalArgumentException("cannot start a screen from ${from.javaClass.name}")
    }

    private fun start(intent: Intent) {
        intent.putExtras(mData)
        var flags = mFlags
        // Starting an activity from a context that is not an Activity, such as an Application,
        // requires FLAG_ACTIVITY_NEW_TASK, or the framework throws. A Fragment counts as starting
        // from its activity.
        if (from !is Fragment && from !is Activity) {
            flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        intent.addFlags(flags)
        if (from is Fragment) {
            from.startActivity(intent)
        } else {
            context().startActivity(intent)
        }
    }
}
