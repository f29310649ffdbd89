/*
 * Describes one font entry (label, URLs, content text, colour, image text and three flags) and
 * lets it pass through a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR only delegates to that constructor. Strings go through
 * writeString/readString, which carry null themselves. The three Boolean? fields each use a
 * presence flag and then 1 or 0, so null, false and true stay distinct. A new field must go into
 * the same position on both sides.
 */
package com.sollalia.font.app.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A plain construction starts the Boolean flags as false and the Strings as null.
 */
data class FontItemModel(
    var fontLabel: String? = null,
    var fontUrl: String? = null,
    var fontContent: String? = null,
    var fontContentDesc: String? = null,
    var fontContentType: Boolean? = false,
    var backGroundColor: String? = null,
    var fontImgView: String? = null,
    var fontImageDesc: String? = null,
    var downLoadFlag: Boolean? = false,
    var localFontUrl: String? = null,
    var unlockFlag: Boolean? = false

) : Parcelable {
    /**
     * Arguments are read left to right, and each Boolean reads its second int only when the flag
     * is 1. So false reads 1 then 0, giving false, and null reads a single 0, matching the writer.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fontLabel)
        parcel.writeString(fontUrl)
        parcel.writeString(fontContent)
        parcel.writeString(fontContentDesc)
        // Nullable booleans are written as a presence flag followed by 1/0
        val fontContentType = this.fontContentType
        if (fontContentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value is stored as an int because the flag layout above expects exactly one int
            // after a 1.
            parcel.writeInt(if (fontContentType) 1 else 0)
        }
        parcel.writeString(backGroundColor)
        parcel.writeString(fontImgView)
        parcel.writeString(fontImageDesc)
        val downLoadFlag = this.downLoadFlag
        if (downLoadFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (downLoadFlag) 1 else 0)
        }
        parcel.writeString(localFontUrl)
        val unlockFlag = this.unlockFlag
        if (unlockFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (unlockFlag) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FontItemModel> {
        override fun createFromParcel(parcel: Parcel): FontItemModel {
            // Reading is delegated to the Parcel constructor so the field order is defined in one
            // place.
            return FontItemModel(parcel)
        }

        override fun newArray(size: Int): Array<FontItemModel?> {
            return arrayOfNulls(size)
        }
    }

}
