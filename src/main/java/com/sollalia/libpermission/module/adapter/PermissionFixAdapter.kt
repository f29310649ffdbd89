/*
 * Binds each PermissionFixModel to a row showing its title, its description and a checkTv action
 * button. The button's label, background and clickability depend on the fix type. Kinds whose
 * state can be read are checked on every bind, while the others always offer a check prompt.
 */
package com.sollalia.libpermission.module.adapter

import android.widget.TextView

import com.sollalia.libpermission.R
import com.sollalia.libpermission.base.BaseListAdapter
import com.sollalia.libpermission.base.BaseListViewHolder
import com.sollalia.libpermission.module.model.PermissionFixModel

class PermissionFixAdapter : BaseListAdapter<PermissionFixModel>(R.layout.item_permission_fix) {

    override fun convert(holder: BaseListViewHolder, item: PermissionFixModel) {
        holder.setText(R.id.titleTv, item.title)
            .setText(R.id.descTv, item.desc)
        val permissionFixType = item.permissionFixType
        // A type 1 kind is queried on each bind, so notifying the adapter again shows the current
        // permission state.
        if (permissionFixType.type == 1) {
            val isOpen = permissionFixType.checkPermission(context)
            holder.setText(R.id.checkTv, if (isOpen) "已开启" else "去开启")
                .setBackgroundResource(
                    R.id.checkTv,
                    if (isOpen) R.drawable.shape_dddddd_20r else R.drawable.shape_main_color_20r
                )
                .getView<TextView>(R.id.checkTv)
                .isClickable = !isOpen
        }else{
            // A type 2 state can't be read, so the button always stays active with the main
            // colour.
            holder.setText(R.id.checkTv,"去检查")
                .setBackgroundResource(R.id.checkTv,R.drawable.shape_main_color_20r)
                .getView<TextView>(R.id.checkTv).isClickable = true
        }
    }

}
