/*
 * Holds three optional strings and an optional integer face. It writes them to a Parcel in a fixed
 * field order, and the Parcel constructor reads them back in that same order.
 */
package com.sollalia.lib.skin.data.bean

import android.os.Parcel
import android.os.Parcelable

data class WXItemModel(
    var name: String? = null,
    var content: String? = null,
    var time: String? = null,
    var face: Int? = null
) : Parcelable {
    /**
     * Arguments evaluate left to right, so the reads follow writeToParcel's order; face arrives as
     * a flag, where 0 means null, followed by its value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(content)
        parcel.writeString(time)
        // face = 7 is written as 1 then 7. A null face writes only 0, so the reader makes no
        // second read.
        face?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WXItemModel> = Creator()
    }

    class Creator : Parcelable.Creator<WXItemModel> {
        override fun createFromParcel(parcel: Parcel): WXItemModel {
            return WXItemModel(parcel)
        }

        override fun newArray(size: Int): Array<WXItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
