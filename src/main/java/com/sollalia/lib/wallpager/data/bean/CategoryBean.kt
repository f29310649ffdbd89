/*
 * Holds a category and its optional child categories, made Parcelable by hand. writeToParcel and
 * createFromParcel must handle the fields in the same order: id, name, then children. The nullable
 * id and the nullable list are each preceded by a presence flag, 0 for null and 1 for a value.
 */
package com.sollalia.lib.wallpager.data.bean

import android.os.Parcel
import android.os.Parcelable

data class CategoryBean(val id: Int? = 0, val categoryName:String?=null, val childList:List<ChildCategoryBean>?=null) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(id == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(categoryName)
        if(childList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The list is written as a flag, then its size, then each child inline through its own
            // writeToParcel. For example, two children write 1, 2 and then both child records.
            parcel.writeInt(childList.size)
            childList.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryBean> {
        override fun createFromParcel(parcel: Parcel): CategoryBean {
           return CategoryBean(
                if(parcel.readInt() == 0){
                   null
                }else{
                    parcel.readInt()
                },
                parcel.readString(),
                if(parcel.readInt() == 0){
                    null
                }else{
                    val size = parcel.readInt()
                    val list = ArrayList<ChildCategoryBean>(size)
                    for(i in 0 until size){
                        // Children are read one after another from the same Parcel, using the
                        // child creator, exactly as many as the stored size.
                        list.add(ChildCategoryBean.CREATOR.createFromParcel(parcel))
                    }
                    list
                }

            )
        }

        override fun newArray(size: Int): Array<CategoryBean?> {
            return arrayOfNulls(size)
        }
    }
}
