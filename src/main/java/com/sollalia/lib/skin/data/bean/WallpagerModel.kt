/*
 * Describes a wallpaper record with two optional ids, two URLs, a deleted flag and two integer
 * times, and copies it through a Parcel. Each nullable non-string field is written as a presence
 * flag followed by its value, while the URLs use the Parcel's string encoding. The constructor
 * must read the seven fields in exactly the order writeToParcel writes them.
 */
package com.sollalia.lib.skin.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 说明：壁纸实体
 */
data class WallpagerModel(
    var id: Int? = null,
    var categoryId: Int? = null,
    var url: String? = null,
    var faceUrl: String? = null,
    var deleted: Boolean? = false,
    var addTime: Int? = null,
    var lastTime: Int? = null
) : Parcelable {
    /**
     * Arguments evaluate left to right, so each flag is read just before its value; a 0 flag
     * yields null and skips the value read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        categoryId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(url)
        parcel.writeString(faceUrl)
        // deleted = true is written as 1, 1 and false as 1, 0; the reader maps any nonzero second
        // int to true.
        deleted?.let {
            parcel.writeInt(1)
            parcel.writeInt((if (it) 1 else 0))
        } ?: parcel.writeInt(0)
        addTime?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        lastTime?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WallpagerModel> = Creator()
    }

    class Creator : Parcelable.Creator<WallpagerModel> {
        override fun createFromParcel(parcel: Parcel): WallpagerModel {
            return WallpagerModel(parcel)
        }

        override fun newArray(size: Int): Array<WallpagerModel?> {
            return arrayOfNulls(size)
        }
    }
}
