/*
 * Drives the main screen's packages dialog under Robolectric against a scripted billing client,
 * and checks the texts the dialog shows, what a tap starts and what an owned purchase writes to
 * the user's document. Each test starts from the approved user and the freshly built MainActivity
 * that setUp creates. Tests that need the store call connect with a TestStore before opening the
 * dialog, so the fragment already holds the store's products and purchases when the dialog is
 * built. TestStore answers the connection, product and purchase queries at once from its lists,
 * and it counts acknowledgements and launched flows for the assertions to read.
 */
package com.daldelia.aclick

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.daldelia.aclick.activities.MainActivity
import com.daldelia.aclick.fragments.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PackagesTest {
    /**
     * Document id returned by addUser; the tests read the user's fields back through it.
     */
    private lateinit var uid: String
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        resetStores()
        // An approved user with a link, so that MainActivity can be built directly; addUser gives
        // kredi 100, which the first test expects to stay unchanged.
        uid = addUser("a@example.com", mapOf("link" to "https://ay.live/a", "onaylama" to "evet"))
        // The extra 2 is the value sign-in passes when it opens MainActivity for an approved user,
        // as SignUpFlowTest checks.
        activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("definite", 2)).setup().get()
        // Runs the work the activity posted while starting, so its screen is settled before a test
        // acts on it.
        idle()
    }

    /** Hands the main screen a store of the test's own and lets it connect, as it does at start. */
    private fun connect(store: TestStore) {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView2) as NavHostFragment
        // Takes the first child of the nav host as the MainFragment, so this holds only while that
        // fragment is the first one there.
        val fragment = host.childFragmentManager.fragments[0] as MainFragment
        // The store is set before establishConnection so that the connection and the queries made
        // from it go to this client.
        fragment.billingClient = store
        fragment.establishConnection()
        // TestStore calls back synchronously, but anything the fragment posts to the main thread
        // from those callbacks only runs here.
        idle()
    }

    private fun openPackages(): Dialog {
        activity.click(R.id.paketlerLayout)
        // Returns the most recently shown dialog, which is taken to be the one this click opened.
        return ShadowDialog.getLatestDialog()
    }

    /**
     * A missing view fails the test with a NullPointerException instead of returning an empty
     * text.
     */
    private fun Dialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun dialogShowsThePackagesAndATapWithoutTheStoreGrantsNothing() {
        val dialog = openPackages()
        assertTrue(dialog.isShowing)
        // Without a store the three periods keep the texts the dialog starts with; in the next
        // test the store's billing periods replace the first two.
        assertEquals(listOf("Bir Haftalık", "Bir Aylık", "Bir Aylık"), listOf(dialog.text(R.id.tanismaPaketiPeriodText),
            dialog.text(R.id.cpmPaketiPeriodText), dialog.text(R.id.yuksekKazancPaketiPeriodText)))
        // No store was connected, so this tap must leave kredi at addUser's 100 and the level text
        // as it started.
        dialog.findViewById<View>(R.id.tanismaPaketiLayout)!!.performClick()
        idle()
        assertEquals(100L, user(uid)["kredi"])
        assertEquals("Standart Üye", activity.text(R.id.uyeSeviyeText))
        dialog.findViewById<View>(R.id.dialoguKapat)!!.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun storePricesAreShownAndATapStartsThePurchaseFlow() {
        // Billing periods use ISO 8601 durations: P1M for reklamkaldirmapaketi gives the first row
        // Bir Aylık where the default was Bir Haftalık, and P1W for cpmpaketi gives the second row
        // Bir Haftalık.
        val store = TestStore(products = listOf(product("reklamkaldirmapaketi", "₺19,99", "P1M"),
            product("cpmpaketi", "₺49,99", "P1W"), product("yuksekkazancpaketi", "₺99,99", "P1M")))
        connect(store)
        val dialog = openPackages()
        // Rows follow product ids: reklamkaldirmapaketi fills tanisma, cpmpaketi fills cpm and
        // yuksekkazancpaketi fills yuksekKazanc, each price shown as its formattedPrice unchanged.
        assertEquals(listOf("Bir Aylık", "₺19,99", "Bir Haftalık", "₺49,99", "₺99,99"), listOf(dialog.text(R.id.tanismaPaketiPeriodText),
            dialog.text(R.id.tanismaPaketiPriceText), dialog.text(R.id.cpmPaketiPeriodText), dialog.text(R.id.cpmPaketiPriceText),
            dialog.text(R.id.yuksekKazancPaketiPriceText)))
        dialog.findViewById<View>(R.id.cpmPaketiLayout)!!.performClick()
        idle()
        // launchBillingFlow was called once, for the tapped package; this counter is all the test
        // can observe of the flow.
        assertEquals(1, store.launched)
    }

    @Test
    fun aPurchaseIsAcknowledgedAndSetsTheLevelAndTheCredit() {
        // Only a purchase with acknowledged false needs acknowledging; its token y-token comes
        // from purchase() as the product's first letter plus -token.
        val store = TestStore(purchases = listOf(purchase("yuksekkazancpaketi", acknowledged = false)))
        connect(store)
        // Connecting alone is enough for the acknowledgement, since no dialog was opened or tapped
        // before this check.
        assertEquals(listOf("y-token"), store.acknowledged)
        assertEquals("Platin Üye", activity.text(R.id.uyeSeviyeText))
        // The level, the limit text and the stored kredi all follow from the one
        // yuksekkazancpaketi purchase: 2000 replaces addUser's 100.
        assertEquals("Tıklama Limiti  2000", activity.text(R.id.krediTextView))
        assertEquals(2000L, user(uid)["kredi"])
        // The dialog is opened after connect, so it marks this package as the one in use.
        assertEquals("Şu anda bu paketi kullanmaktasınız", openPackages().text(R.id.yuksekKazancLimitText))
    }

    @Test
    fun twoPackagesAtOnceShowTheCancelNotice() {
        // Two owned subscriptions with purchaseTime 1 and 2; the test expects the later one,
        // cpmpaketi, to count as current and the earlier one to carry the cancel notice. Only one
        // product is known to the store.
        val store = TestStore(purchases = listOf(purchase("reklamkaldirmapaketi", time = 1), purchase("cpmpaketi", time = 2)),
            products = listOf(product("reklamkaldirmapaketi", "₺19,99", "P1W")))
        connect(store)
        val dialog = openPackages()
        assertEquals("Bu paket iptal etmezseniz otomatik yenilenecektir. Lütfen iptal etmek için tıklayınız!",
            dialog.text(R.id.tanismaLimitText))
        assertEquals("Şu anda bu paketi kullanmaktasınız", dialog.text(R.id.cpmLimitText))
        assertEquals("Altın Üye", activity.text(R.id.uyeSeviyeText))
        // Tapping the older package opens the account subscriptions URL instead of starting a
        // purchase, which launched staying at 0 confirms.
        dialog.findViewById<View>(R.id.tanismaPaketiLayout)!!.performClick()
        idle()
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(0, store.launched)
    }

    /**
     * acknowledged defaults to true, so a purchase needs acknowledging only when a test says so;
     * tokens differ per product (r-token, c-token, y-token) because they take the first letter of
     * the id.
     */
    private fun purchase(product: String, acknowledged: Boolean = true, time: Long = 1) = Purchase(
        """{"orderId":"GPA.$product","packageName":"com.daldelia.aclick","productId":"$product","purchaseTime":$time,""" +
            """"purchaseToken":"${product.first()}-token","acknowledged":$acknowledged}""", "signature")

    /**
     * The constructor that takes the JSON is reached through reflection with accessibility forced.
     * Each product is a subscription with one base plan and one pricing phase, whose
     * formattedPrice and billingPeriod are what the dialog shows.
     */
    private fun product(id: String, price: String, period: String): ProductDetails =
        ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(
            """{"productId":"$id","type":"subs","title":"$id","name":"$id","description":"","packageName":"com.daldelia.aclick",""" +
                """"subscriptionOfferDetails":[{"basePlanId":"base","offerIdToken":"offer-$id","offerTags":[],"pricingPhases":""" +
                """[{"formattedPrice":"$price","billingPeriod":"$period","priceAmountMicros":1,"priceCurrencyCode":"TRY",""" +
                """"recurrenceMode":1,"billingCycleCount":0}]}]}""")

    /** The test's own store: it answers with the given products and purchases and records what it is asked. */
    private class TestStore(val purchases: List<Purchase> = emptyList(), val products: List<ProductDetails> = emptyList()) : BillingClient() {
        // One OK result, passed to every listener this store answers and returned from its
        // result-returning calls.
        private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        // Purchase tokens in the order acknowledgePurchase was called; repeats are kept.
        val acknowledged = ArrayList<String>()
        var launched = 0

        // Setup finishes inside startConnection, before it returns, so queries started from the
        // callback run during connect.
        override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(ok)
        // The params are ignored: every product is returned whatever was asked for, in a new
        // mutable list.
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
            listener.onProductDetailsResponse(ok, products.toMutableList())
        // Likewise returns all purchases whatever product type the params name.
        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
            listener.onQueryPurchasesResponse(ok, purchases.toMutableList())
        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
            // The token is recorded before the listener runs, so it is already in the list when
            // the app reacts to the answer.
            acknowledged += params.purchaseToken
            listener.onAcknowledgePurchaseResponse(ok)
        }
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
            launched++
            return ok
        }
        // Reports a ready, connected client whatever has been called before.
        override fun isReady() = true
        override fun getConnectionState() = ConnectionState.CONNECTED
        override fun endConnection() {}
        override fun isFeatureSupported(feature: String) = ok
        // The members from here on only fill in the abstract class: each either returns ok or
        // never calls its listener.
        override fun showInAppMessages(a: Activity, p: com.android.billingclient.api.InAppMessageParams,
            l: com.android.billingclient.api.InAppMessageResponseListener) = ok
        override fun consumeAsync(p: com.android.billingclient.api.ConsumeParams, l: com.android.billingclient.api.ConsumeResponseListener) {}
        override fun launchPriceChangeConfirmationFlow(a: Activity, p: com.android.billingclient.api.PriceChangeFlowParams,
            l: com.android.billingclient.api.PriceChangeConfirmationListener) {}
        override fun queryPurchaseHistoryAsync(p: com.android.billingclient.api.QueryPurchaseHistoryParams,
            l: com.android.billingclient.api.PurchaseHistoryResponseListener) {}
        override fun queryPurchaseHistoryAsync(t: String, l: com.android.billingclient.api.PurchaseHistoryResponseListener) {}
        override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) {}
        override fun querySkuDetailsAsync(p: com.android.billingclient.api.SkuDetailsParams,
            l: com.android.billingclient.api.SkuDetailsResponseListener) {}
    }
}
