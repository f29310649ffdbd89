/*
 * Parcelable category with an optional id, name and child list, written and read by hand. Each
 * nullable non-string field is preceded by a 1 or 0 presence flag. The reader must consume values
 * in exactly the write order.
 */
package com.sollalia.lib.skin.data.bean

import android.os.Parcel
import android.os.Parcelable

data class CategoryBean(val id: Int? = 0,
                        val categoryName: String? = null,
                        val childList: List<ChildCategoryBean>? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id 5 writes 1 then 5, while a null id writes only 0.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(categoryName)
        // Children follow as flag, count, then each child's own fields inline, with no separator
        // between children.
        childList?.let {
            parcel.writeInt(1)
            parcel.writeInt(childList.size)
            for (bean in childList) {
                bean.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryBean> {
        override fun createFromParcel(parcel: Parcel): CategoryBean {
            // The flag is read first, and the value only when the flag is nonzero, which keeps
            // later reads aligned with the writer.
            val id = if (parcel.readInt() != 0) parcel.readInt() else null
            return CategoryBean(id,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<ChildCategoryBean>(size).apply {
                        for (i in 0 until size) {
                            this.add(ChildCategoryBean.createFromParcel(parcel))
                        }
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<CategoryBean?> {
            return arrayOfNulls(size)
        }

    }

}
