/*
 * Declares a Retrofit POST that cancels a subscription purchase, given its package, subscription
 * id and token, emitting an AppBilling through an RxJava Single.
 */
package com.daldelia.aclick.service

import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.Path

interface AppBillingAPI {
    @POST("androidpublisher/v3/applications/{packageName}/purchases/subscriptions/{subscriptionId}/tokens/{token}:cancel")
    fun cancelSubscription(
        @Path("packageName")
        packageName: String,
        @Path("subscriptionId")
        subscriptionId: String,
        @Path("token")
        token: String
    ): Single<AppBilling>
}
