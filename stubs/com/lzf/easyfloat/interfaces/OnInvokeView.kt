// Stand-in for EasyFloat's OnInvokeView (JitPack only): called with the float's inflated layout
// before it is shown.
package com.lzf.easyfloat.interfaces

import android.view.View

fun interface OnInvokeView {
    fun invoke(view: View)
}
