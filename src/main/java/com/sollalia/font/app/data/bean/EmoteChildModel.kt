/*
 * Wraps a list of EmoteResourceModel items in a PageInfo and makes it Parcelable by writing the
 * item count followed by each item, which CREATOR reads back in that order.
 */
package com.sollalia.font.app.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.sollalia.lib.wallpager.data.bean.PageInfo

data class EmoteChildModel(
    var items: List<EmoteResourceModel>
) : PageInfo(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Item count first, then each item written in place
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reading must mirror writeToParcel exactly: the count first, then that many items decoded
     * with EmoteResourceModel's CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<EmoteChildModel> {
        override fun createFromParcel(parcel: Parcel): EmoteChildModel {
            val count = parcel.readInt()
            val list = ArrayList<EmoteResourceModel>(count)
            var i = 0
            // A count of 0 skips the loop and yields an empty list.
            while (i != count) {
                list.add(EmoteResourceModel.CREATOR.createFromParcel(parcel))
                i++
            }
            return EmoteChildModel(list)
        }

        override fun newArray(size: Int): Array<EmoteChildModel?> {
            return arrayOfNulls(size)
        }
    }
}
