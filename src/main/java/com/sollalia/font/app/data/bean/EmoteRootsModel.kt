/*
 * Carries an emote group, with its nested child packages, across an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order, so the two must change together. The nullable Int fields and the list use a 0/1 presence
 * flag. The list then writes its size, and each EmoteChildModel writes its own record, which
 * EmoteChildModel.CREATOR reads back.
 */
package com.sollalia.font.app.data.bean

import android.os.Parcel
import android.os.Parcelable

data class EmoteRootsModel(
    var id: Int? = null,
    var name: String? = null,
    var typeId: Int? = null,
    var facePackages: MutableList<EmoteChildModel>? = null,
    var urlPrefix: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        val typeId = this.typeId
        if (typeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeId)
        }
        val facePackages = this.facePackages
        if (facePackages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many child records to
            // consume; two children give 1, 2, then two child records.
            parcel.writeInt(facePackages.size)
            for (model in facePackages) {
                model.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(urlPrefix)
    }

    /**
     * 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmoteRootsModel> {
        override fun createFromParcel(parcel: Parcel): EmoteRootsModel {
            // Named arguments are evaluated in the order written, so the reads here follow the
            // write order; an id of 5 is read as flag 1 and then 5.
            return EmoteRootsModel(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString(),
                typeId = if (parcel.readInt() == 0) null else parcel.readInt(),
                facePackages = if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    EmoteChildModel.CREATOR.createFromParcel(parcel)
                },
                urlPrefix = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<EmoteRootsModel?> {
            return arrayOfNulls(size)
        }
    }
}
