package com.caldedex.base.arch.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.caldedex.base.R
import com.caldedex.base.databinding.BaseFragmentContainLayoutBinding

class FragmentContainActivity : BaseFragmentActivity<BaseFragmentContainLayoutBinding>() {

    /**
     * Lazy so the intent is read only after the activity exists. The class name comes from the
     * "INTENT_FRAGMENT_NAME" extra.
     */
    override val fragment: Fragment by lazy{
        supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            getFragmentName()
        )
    }

    /**
     * The fragment in the container, which after recreation is the one the fragment manager
     * restored; before the first transaction runs, the new [fragment].
     */
    override fun getCurrFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.appRoot) ?: fragment
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be applied before super.onCreate inflates any views, or it has no effect
        // on them.
        if (intent != null && intent.hasExtra("IT_THEME")) {
            setTheme(intent.getIntExtra("IT_THEME", 0))
        }
        super.onCreate(savedInstanceState)
    }


    fun getFragmentName(): String {
        val fragmentName = if (intent != null) {
            intent.getStringExtra("INTENT_FRAGMENT_NAME")
        } else {
            null
        }
        // A missing fragment name fails immediately, since there is nothing to show.
        return fragmentName ?: throw RuntimeException()
    }

}
