/*
 * Wraps a list of EmoteRootsModel entries and a urlPrefix string, and parcels them. The list is
 * written as a presence flag, a count, then each element's own writeToParcel output. The Parcel
 * constructor rebuilds it by calling EmoteRootsModel.CREATOR count times, so each element's
 * encoding stays defined in EmoteRootsModel.
 */
package com.sollalia.font.app.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description: 表情父类对象
 */
data class EmoteParentModel(
    var appFaceRoots: List<EmoteRootsModel> ?= null,
    var urlPrefix: String ?= null,
): Parcelable{
    /**
     * A present but empty list writes flag 1 and count 0, so it comes back as an empty list rather
     * than null.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else{
            val count = parcel.readInt()
            ArrayList<EmoteRootsModel>(count).apply {
                var index = 0

                repeat(count){
                    add(index++,EmoteRootsModel.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.appFaceRoots == null){
            parcel.writeInt(0)
        }else{
            val list = this.appFaceRoots as List<EmoteRootsModel>
            parcel.writeInt(1)
            parcel.writeInt(list.size)

            repeat(list.size) { index ->
                list[index].writeToParcel(parcel, flags)
            }
        }
        // urlPrefix is written after all elements, matching the constructor's read order.
        parcel.writeString(this.urlPrefix)

    }

    companion object CREATOR : Parcelable.Creator<EmoteParentModel> {
        override fun createFromParcel(parcel: Parcel): EmoteParentModel {
            return EmoteParentModel(parcel)
        }

        override fun newArray(size: Int): Array<EmoteParentModel?> {
            return arrayOfNulls(size)
        }
    }

}
