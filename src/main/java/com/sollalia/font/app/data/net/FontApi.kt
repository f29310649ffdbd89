/*
 * Declares suspend Retrofit POST calls that each send a CategoryReq as the request body, so they
 * must be called from a coroutine.
 */
package com.sollalia.font.app.data.net

import com.sollalia.font.app.data.bean.CategoryReq
import com.sollalia.font.app.data.bean.EmoteCategoryModel
import com.sollalia.font.app.data.bean.EmoteChildModel
import retrofit2.http.Body
import retrofit2.http.POST

interface FontApi {

    /**
     * 获取页面资源文件
     */
    @POST("/app/resource/getCategoryList")
    suspend fun getCategoryList(@Body categoryReq: CategoryReq): List<EmoteCategoryModel>


    /**
     * Both paths start with '/', so Retrofit resolves them against the base URL's host root and
     * drops any path in the base URL.
     */
    @POST("/app/resource/list")
    suspend fun getResourceList(@Body categoryReq: CategoryReq): EmoteChildModel
}
