/*
 * Carries a list of WallpagerResourceModel items and moves it through a Parcel as a count followed
 * by each item in turn. The Parcel constructor and writeToParcel must keep that same layout, and
 * CREATOR is the static field Android looks up to rebuild instances.
 */
package com.sollalia.lib.skin.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.sollalia.lib.wallpager.data.bean.PageInfo

data class ResoureListResult(val items: List<WallpagerResourceModel>) : PageInfo(),
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            val list = ArrayList<WallpagerResourceModel>(size)
            repeat(size) {
                list.add(WallpagerResourceModel.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes only a 0 count, which the constructor reads back as an empty list.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResoureListResult> = Creator()
    }

    class Creator : Parcelable.Creator<ResoureListResult> {
        override fun createFromParcel(parcel: Parcel): ResoureListResult {
            return ResoureListResult(parcel)
        }

        override fun newArray(size: Int): Array<ResoureListResult?> {
            return arrayOfNulls(size)
        }
    }
}
