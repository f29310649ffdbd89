/*
 * Retrofit interface for the app's backend. It covers goods and products, ad configuration,
 * feedback, device binding and user info, WeChat and Alipay orders with their status checks,
 * update checks, SMS and one-key login, logout and file download. Every call is a suspend function
 * whose return type is decoded from the response by the client's converter. Paths starting with a
 * slash resolve from the host root of the base URL.
 */
package com.caldedex.common.net

import com.caldedex.common.data.bean.AdOptionInfo
import com.caldedex.common.data.bean.BaseReq
import com.caldedex.common.data.bean.FeedBackReq
import com.caldedex.common.data.bean.GoodInfo
import com.caldedex.common.data.bean.LoginReq
import com.caldedex.common.data.bean.LoginResp
import com.caldedex.common.data.bean.PayOrderReq
import com.caldedex.common.data.bean.SendPhoneCodeReq
import com.caldedex.common.data.bean.SendPhoneCodeResp
import com.caldedex.common.data.bean.UpdateInfo
import com.caldedex.common.data.bean.WarnUserReq
import com.caldedex.common.data.bean.WePayOrderResp
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface MainApi {
    /**
     * 获取商品列表
     * @param [groupId] 商品组id
     * @return [List]<[GoodInfo]>
     */
    @GET("/api/goods/getGoodsList")
    suspend fun getGoodList(@Query("groupId") groupId: String): List<GoodInfo>

    /**
     * 获取商品列表
     * @param [groupId] 商品组id
     * @return [List]<[GoodInfo]>
     */
    @GET("/api/app/goods/group/{groupId}/not")
    suspend fun getGoodListWithOutToken(@Path("groupId") groupId: String): List<GoodInfo>


    /**
     * Products are fetched with a POST carrying a BaseReq, while getGoodList and
     * getGoodListWithOutToken use GET with the group id in the query or the path.
     */
    @POST("/app/prodcut/getProductInfos")
    suspend fun getProductInfos(@Body baseReq: BaseReq): List<GoodInfo>

    // 获取广告配置
    @POST("/app/ad/v2/getInfos")
    suspend fun getInfos(@Body baseReq: BaseReq): AdOptionInfo

    @POST("/app/feedback/create")
    suspend fun feedback(@Body feedBackReq: FeedBackReq): Any?

    @GET("/api/app/info")
    suspend fun getAdOptionInfo(
        @Query("packetSha") packetSha: String,
        @Query("versionNum") versionNum: Int,
        @Query("channel") channel: String,
        @Query("deviceNum") deviceNum: String,
        @Query("startTime") startTime: Long
    ): AdOptionInfo

    /**
     * Overloads the body-based feedback above. This one sends every field as a query parameter,
     * with type defaulting to 0 and contacts left out when null.
     */
    @POST("/api/app/feedback")
    suspend fun feedback(
        @Query("packetSha") packetSha: String,
        @Query("versionNum") versionNum: Int,
        @Query("channel") channel: String,
        @Query("deviceNum") deviceNum: String,
        @Query("type") type: Int? = 0,
        @Query("content") content: String,
        @Query("contacts") contacts: String? = null,
    ): Any?

    @POST("/app/whiteList/addUser")
    suspend  fun uploadWarnUserInfo(@Body warnUserReq: WarnUserReq)

    /**
     * Binds the device. The login call below posts the same LoginReq to editUserInfo, and both
     * return a LoginResp.
     */
    @POST("/app/device/bind")
    suspend  fun userLogin(@Body loginReq: LoginReq): LoginResp

    @POST("/app/device/editUserInfo")
    suspend  fun login(@Body loginReq: LoginReq): LoginResp

    @GET("/app/device/getUserInfo")
    suspend  fun getUserInfo(): LoginResp

    @POST("/app/pay/wxPay")
    suspend  fun weChatPay(@Body payOrderReq: PayOrderReq): WePayOrderResp

    @POST("/app/pay/aliPay")
    suspend  fun alipayOrder(@Body payOrderReq: PayOrderReq): String

    /**
     * Both status checks return a bare Boolean. Alipay is looked up by packet id and trade number,
     * WeChat by prepay id.
     */
    @GET("/api/app/pay/alipay/transactions/query")
    suspend fun queryAlipayOrderStatus(
        @Query("packetId") packetId: String,
        @Query("outTradeNo") outTradeNo: String,
    ): Boolean

    @GET("/api/app/pay/transactions/prepay_id/{prepayId}")
    suspend fun queryWeChatOrderStatus(
        @Path("prepayId") prepayId: String,
        @Query("type") type: String?,
    ): Boolean

    //下载
    @GET
    @Streaming
    suspend  fun download(@retrofit2.http.Url downloadUrl: String): ResponseBody

    @POST("/app/version/checkUpdate")
    suspend  fun queryUpdateInfo(@Body baseReq: BaseReq): UpdateInfo

    @POST("/api/auth/sms/valid/code")
    suspend  fun sendPhoneCode( @Body sendPhoneCodeReq: SendPhoneCodeReq): SendPhoneCodeResp

    @POST("/api/auth/sms/login")
    suspend  fun phoneCodeLogin(@Body loginReq: LoginReq): LoginResp

    /**
     * Sends the verify id and umAppkey in the query alongside the LoginReq body.
     */
    @POST("/api/auth/one_key/login")
    suspend fun phoneOneKeyLogin(
        @Query("umAppkey") umAppkey: String,
        @Query("verifyId") verifyId: String,
        @Body loginReq: LoginReq): LoginResp

    /**
     * Logout is a DELETE with no parameters, so it relies on the session and headers the client
     * adds.
     */
    @DELETE("/api/app/logout")
    suspend fun logout(): Any?
}
