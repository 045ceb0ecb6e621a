/*
 * Gson-mapped record of a package name, subscription id and token, returned by
 * AppBillingService.cancelSubscription.
 */
package com.daldelia.aclick.service

import com.google.gson.annotations.SerializedName

class AppBilling(
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("subscriptionId")
    val subscriptionId: String,
    @SerializedName("token")
    val token: String
)
