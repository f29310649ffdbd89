/*
 * Describes one emote resource group and makes it Parcelable: its ids, asset category name,
 * deletion flag, timestamps and the EmoteModel entries it holds. writeToParcel emits the scalar
 * fields with the same presence-flag scheme as EmoteModel, then the asset list as a flag, a count
 * and each EmoteModel's own bytes. The Parcel constructor reads these back in exactly that order.
 * Because nested items are read inline through EmoteModel.CREATOR, any change to EmoteModel's
 * layout shifts everything that follows in this parcel.
 */
package com.sollalia.font.app.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description: 表情资源数据
 */
data class EmoteResourceModel (
    var id: Int? = null,
    var categoryId: Int? = null,
    var assetCateoryId: Int? = null,
    var assetCateoryName: String? = null,
    var deleted:Boolean? = false,
    var addTime: Int? = null,
    var lastTime: Int? = null,
    var asset: List<EmoteModel>? = null,
) : Parcelable {

    /**
     * Kotlin evaluates constructor arguments left to right, which keeps each readInt paired with
     * the field it belongs to.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else  parcel.readInt(),
        if (parcel.readInt() == 0) null else  parcel.readInt(),
        if (parcel.readInt() == 0) null else  parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else  parcel.readInt() != 0, //Boolean
        if (parcel.readInt() == 0) null else  parcel.readInt(),
        if (parcel.readInt() == 0) null else  parcel.readInt(),
        if(parcel.readInt() == 0) null else{
            // For two assets the stream holds 1, then 2, then two EmoteModel encodings, each
            // consumed in turn by createFromParcel.
            val count = parcel.readInt()
            ArrayList<EmoteModel>(count).apply {
                var index = 0
                repeat(count){
                    add(index++,EmoteModel.CREATOR.createFromParcel(parcel))
                }
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.id == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(this.id!!)
        }

        if (this.categoryId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(this.categoryId!!)
        }

        if (this.assetCateoryId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(this.assetCateoryId!!)
        }

        parcel.writeString(this.assetCateoryName)

        // deleted encodes null as 0, false as 1,0 and true as 1,1, so all three states survive the
        // round trip.
        if (this.deleted == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(this.deleted!!) 1 else 0)
        }

        if (this.addTime == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(this.addTime!!)
        }

        if (this.lastTime == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(this.lastTime!!)
        }

        // asset is written last. A null list writes only 0 and is restored as null, not as an
        // empty list.
        if (this.asset == null){
            parcel.writeInt(0)
        }else{
            val list = this.asset as List<EmoteModel>
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            repeat(list.size) {index ->
                list[index].writeToParcel(parcel, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmoteResourceModel> {
        override fun createFromParcel(parcel: Parcel): EmoteResourceModel {
            return EmoteResourceModel(parcel)
        }

        override fun newArray(size: Int): Array<EmoteResourceModel?> {
            return arrayOfNulls(size)
        }
    }


}
