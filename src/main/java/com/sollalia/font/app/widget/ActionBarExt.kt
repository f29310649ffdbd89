package com.sollalia.font.app.widget

/**
 * Extension form of ActionBarAdapter.setViewBack for screens that call it on the bar.
 */
fun ActionBar.setViewBack(action: () -> Unit) = ActionBarAdapter.setViewBack(this, action)
