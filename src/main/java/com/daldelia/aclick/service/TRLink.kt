/*
 * Gson-mapped reply from TRLinkAPI.getShortenUrl, holding a status, the shortened URL and a
 * message.
 */
package com.daldelia.aclick.service

import com.google.gson.annotations.SerializedName

data class TRLink(
    @SerializedName("status")
    val status: String,
    @SerializedName("shortenedUrl")
    val shortenedUrl: String,
    @SerializedName("message")
    val message: String
)
