/*
 * Loads the font entries of one category from a JSON file bundled in the app's assets. The
 * constructor reads the category number from its Bundle. loadList, the base list view model's
 * loader, uses that number to choose a file, parses it with Gson into a FontResultModel and
 * returns its list. Numbers outside 0 to 4 give an empty list.
 */
package com.sollalia.font.app.module.home

import android.app.Application
import android.os.Bundle
import com.google.gson.Gson
import com.sollalia.font.app.data.bean.FontItemModel
import com.sollalia.font.app.data.bean.FontResultModel
import com.sollalia.font.app.data.constant.IntentConstants
import com.sollalia.font.app.module.base.MYBaseListViewModel
import com.sollalia.font.app.utils.Utils
import timber.log.Timber

class TypeFaceListViewModel(private var app: Application,bundle:Bundle) : MYBaseListViewModel<FontItemModel>(app) {


    /**
     * This defaults to 0 when the key is absent, so such a bundle shows katong.json.
     */
    private var bundleTypeFaceIndex = 0

    init {
        bundleTypeFaceIndex =
            bundle.getInt(IntentConstants.INTENT_TYPEFACE_LIST_TYPE, 0)
    }

    override suspend fun loadList(): List<FontItemModel> {


        // For example, 3 reads yuanti.json, while -1 or 5 fall through to else.
        return when (bundleTypeFaceIndex) {
            0 -> {
                val data = Gson().fromJson(
                    Utils.getAssetJsonData(app, "katong.json"),
                    FontResultModel::class.java
                )
                Timber.e(Gson().toJson(data.list))
                // Each file case throws if the parsed JSON has no list. This case also logs the
                // list before returning it.
                return data.list!!
            }
            1 -> {
                Gson().fromJson(
                    Utils.getAssetJsonData(app, "haibao.json"),
                    FontResultModel::class.java
                ).list!!
            }
            2 -> {
                Gson().fromJson(
                    Utils.getAssetJsonData(app, "shouxie.json"),
                    FontResultModel::class.java
                ).list!!
            }
            3 -> {
                Gson().fromJson(
                    Utils.getAssetJsonData(app, "yuanti.json"),
                    FontResultModel::class.java
                ).list!!
            }
            4 -> {
                Gson().fromJson(
                    Utils.getAssetJsonData(app, "shoushu.json"),
                    FontResultModel::class.java
                ).list!!
            }
            else -> {
                // This case returns no rows and reads no file.
                emptyList()
            }


        }
    }

}
