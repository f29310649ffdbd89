// Stand-in for com.sevenjz.colorpaper.utils.Coroutines (a helper of another app, not a library):
// launches a block on the IO dispatcher and returns its Job, as WQSkinService's polling calls it.
package com.sevenjz.colorpaper.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Coroutines {
    fun io(block: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScope(Dispatchers.IO).launch(block = block)
}
