/*
 * Lazily builds one OkHttp client and one RetrofitApi on first use, and sends every request's URL
 * through ServiceUrl.rewrite first.
 */
package com.app.instastorytale.business.data.network.retrofit

import com.app.instastorytale.business.data.network.ServiceUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's one Retrofit client; its OkHttp client applies the service URL setting (ServiceUrl). */
object RetrofitInstance {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                // Left as is unless the property is set and the URL begins with one of
                // ServiceUrl's hosts, so with no property this interceptor changes nothing.
                val url = ServiceUrl.rewrite(request.url.toString())
                chain.proceed(request.newBuilder().url(url).build())
            }
            .build()
    }

    val api: RetrofitApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://i.instagram.com/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RetrofitApi::class.java)
    }

    /**
     * service, getApiService and musicApi all return the same lazily built api.
     */
    fun service(): RetrofitApi = api

    fun getApiService(): RetrofitApi = api

    fun musicApi(): RetrofitApi = api
}
