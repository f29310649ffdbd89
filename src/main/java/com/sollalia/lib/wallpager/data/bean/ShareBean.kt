package com.sollalia.lib.wallpager.data.bean

/**
 * Every field defaults to null, so ShareBean() builds an empty instance.
 */
data class ShareBean(var iconName: String? = null,//icon text
                     var shareName: String? = null,//share app name text
                     var packName: String? = null,
                     var className: String? = null)
