/*
 * Holds one emote entry and flattens it into an Android Parcel so it can travel between
 * components. Each nullable Int or Boolean is written as a 1/0 presence flag followed by its
 * value, while url goes through writeString. The Parcel constructor reads the same fields in the
 * same order, so writeToParcel and the constructor must change together.
 */
package com.sollalia.font.app.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description: 表情数据
 */
data class EmoteModel(
    var id: Int? = null,
    var categoryId: Int? = null,
    var url: String? = null,
    var deleted:Boolean? = false,
    var addTime: Int? = null,
    var lastTime: Int? = null,
) : Parcelable{
    /**
     * Reads flag-then-value pairs in field order: flag 1 then 42 gives id = 42, while flag 0
     * consumes only one int and leaves id null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else  parcel.readInt(),
        if (parcel.readInt() == 0) null else  parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else  parcel.readInt() != 0, //Boolean
        if (parcel.readInt() == 0) null else  parcel.readInt(),
        if (parcel.readInt() == 0) null else  parcel.readInt()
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

        // url needs no separate flag because writeString already records a null string.
        parcel.writeString(this.url)

        // A null deleted writes just 0, false writes 1 then 0, and true writes 1 then 1, so null
        // stays distinct from false.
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

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR because the Parcelable mechanism looks up that field to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<EmoteModel> {
        override fun createFromParcel(parcel: Parcel): EmoteModel {
            return EmoteModel(parcel)
        }

        override fun newArray(size: Int): Array<EmoteModel?> {
            return arrayOfNulls(size)
        }
    }

}
