/*
 * Holds a list of wallpaper resource models, written to the parcel as a count followed by each
 * model inline. Only items is parcelled. The inherited PageInfo fields are neither written nor
 * read, so a recreated instance keeps their null defaults.
 */
package com.sollalia.lib.wallpager.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ResoureListResult(val items : List<WallpagerResourceModel>): PageInfo(),Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<ResoureListResult> {
        override fun createFromParcel(parcel: Parcel): ResoureListResult {
            // The count is read first so that exactly that many models are read back. For example,
            // 3 is followed by three model records.
            val size = parcel.readInt()
            val item = ArrayList<WallpagerResourceModel>(size)
            for(i in 0 until size){
                item.add(WallpagerResourceModel.CREATOR.createFromParcel(parcel))
            }
            return ResoureListResult(
               item
            )
        }

        override fun newArray(size: Int): Array<ResoureListResult?> {
            return arrayOfNulls(size)
        }
    }
}
