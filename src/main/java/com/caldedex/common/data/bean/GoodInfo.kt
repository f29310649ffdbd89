package com.caldedex.common.data.bean

/**
 * = Overview = 商品信息
 */
data class GoodInfo(
    val id: Long,
    val groupId: String? = null,
    val name: String? = null,
    val memberType: String? = null,/*会员类型*/
    var originalPrice: Double? = null,/*原价*/
    var realPrice: Double,/*真实价格*/
    val dayNum: Int? = null,/*天数*/
    val isShow: Boolean? = null,/*是否显示*/
    var isDefault: Boolean? = null,/*是否默认*/
    val orderby: Int? = null,/*排序*/
    var selected: Boolean? = false /*是否被选中*/
)
