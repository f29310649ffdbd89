// Stand-in for the Anko helpers the code uses (org.jetbrains.anko:anko-commons, served on JCenter
// only, which is gone): startActivity with extras, dip, backgroundResource, textColorResource.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import java.io.Serializable

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    // Every value goes in as Serializable. Anko's also puts Parcelable, Bundle and array values by
    // their type.
    for ((key, value) in params) intent.putExtra(key, value as Serializable?)
    startActivity(intent)
}

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

var View.backgroundResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(value) = setBackgroundResource(value)

var TextView.textColorResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(value) = setTextColor(context.resources.getColor(value, context.theme))
