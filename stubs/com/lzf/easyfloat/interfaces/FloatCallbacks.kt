// Stand-in for EasyFloat's callback builder (JitPack only): registerCallback { createResult { } }
// learns whether the float window was created.
package com.lzf.easyfloat.interfaces

import android.view.View

class FloatCallbacks {
    internal var createResult: ((isCreated: Boolean, msg: String?, view: View?) -> Unit)? = null

    fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
        createResult = action
    }
}
