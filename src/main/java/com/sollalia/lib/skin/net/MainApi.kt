/*
 * Retrofit endpoints that post a CategoryReq as the JSON body and suspend until the decoded reply
 * arrives; the leading slash resolves each path from the host root of the base URL.
 */
package com.sollalia.lib.skin.net

import com.sollalia.lib.skin.data.bean.CategoryBean
import com.sollalia.lib.skin.data.bean.CategoryReq
import com.sollalia.lib.skin.data.bean.ResoureListResult

import retrofit2.http.Body
import retrofit2.http.POST

interface MainApi {

    @POST("/app/resource/getCategoryList")
    suspend fun getCategoryList(@Body categoryReq: CategoryReq): List<CategoryBean>

    @POST("/app/resource/list")
    suspend fun getResourceList(@Body categoryReq: CategoryReq): ResoureListResult


}
