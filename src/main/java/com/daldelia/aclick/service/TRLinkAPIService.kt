package com.daldelia.aclick.service

import com.google.gson.GsonBuilder
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class TRLinkAPIService {
    /**
     * Keep the trailing slash. Retrofit requires it, and "api/" resolves relative to it. The system
     * property trlink.baseUrl points it elsewhere (README: the stand-in server).
     */
    private val BASE_URL = System.getProperty("trlink.baseUrl", "https://ay.live/")
    var gson = GsonBuilder()
        .setLenient()
        .create()

    private val api = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(TRLinkAPI::class.java)

    /**
     * Nothing is sent until the returned Single is subscribed.
     */
    fun getShortenLink(apiCode: String, url: String, alias: String, ct: String): Single<TRLink> {
        return api.getShortenUrl(apiCode, url, alias, ct)
    }
}
