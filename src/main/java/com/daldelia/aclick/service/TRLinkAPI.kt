/*
 * Retrofit contract for a single GET to api/ that emits one TRLink through an RxJava Single.
 */
package com.daldelia.aclick.service

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryName

interface TRLinkAPI {
    /**
     * alias is sent as a bare query name without a value, while the other three parameters are
     * key=value pairs.
     */
    @GET("api/")
    fun getShortenUrl(
        @Query("api")
        apiCode: String,
        @Query("url")
        url: String,
        @QueryName
        alias: String,
        @Query("ct")
        ct: String
    ): Single<TRLink>
}
