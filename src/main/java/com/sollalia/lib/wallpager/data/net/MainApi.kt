/*
 * Retrofit interface with two POST endpoints that both take a CategoryReq body: one returns the
 * category list, the other a ResoureListResult of resources. Both are suspend functions, so they
 * are called from coroutines.
 */
package com.sollalia.lib.wallpager.data.net

import com.sollalia.lib.wallpager.data.bean.CategoryBean
import com.sollalia.lib.wallpager.data.bean.CategoryReq
import com.sollalia.lib.wallpager.data.bean.ResoureListResult
import retrofit2.http.Body
import retrofit2.http.POST

interface MainApi {

    // 获取类目
    @POST("/app/resource/getCategoryList")
    suspend fun getCategoryList(@Body categoryReq: CategoryReq): List<CategoryBean>

    // 获取资源 壁纸 等
    @POST("/app/resource/list")
    suspend fun getResourceList(@Body categoryReq: CategoryReq): ResoureListResult

}
