/*
 * Declares the Retrofit endpoints of the REST backend, each sent as a POST relative to the base
 * URL configured elsewhere. Most calls pass their arguments as one form-encoded field named d that
 * holds a JSON string. Authenticated calls also take the full Cookie header value from the caller
 * on every invocation. Several endpoints come in two variants. One returns a Single of the raw
 * ResponseBody, which the caller must read and parse itself. The Old variant returns a Flowable of
 * RestResponse, already converted by the registered converter.
 */
package com.obrilix.obrilix.network.rest

import com.obrilix.obrilix.rest.network.RestResponse

import io.reactivex.Flowable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface RestApi {

    /**
     * The whole request payload travels in the single d field, so callers must serialise it to
     * JSON first, as LoginSpec.getJson does. No Cookie header is sent with this call.
     */
    @FormUrlEncoded
    @POST("user/login")
    fun login(@Field("d") json: String): Single<ResponseBody>

    /**
     * Hits the same path as login, but the response is delivered through the Flowable adapter and
     * converted to RestResponse instead of being left raw.
     */
    @FormUrlEncoded
    @POST("user/login")
    fun loginOld(@Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("user/confirm")
    fun confirm(@Field("d") json: String): Single<ResponseBody>

    @FormUrlEncoded
    @POST("user/confirm")
    fun confirmOld(@Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("user/get/sms_code")
    fun getSmsAgain(@Field("d") json: String): Single<ResponseBody>

    @FormUrlEncoded
    @POST("user/get/sms_code")
    fun getSmsAgainOld(@Field("d") json: String): Flowable<RestResponse>

    /**
     * This method has no FormUrlEncoded annotation because it has no Field parameters, and
     * Retrofit rejects a form-encoded method that declares no Field. The request body is therefore
     * empty and the only input is the cookie.
     */
    @POST("user/get/config")
    fun getConfig(@Header("Cookie") header: String): Flowable<RestResponse>

    /**
     * The caller passes the entire Cookie header string, and Retrofit sends it unchanged. Both the
     * session header and the JSON field must be supplied on every call.
     */
    @FormUrlEncoded
    @POST("device/get/history")
    fun getHistory(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("device/get/position")
    fun getPosition(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @POST("device/get/settings")
    fun getSettings(@Header("Cookie") header: String): Flowable<RestResponse>

    @POST("device/get/state")
    fun getState(@Header("Cookie") header: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("device/get/tracking")
    fun getTracking(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @POST("chat/get/all")
    fun getAllMessages(@Header("Cookie") header: String): Flowable<RestResponse>

    @POST("user/message/get_all")
    fun getNewMessages(@Header("Cookie") header: String): Flowable<RestResponse>

    @POST("device/get/available_payments")
    fun getAvailablePayment(@Header("Cookie") header: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("payment/get/url")
    fun getPaymentUrl(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("chat/send")
    fun sendMessage(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("chat/set/readed")
    fun setReadMessages(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("user/activate/device")
    fun activateDevice(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("device/add")
    fun addDevice(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("device/add_confirm")
    fun addConfirmDevice(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("device/delete")
    fun deleteDevice(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("device/edit")
    fun editDevice(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("device/edit/settings")
    fun editAutostart(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("user/edit/sos")
    fun editSos(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("user/edit/one_button")
    fun editOneButton(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("user/edit/token")
    fun editToken(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("device/edit/kick_user")
    fun kickUser(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    /**
     * The path argument replaces the placeholder in the URL. Retrofit URL-encodes it by default,
     * so a value such as a/b is sent as a%2Fb rather than as two path segments.
     */
    @POST("device/cmd/{path}")
    fun sendCommand(@Header("Cookie") header: String, @Path("path") path: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("device/change_user")
    fun changeUser(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("payment/set/installment")
    fun setInstallment(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("device/master_add")
    fun masterAdd(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("device/set/test_access")
    fun getTestAccess(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("device/set")
    fun setDevice(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    @FormUrlEncoded
    @POST("user/set")
    fun setUser(@Header("Cookie") header: String, @Field("d") json: String): Flowable<RestResponse>

    /**
     * Like login and confirm, this endpoint sends no Cookie header, only the JSON field.
     */
    @FormUrlEncoded
    @POST("confirm/push")
    fun confirmPush(@Field("d") json: String): Flowable<RestResponse>

    /**
     * Sends a POST with neither a body nor headers and returns the unparsed body, which callers
     * must close or fully consume.
     */
    @POST("check_versions")
    fun checkVersion(): Single<ResponseBody>

    @POST("check_versions")
    fun checkVersionsOld(): Flowable<RestResponse>
}
