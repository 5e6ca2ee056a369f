package com.app.instastorytale.business.data.network.retrofit

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The calls the app makes through Retrofit: profile info and media downloads. */
interface RetrofitApi {

    @GET
    fun getUserProfileInfo(@HeaderMap headers: Map<String, String>, @Url url: String): Call<ResponseBody>

    @GET
    fun getWebProfileInfo(@Header("cookie") cookie: String?, @Url url: String): Call<ResponseBody>

    @Streaming
    @GET
    fun downloadStoryMedia(@Url url: String): Call<ResponseBody>

    @Streaming
    @GET
    fun fetch(@Url url: String): Call<ResponseBody>
}
