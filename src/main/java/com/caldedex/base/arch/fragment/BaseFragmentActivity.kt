/*
 * Places the subclass's fragment in the R.id.appRoot container when the activity starts without
 * saved state, first giving it the intent's extras as arguments if it has none. With saved state
 * it makes no transaction. The toolbar support flag is off.
 */
package com.caldedex.base.arch.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.caldedex.base.R
import com.caldedex.base.arch.BaseActivity

abstract class BaseFragmentActivity<T : ViewBinding> : BaseActivity<T>() {

    abstract val fragment: Fragment?

    private var mFragment: Fragment? = null

    private fun addActivityIntentData(): Fragment? {
        mFragment = fragment
        if (mFragment == null) return null
        val arguments = mFragment?.arguments
        if (intent != null && arguments == null) {
            mFragment!!.arguments = intent.extras
        }
        return mFragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // Throws if the subclass's fragment is null.
            val fragment = addActivityIntentData()!!
            if (!fragment.isAdded) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.appRoot, fragment)
                transaction.commit()
            }
        }
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

}
