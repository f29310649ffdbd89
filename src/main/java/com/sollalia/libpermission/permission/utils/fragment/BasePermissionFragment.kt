/*
 * Base for headless permission fragments: once attached to its activity it starts the request, and
 * the activity result is handed to requestResult before clear removes the fragment.
 */
package com.sollalia.libpermission.permission.utils.fragment

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class BasePermissionFragment : Fragment() {


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requestPermission()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activity?.let { requestResult(it) }
        clear()
    }

    /**
     * 请求权限
     */
    abstract fun requestPermission()

    /**
     * 请求结果回调
     */
    abstract fun requestResult(activity: FragmentActivity)


    open fun clear() {
        // Looks a fragment up by the activity's localClassName, the tag subclasses add under; when
        // nothing carries that tag the remove is skipped.
        if (parentFragmentManager.findFragmentByTag(activity?.localClassName) != null) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
