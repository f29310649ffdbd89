/*
 * Empty view model for the emote entry screen, adding nothing to its base.
 */
package com.sollalia.font.app.module.emotediy

import android.app.Application
import com.sollalia.font.app.module.base.MYBaseViewModel

class EmoteDIYViewModel(app: Application) : MYBaseViewModel(app) {

}
