package com.daldelia.aclick.service

import com.google.gson.GsonBuilder
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class AppBillingService {
    /**
     * Retrofit rejects a base URL without a trailing slash, so keep the final "/". The system
     * property androidpublisher.baseUrl points it elsewhere (README: the stand-in server).
     */
    private val BASE_URL = System.getProperty("androidpublisher.baseUrl", "https://androidpublisher.googleapis.com/")
    /**
     * Lenient parsing lets Gson accept slightly malformed JSON instead of failing the call.
     */
    var gson = GsonBuilder()
        .setLenient()
        .create()

    private val api = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(AppBillingAPI::class.java)

    /**
     * Returns a cold Single, so no request is sent until something subscribes.
     */
    fun cancelSubscription(packageName:String, subscriptionId:String, token:String): Single<AppBilling> {
        return api.cancelSubscription(packageName, subscriptionId, token)
    }
}
