// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here), an
// ad service: no ad is fetched or drawn. Every load succeeds and reaches its callback on the main
// thread; see RewardedAd and InterstitialAd for what showing reports.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.rewarded.RewardItem

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: () -> Unit) = onMainThread(listener)
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun loadAd(adRequest: AdRequest) {}
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}

internal fun onMainThread(action: () -> Unit) {
    Handler(Looper.getMainLooper()).post(action)
}
