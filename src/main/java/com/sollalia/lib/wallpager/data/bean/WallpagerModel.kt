/*
 * Describes one wallpaper entry and flattens it into an Android Parcel so it can be passed between
 * components. writeToParcel emits the fields in a fixed order, and the nested Creator reads them
 * back in that same order through the CREATOR field. The two sides must change together. Each
 * nullable number and the boolean take a presence flag followed by the value.
 */
package com.sollalia.lib.wallpager.data.bean

import android.os.Parcel
import android.os.Parcelable

data class WallpagerModel(
        private val id: Int? = null,
        private val categoryId: Int? = null,
        val url: String? = null,
        var faceUrl: String? = null,
        private val deleted: Boolean? = false,
        private val addTime: Int? = null,
        private val lastTime: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null int writes only a 0 flag; otherwise a 1 flag then the value, so id 7 becomes 1,
        // 7.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        parcel.writeString(url)
        parcel.writeString(faceUrl)
        if (deleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans go through an int, so true writes 1, 1 and false writes 1, 0.
            parcel.writeInt(if (deleted) 1 else 0)
        }
        if (addTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addTime)
        }
        if (lastTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lastTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WallpagerModel> {
        override fun createFromParcel(parcel: Parcel): WallpagerModel {
            // Kotlin evaluates arguments left to right, so each flag read lines up with the write
            // order above, and the value read runs only when the flag is non-zero.
            return WallpagerModel(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WallpagerModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WallpagerModel> = Creator()
    }
}
