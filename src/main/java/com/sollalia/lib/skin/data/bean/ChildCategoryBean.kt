/*
 * Parcelable child category whose id and parentId are each written as a presence flag plus a
 * value, followed by the name.
 */
package com.sollalia.lib.skin.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ChildCategoryBean(val id: Int? = null,
                             val parentId: Int? = null,
                             val categoryName: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parentId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(categoryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChildCategoryBean> {
        override fun createFromParcel(parcel: Parcel): ChildCategoryBean {
            // Arguments are evaluated left to right, so the reads run id flag, id, parentId flag,
            // parentId, then name, matching writeToParcel. Reordering the arguments would misalign
            // the parcel. For example, id 3 with a null parentId reads 1, 3, then 0.
            return ChildCategoryBean(if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ChildCategoryBean?> {
            return arrayOfNulls(size)
        }

    }

}
