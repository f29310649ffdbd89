/*
 * Describes a resource group with its own ids, name, flag and timestamps plus an optional list of
 * WallpagerModel entries, and flattens the whole tree into an Android Parcel. writeToParcel writes
 * the scalar fields in declaration order and then the list, writing each entry through
 * WallpagerModel.writeToParcel. Creator reads the same sequence back and rebuilds the entries with
 * WallpagerModel.CREATOR. The nested records carry no type marker, so both models' read and write
 * orders must stay in step, or every later value shifts.
 */
package com.sollalia.lib.wallpager.data.bean

import android.os.Parcel
import android.os.Parcelable

data class WallpagerResourceModel(
        val id: Int? = null,
        private val categoryId: Int? = null,
        private val assetCateoryId: Int? = null,
        private val assetCateoryName: String? = null,
        private val deleted: Boolean? = false,
        private val addTime: Int? = null,
        private val lastTime: Int? = null,
        val asset: List<WallpagerModel>? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable int is a presence flag: 0 for null, otherwise 1 followed by the value.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        if (assetCateoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(assetCateoryId)
        }
        // The string needs no flag because writeString records null itself and readString returns
        // it.
        parcel.writeString(assetCateoryName)
        if (deleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (deleted) 1 else 0)
        }
        if (addTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addTime)
        }
        if (lastTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lastTime)
        }
        // The list writes a flag, a count, then each entry inline. Two entries give 1, 2 and then
        // both model records. An empty list gives 1, 0.
        if (asset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(asset.size)
            // Entries are written without a type header, so the reader must rebuild them as
            // WallpagerModel.
            asset.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WallpagerResourceModel> {
        override fun createFromParcel(parcel: Parcel): WallpagerResourceModel {
            // Separate statements keep the reads in exactly the order writeToParcel wrote them.
            val id: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val categoryId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val assetCateoryId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val assetCateoryName: String? = parcel.readString()
            val deleted: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val addTime: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val lastTime: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            // A 0 flag restores null. This stays distinct from an empty list, which has flag 1 and
            // size 0.
            val asset = if (parcel.readInt() == 0) null else ArrayList<WallpagerModel>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(WallpagerModel.CREATOR.createFromParcel(parcel))
                }
            }
            return WallpagerResourceModel(
                    id,
                    categoryId,
                    assetCateoryId,
                    assetCateoryName,
                    deleted,
                    addTime,
                    lastTime,
                    asset,
            )
        }

        override fun newArray(size: Int): Array<WallpagerResourceModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static field where Android finds this Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WallpagerResourceModel> = Creator()
    }
}
