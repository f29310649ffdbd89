/*
 * Subclasses IndicatorDrawable, passes the context through and adds nothing.
 */
package com.sollalia.font.app.widget

import android.content.Context

import com.caldedex.base.widget.itab.IndicatorDrawable

class CartoonIndicatorDrawable(context: Context) : IndicatorDrawable(context){
}
