/*
 * Carries a wallpaper resource category record across Android Parcels, including its asset list
 * and its wxData items. writeToParcel flattens every field in a fixed order. Nested lists are
 * written by calling each element's own writeToParcel. Creator.createFromParcel reads the same
 * sequence back into a new instance. Both methods must stay in step, so adding, removing or
 * reordering a field means changing both.
 */
package com.sollalia.lib.skin.data.bean

import android.os.Parcel
import android.os.Parcelable

data class WallpagerResourceModel(
    var id           : Int? = null,
    var categoryId   : Int? = null,
    var assetCateoryId     : Int? = null,
    var assetCateoryName  : String? = null,
    var deleted      : Boolean? = false,
    var addTime         : Int? = null,
    var lastTime        : Int? = null,
    var asset       : List<WallpagerModel>? = null,
    var wxData       : List<WXItemModel>? = null
): Parcelable {
    override fun describeContents()= 0
    // Nullable fields are written with a leading presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null)                 out.writeInt(0) else { out.writeInt(1); out.writeInt(id!!) }
        if (categoryId == null)         out.writeInt(0) else { out.writeInt(1); out.writeInt(categoryId!!) }
        if (assetCateoryId == null)     out.writeInt(0) else { out.writeInt(1); out.writeInt(assetCateoryId!!) }
        // Parcel.writeString accepts null by itself, so the name needs no presence flag; it is
        // read back with readString at the same position.
        out.writeString(assetCateoryName)
        // A present deleted value takes two ints: false is written as 1 then 0, and true as 1 then
        // 1. The reader turns any nonzero second int into true.
        if (deleted == null)            out.writeInt(0) else {out.writeInt(1); out.writeInt(if (deleted!!) 1 else 0)}
        if (addTime == null)            out.writeInt(0) else { out.writeInt(1); out.writeInt(addTime!!) }
        if (lastTime == null)           out.writeInt(0) else { out.writeInt(1); out.writeInt(lastTime!!) }
        // A list is written as a flag, an element count, then each element's fields. An empty list
        // gives 1 then 0 and comes back as an empty list, not null.
        if (asset == null)              out.writeInt(0)
        else { out.writeInt(1); out.writeInt(asset!!.size); asset!!.forEach { it.writeToParcel(out, flags) } }
        if (wxData == null)             out.writeInt(0)
        else { out.writeInt(1); out.writeInt(wxData!!.size); wxData!!.forEach { it.writeToParcel(out, flags) } }
    }

    class Creator : Parcelable.Creator<WallpagerResourceModel> {
        override fun newArray(size: Int)= arrayOfNulls<WallpagerResourceModel>(size)
        override fun createFromParcel(parcel: Parcel): WallpagerResourceModel {
            // Constructor arguments are evaluated left to right, so each read pair consumes
            // exactly what writeToParcel wrote for the matching field.
            return WallpagerResourceModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // Elements are rebuilt with WallpagerModel.CREATOR in written order, so that
                    // reader must consume exactly what the element's writer produced.
                    ArrayList<WallpagerModel>(size).apply { repeat(size) { add(WallpagerModel.CREATOR.createFromParcel(parcel)) } }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<WXItemModel>(size).apply { repeat(size) { add(WXItemModel.CREATOR.createFromParcel(parcel)) } }
                }
            )
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WallpagerResourceModel> = Creator()
    }
}
