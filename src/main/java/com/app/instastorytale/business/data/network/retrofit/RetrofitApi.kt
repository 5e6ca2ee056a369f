package com.app.instastorytale.business.data.network.retrofit

import com.app.instastorytale.business.domain.Models.musicmodel.musicmodel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The calls the app makes through Retrofit: profile info, story music info and media downloads. */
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

    /** A story track's info (clips/music), asked by the track's id. */
    @GET
    suspend fun fetchMusic(
        @HeaderMap headers: Map<String, String>, @Url url: String,
        @Query("audio_cluster_id") audioClusterId: String, @Query("original_sound_audio_asset_id") audioAssetId: String
    ): musicmodel
}
