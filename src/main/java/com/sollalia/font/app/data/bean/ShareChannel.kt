/*
 * Two fixed values, QQ and WECHAT, for picking a share channel.
 */
package com.sollalia.font.app.data.bean

enum class ShareChannel {
    QQ, WECHAT
}
