/*
 * Wraps a list of FontItemModel for transfer through a Parcel. The writer emits a presence flag,
 * the count, and then each item through FontItemModel.writeToParcel. The Parcel constructor
 * reverses this with FontItemModel.CREATOR.
 */
package com.sollalia.font.app.data.bean

import android.os.Parcel
import android.os.Parcelable

data class FontResultModel(
    var list: MutableList<FontItemModel>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            FontItemModel.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the size and the items
        val list = this.list
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (model in list) {
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FontResultModel> {
        override fun createFromParcel(parcel: Parcel): FontResultModel {
            return FontResultModel(parcel)
        }

        override fun newArray(size: Int): Array<FontResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
