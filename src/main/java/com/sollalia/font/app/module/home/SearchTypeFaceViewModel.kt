/*
 * View model for the search page that adds nothing to its base.
 */
package com.sollalia.font.app.module.home

import android.app.Application

import com.sollalia.font.app.module.base.MYBaseViewModel

class SearchTypeFaceViewModel(app: Application) : MYBaseViewModel(app)
