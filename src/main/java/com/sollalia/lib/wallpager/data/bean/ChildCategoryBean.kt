/*
 * Holds a subcategory with its parent id, made Parcelable by hand. CategoryBean also writes it
 * inline and reads it back from the same Parcel. For that reason, writeToParcel and
 * createFromParcel must keep the same order here: id, parentId, then name. Each nullable int is
 * preceded by a 0 or 1 flag, or the following reads would shift.
 */
package com.sollalia.lib.wallpager.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ChildCategoryBean(val id : Int? = null, val parentId : Int? = null, val categoryName :String? =null) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(id == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // A null id writes only the flag 0; an id of 7 writes 1 and then 7.
            parcel.writeInt(id)
        }
        if(parentId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(parentId)
        }
        parcel.writeString(categoryName)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<ChildCategoryBean> {
        override fun createFromParcel(parcel: Parcel): ChildCategoryBean {
            return ChildCategoryBean(
                if(parcel.readInt() == 0){
                    null
                }else{
                    parcel.readInt()
                },
                if(parcel.readInt() == 0){
                    null
                }else{
                    parcel.readInt()
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChildCategoryBean?> {
            return arrayOfNulls(size)
        }
    }
}
