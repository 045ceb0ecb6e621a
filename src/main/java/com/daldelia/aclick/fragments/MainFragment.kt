/*
 * Runs the app's main screen: it loads the signed-in user's Users2 document in Firestore for
 * credit ("kredi"), display allowance ("besleme") and last click date, downloads approved links
 * from other users, and sends the user to the next link they have not clicked, showing an
 * interstitial ad on the way. A Google Play Billing client queries three subscription products,
 * fills a packages dialog with their prices, runs purchases and upgrades, acknowledges purchases
 * and sets the credit to match. Firestore, billing and ad callbacks all write into shared fields:
 * credit, package flags, the dialog and its binding. onViewCreated must run first, because it sets
 * the lateinit db, mAuth, billingClient and adRequest that every later handler uses.
 */
package com.daldelia.aclick.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.common.collect.ImmutableList
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.ktx.Firebase
import com.daldelia.aclick.R
import com.daldelia.aclick.activities.SignUpActivity
import com.daldelia.aclick.databinding.DialogPremiumPaketlerBinding
import com.daldelia.aclick.databinding.FragmentMainBinding
import com.daldelia.aclick.service.AppBillingService
import com.daldelia.aclick.utils.MyHandler
import com.daldelia.aclick.utils.ProductPurchase

/**
 * Top-level flag shared across instances; kullaniciGirisi treats any non-null value, true or false
 * alike, as an existing sign-in and takes the Firestore loading path.
 */
var isAlreadySignedMF: Boolean? = null

class MainFragment : Fragment(){

    private val appBillingService: AppBillingService = AppBillingService()
    private lateinit var alertDialog: AlertDialog.Builder
    private lateinit var alertDialog2: AlertDialog.Builder

    var animBlink: Animation? = null

    lateinit var mAuth: FirebaseAuth
    lateinit var user: FirebaseUser
    lateinit var db: FirebaseFirestore
    var userUid = ""
    var kullaniciAdi = ""
    /**
     * Current click limit. It starts at 100 and is replaced by the stored value in bilgileriCek
     * and bilgileriCek2. krediyiArttir and krediyiAzalt overwrite it rather than adding to it. A
     * value of exactly 0 blocks the earn button.
     */
    var kredi = 100L
    /**
     * Compared against 4 in limitArttir and reklamIzleKrediKazan to cap rewarded ads per day;
     * krediyiYenile resets it to 0.
     */
    var krediYenilemeSayisi = 0L
    /**
     * Mirrors the document's "besleme" field. getLinks orders other users' documents by that same
     * field.
     */
    var gosterimHakki = 0L

    /**
     * Server time of the last credit renewal. When 1440 or more minutes have passed since it,
     * krediyiYenile resets the credit.
     */
    private var tiklamaTarih : Timestamp? = null
    private var mRewardedAd: RewardedAd? = null
    private var mInterstitialAd: InterstitialAd? = null

    /**
     * Set by onResume when the user comes back too early and cleared when the 60-second countdown
     * in birDakikalikBanCezasi ends. While it is true, the earn button only shows a toast.
     */
    private var birDakikalikBanlanma = false


    /**
     * Starts at 10 so that an onResume before any ad never triggers the ban. When the interstitial
     * is dismissed it is set to 0, and onResume applies the ban while it is below 5.
     */
    var number = 10
    val TAG = "CLC_MainFragment"

    /**
     * Set to this in onViewCreated, so getInstance returns the fragment whose view was created
     * most recently and only builds a new one when none exists yet.
     */
    private var instance: MainFragment? = null

    /**
     * Links from other users, filled once by getLinks in descending "besleme" order.
     * krediKazanButonu walks this order to pick the next link.
     */
    private val linkList =  ArrayList<String>()
    /**
     * Replaced by the document's "clickedLink" array on each earn tap, but only when that field is
     * present; otherwise the previous contents stay.
     */
    private var clickedLinkList = ArrayList<String>()
    val usedLinkIndexList = ArrayList<Int>()
    val usedLinkList = ArrayList<String>()

    /**
     * Stops getLinks from appending the same links again. It turns true only after a query returns
     * at least one document.
     */
    private var areLinksDownloaded = false

    /**
     * Single-subscription state for the packages dialog. changeSubsSituationOnDialog sets one of
     * the three flags, and productPurchased clears them before each re-evaluation.
     */
    private var tanismaBoolean = false
    private var cpmBoolean = false
    private var yuksekKazancBoolean = false

    /**
     * Holds the packages dialog once paketler has built one. The UI updaters use a non-null value
     * here as the sign that binding3 is also set.
     */
    var dialog: Dialog? = activity?.let { Dialog(it) }

    /**
     * Binding of the latest packages dialog. Code outside paketler dereferences it with !! only
     * inside a dialog != null check, which relies on paketler assigning both together.
     */
    private var binding3: DialogPremiumPaketlerBinding? = null

    /**
     * Prices stay empty until showProductsV5's query returns. The period labels keep these
     * defaults when the store reports a period other than P1W or P1M.
     */
    private var tanismaPaketiPrice = ""
    private var tanismaPaketiPeriod = "Bir Haftalık"

    private var cpmPaketiPrice = ""
    private var cpmPaketiPeriod = "Bir Aylık"

    private var yuksekKazancPaketiPrice = ""
    private  var yuksekKazancPaketiPeriod = "Bir Aylık"

    /**
     * Member-level label shown in uyeSeviyeText; changeSubsSituationOnDialog derives it from the
     * owned product id.
     */
    private  var uyeSeviye = "Standart Üye"

    /**
     * Multi-subscription states set by handleMultipleSubsPackages: Sit1 means introductory plus
     * cpm, Sit2 cpm plus high-earning, Sit3 introductory plus high-earning, Sit4 all three.
     */
    private var multiplePackagesSit1 = false
    private var multiplePackagesSit2 = false
    private var multiplePackagesSit3 = false
    private var multiplePackagesSit4 = false


    private lateinit var sharedPreferences: SharedPreferences

    var binding: FragmentMainBinding? = null
    /**
     * Product details from the billing query, null until it returns. While one is null, tapping
     * its package in the dialog does nothing.
     */
    private var cpmPProductDetails: ProductDetails? = null
    private var yuksekKProductDetails: ProductDetails? = null
    private var tanismaProductDetails: ProductDetails? = null


    /**
     * Lazily creates a fragment only when instance is null. instance is a per-object field, so the
     * returned object depends on the receiver it is called on.
     */
    fun getInstance() : MainFragment{
        if (instance == null) {
            instance = MainFragment()
        }

        return instance!!
    }

    /**
     * Stores the flag in the top-level isAlreadySignedMF. kullaniciGirisi reads it only for being
     * non-null, so any call here forces the Firestore loading path.
     */
    fun passData(isAlreadySigned :Boolean) {
        Log.i(TAG, "definiteNumber from i-face: " + isAlreadySigned)
        isAlreadySignedMF = isAlreadySigned
        Log.i(TAG, "definiteNumber from i-face-2: " + isAlreadySignedMF)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentMainBinding.inflate(inflater,container,false)
        // The binding is kept in a field because every click handler and callback reaches the
        // views through binding!!.
        val view = binding!!.root

        return view
    }

    /**
     * Setup order matters: preferences, ad loads, then Firebase, then the user load, then billing,
     * and only then the click listeners that use all of these.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG, "onViewCreated")
        sharedPreferences = requireContext().getSharedPreferences("com.daldelia.aclick", Context.MODE_PRIVATE)
        instance = this


        // One request object is built here and reused for both ad loads; the lateinit adRequest
        // must be set before any load call.
        adRequest = AdRequest.Builder().build()
        rewardedAdLoadAtStarted(adRequest)
        // When this interstitial finishes loading, its callback installs the full-screen handlers
        // that start the after-ad flow.
        interstitialAdLoad(adRequest)
        animBlink = AnimationUtils.loadAnimation(requireContext(), R.anim.blinkanimation)

        mAuth = FirebaseAuth.getInstance()
        db = FirebaseFirestore.getInstance()
        // Turns off Firestore's offline cache, so reads in this fragment go to the server and fail
        // when there is no connection instead of returning cached data.
        db.firestoreSettings = FirebaseFirestoreSettings.Builder().setPersistenceEnabled(false).build()

        // Runs before billing starts, so userUid is normally already set when the billing
        // callbacks write credit back to Firestore.
        kullaniciGirisi()

        // Creates billingClient. It must run before any launchPurchaseFlow, productPurchased or
        // verifySubPurchase call, since those use the lateinit client.
        onPurchaseUpdated()

        krediKazanButonu()
        limitArttir()
        nasilKazanirim()
        etkinlikler()
        paketler()
        signOut()
        geriButonu()


    }

    /**
     * Builds the billing client with a listener: when an update reports OK and carries a non-null
     * list, each purchase in it goes to verifySubPurchase for acknowledgement and credit. Other
     * responses, such as a user cancel, are only logged.
     */
    private fun onPurchaseUpdated() {
        Log.i(TAG, "billing onPurchaseUpdated")
        billingClient = BillingClient.newBuilder(requireActivity()).enablePendingPurchases().setListener(object : PurchasesUpdatedListener {
            override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {
                Log.e(TAG,"p1: "+ p1)
                if (p0.responseCode == BillingClient.BillingResponseCode.OK && p1 != null) {
                    Log.i(TAG, "billing onPurchaseUpdated: $p1")
                    for (purchase in p1) {
                        verifySubPurchase(purchase)
                    }
                }
            }
        }).build()
        establishConnection()

    }

    /**
     * Connects the billing client. On OK it loads the product details; on disconnect it calls
     * itself again at once, so the reconnect loop has no delay and no limit on attempts.
     */
    fun establishConnection() {
        Log.i(TAG, "billing establishConnection")
        billingClient.startConnection(object :
            BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    showProductsV5()
                }
            }
            override fun onBillingServiceDisconnected() {
                establishConnection()
            }
        })

    }

    /**
     * Queries the three subscription products in a single request. For each product, the callback
     * stores the formatted price and period label of its first offer's first pricing phase, plus
     * the ProductDetails needed to start a purchase. Products the store does not return leave
     * their fields unchanged.
     */
    fun showProductsV5() {
        Log.i(TAG, "billing showProducts")
        val productList: ImmutableList<QueryProductDetailsParams.Product> = ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("reklamkaldirmapaketi")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("cpmpaketi")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("yuksekkazancpaketi")
                .setProductType(BillingClient.ProductType.SUBS)
                .build())


        //asenkron olarak detayları ürünlerin getiriyor .
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) {billingResult, productDetailsList -> Log.i(TAG, "billing productDetailList: " + productDetailsList)
            Log.i(TAG, "billing productDetailList size: " + productDetailsList.size)
            for (productDetails in productDetailsList){
                Log.i(TAG, "billing productDetails name: " + productDetails.name)
                Log.i(TAG, "billing productDetails productId: " + productDetails.productId)

                if (productDetails.productId == "reklamkaldirmapaketi") {
                    Log.i(TAG, "billing tanışma paketi")
                    // The !! and the [0] indexes assume every returned subscription has at least
                    // one offer and one pricing phase; the same holds for the two branches below.
                    val offerDetails = productDetails.subscriptionOfferDetails!!
                    val price = offerDetails[0].pricingPhases.pricingPhaseList[0].formattedPrice
                    tanismaPaketiPrice = price
                    Log.i(TAG, "price: "+price)

                    var period = offerDetails[0].pricingPhases.pricingPhaseList[0].billingPeriod
                    // Maps the ISO 8601 period to a label: a phase whose billingPeriod is "P1W"
                    // gives "Bir Haftalık", and "P1M" gives "Bir Aylık". Any other period keeps
                    // the previous label.
                    if (period == "P1W") {
                        tanismaPaketiPeriod = "Bir Haftalık"
                       } else if (period == "P1M") {
                        tanismaPaketiPeriod = "Bir Aylık"
                    }
                    Log.i(TAG, "period: " + tanismaPaketiPeriod)

                    tanismaProductDetails = productDetails

                } else if (productDetails.productId == "cpmpaketi") {
                    Log.i(TAG, "billing cpm paketi")
                    val offerDetails = productDetails.subscriptionOfferDetails!!
                    val price = offerDetails[0].pricingPhases.pricingPhaseList[0].formattedPrice
                    cpmPaketiPrice = price
                    Log.i(TAG, "price: "+price)

                    val period = offerDetails[0].pricingPhases.pricingPhaseList[0].billingPeriod
                    val period2: String
                    if (period == "P1W") {
                        period2 = "Bir Haftalık"
                        cpmPaketiPeriod = period2
                    }else if (period == "P1M") {
                        period2 = "Bir Aylık"
                        cpmPaketiPeriod = period2
                    }
                    Log.i(TAG, "period: "+cpmPaketiPeriod)

                    cpmPProductDetails = productDetails

                } else if (productDetails.productId == "yuksekkazancpaketi") {
                    Log.i(TAG, "billing yuksek kazanc paketi")
                    val offerDetails = productDetails.subscriptionOfferDetails!!
                    val price = offerDetails[0].pricingPhases.pricingPhaseList[0].formattedPrice
                    yuksekKazancPaketiPrice = price
                    Log.i(TAG, "price: "+price)

                    val period = offerDetails[0].pricingPhases.pricingPhaseList[0].billingPeriod
                    val period2: String
                    if (period == "P1W") {
                        period2 = "Bir Haftalık"
                        yuksekKazancPaketiPeriod = period2
                    }else if (period == "P1M") {
                        period2 = "Bir Aylık"
                        yuksekKazancPaketiPeriod = period2
                    }
                    Log.i(TAG, "period: "+yuksekKazancPaketiPeriod)

                    yuksekKProductDetails = productDetails
                }
            }
        }

        // Runs right after the asynchronous product query starts, not inside its callback, so the
        // purchase state can be resolved before any prices arrive.
        productPurchased()
    }

    /**
     * Checks the subscriptions already owned before buying. With none owned, it starts the
     * purchase flow for productDetails. With one owned, it shows a toast or an upgrade prompt
     * depending on the current and requested package. With more than one, it may open the store's
     * subscription page so the user can cancel one. It then acknowledges any purchased but
     * unacknowledged subscription.
     */
    fun launchPurchaseFlow(productDetails: ProductDetails) {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) {
                billingResult, mutableList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.i(TAG, "purchase list --> " + mutableList)
                if (mutableList.size > 1) {
                    Log.i(TAG,"list size--> "+mutableList.size)
                    Log.i(TAG,"prodetails--> "+productDetails)
                    Log.i(TAG,"multiplePackagesSit1--> "+multiplePackagesSit1)
                    Log.i(TAG,"multiplePackagesSit2--> "+multiplePackagesSit2)
                    Log.i(TAG,"multiplePackagesSit3--> "+multiplePackagesSit3)
                    Log.i(TAG,"multiplePackagesSit4--> "+multiplePackagesSit4)
                    val myPurchaseList = ArrayList<ProductPurchase>()
                    for (purchase in mutableList ){
                        // Only the first product id of each purchase is used, both here and in the
                        // other purchase loops in this class.
                        val productId = purchase.products[0]
                        val purchaseTime = purchase.purchaseTime
                        myPurchaseList.add(ProductPurchase(productId, purchaseTime))
                    }
                    if (myPurchaseList.size > 1) {
                        // Newest purchase first: purchase times 1000 and 2000 become [2000, 1000],
                        // so purchasedPackage below is the product bought at 2000.
                        myPurchaseList.sortByDescending { it.purchaseTime }
                    }

                    Log.i(TAG,"myPurchaseList-0 --> "+myPurchaseList[0].purchaseTime)
                    Log.i(TAG,"myPurchaseList-1 --> "+myPurchaseList[1].purchaseTime)
                    var purchasedPackage = myPurchaseList[0].productId
                    Log.i(TAG,"purchasedPackage--> "+purchasedPackage)


                    // In each multi-package branch, a match between the stored state and the
                    // newest purchase opens the subscription management page; the package the user
                    // tapped is not consulted here.
                    if (multiplePackagesSit1 && purchasedPackage == "cpmpaketi") {
                        Log.i(TAG, "multiplePackagesSit1 " + mutableList.size)
                        val url = "https://play.google.com/store/account/subscriptions"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    }else if (multiplePackagesSit2 && purchasedPackage == "yuksekkazancpaketi") {
                        Log.i(TAG, "multiplePackagesSit2 " + mutableList.size)
                        val url = "https://play.google.com/store/account/subscriptions"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    }else if (multiplePackagesSit3 && purchasedPackage == "yuksekkazancpaketi") {
                        Log.i(TAG, "multiplePackagesSit3 " + mutableList.size)
                        val url = "https://play.google.com/store/account/subscriptions"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    }else if (multiplePackagesSit4 && (purchasedPackage == "yuksekkazancpaketi" || purchasedPackage == "cpmpaketi")) {
                        Log.i(TAG, "multiplePackagesSit4 " + mutableList.size)
                        val url = "https://play.google.com/store/account/subscriptions"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    }
                }else if (mutableList.size > 0) {
                    // Exactly one subscription is owned. The decision depends on the pair (owned
                    // package, requested package).
                    val purchasedPackage = mutableList[0].products[0]
                    Log.e(TAG, "purchasedPackage: " + purchasedPackage)
                    if (purchasedPackage == "yuksekkazancpaketi" && (!purchasedPackage.equals(productDetails)) ){
                        Log.e(TAG, "purchasedPackage1: " + purchasedPackage)
                        // The toast is posted with runOnUiThread so it appears on the main thread
                        // whatever thread delivers this callback.
                        requireActivity().runOnUiThread(Runnable {
                            Toast.makeText(
                                requireContext(),
                                "Şu an Yüksek Kazanç paketini kullanmaktasınız",
                                Toast.LENGTH_LONG
                            ).show()
                        })
                    } else if (purchasedPackage == "cpmpaketi") {
                        Log.e(TAG, "purchasedPackage2: " + purchasedPackage)
                        // The user owns cpm: asking for the introductory package only gives a
                        // toast, asking for high-earning opens the upgrade prompt, and asking for
                        // cpm again does nothing.
                        if (productDetails.productId == "reklamkaldirmapaketi") {
                            requireActivity().runOnUiThread(java.lang.Runnable {
                                Toast.makeText(
                                    requireContext(),
                                    "Şu an CPM paketini kullanmaktasınız",
                                    Toast.LENGTH_LONG
                                ).show()
                            })
                        } else if (productDetails.productId == "yuksekkazancpaketi") {
                            dahaYuksekPaketeGececekMisin(purchasedPackage, productDetails)
                        }
                    } else if (purchasedPackage == "reklamkaldirmapaketi") {
                        Log.e(TAG, "purchasedPackage3: " + purchasedPackage)

                        // The user owns the introductory package: either higher package opens the
                        // upgrade prompt, and asking for the introductory package again does
                        // nothing.
                        if (productDetails.productId == "cpmpaketi" ||  productDetails.productId == "yuksekkazancpaketi") {
                            Log.e(TAG, "productDetails: ${productDetails.productId}")
                            dahaYuksekPaketeGececekMisin(purchasedPackage, productDetails)
                        }
                    }
                } else{
                    // No subscription is owned, so the purchase starts directly with the token of
                    // the product's first offer, one product per flow.
                    val offerDetails = productDetails.subscriptionOfferDetails!!
                    val productDetailParamList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerDetails[0].offerToken).build())
                    val billingParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailParamList).build()
                    billingClient.launchBillingFlow(requireActivity(), billingParams)
                }

                // Catch-up step: any subscription that is purchased but still unacknowledged is
                // acknowledged again, which also reapplies its label and credit.
                for (purchase in mutableList) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (!purchase.isAcknowledged) {
                            verifySubPurchase(purchase)
                        }
                    }
                }
            }
        }

    }

    /**
     * Turns the owned product id into a display name, with unknown ids falling back to "Tanışma
     * Paketi", and asks the user to confirm the upgrade. "Evet" starts a billing flow for the
     * requested product with no subscription-update parameters, so the current subscription is not
     * replaced by this flow; owning both is the case that handleMultipleSubsPackages covers.
     */
    private fun dahaYuksekPaketeGececekMisin(mevcutPaket: String, productDetails: ProductDetails) {
        var mevcutPaketString = ""
        if (mevcutPaket == "reklamkaldirmapaketi") {
            mevcutPaketString = "Tanışma paketi"
        }else if (mevcutPaket == "cpmpaketi") {
            mevcutPaketString = "CPM Paketi"
        }else if (mevcutPaket == "yuksekkazancpaketi") {
            mevcutPaketString = "Yüksek Kazanç Paketi"
        }else{
            mevcutPaketString = "Tanışma Paketi"
        }

        // The dialog is built on the main thread because this method is called from a billing
        // query callback.
        requireActivity().runOnUiThread {
            alertDialog = AlertDialog.Builder(requireContext())
            alertDialog.setTitle("Paket Değiştir")
            alertDialog.setMessage("Şu an $mevcutPaketString"+"ni kullanmaktasınız. Bu paketi yükseltmek istediğinize emin misiniz?" )
            alertDialog.setPositiveButton("Evet") { dialog, which ->

                val offerDetails = productDetails.subscriptionOfferDetails!!
                val productDetailParamList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerDetails[0].offerToken).build())
                val billingParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailParamList).build()
                billingClient.launchBillingFlow(requireActivity(), billingParams)
            }
                .setNeutralButton("Vazgeç") { dialog, which ->
            }
            // If showing the dialog throws, the exception is logged here instead of ending the
            // callback with a crash.
            try {
                alertDialog.show()
            }catch (e: Exception){
                e.printStackTrace()
                Log.e(TAG, "error: ${e.localizedMessage}")
            }
        }
    }

    /**
     * Acknowledges the purchase with its token. Only on OK does it update the member label and
     * dialog and set the credit for the first product id. Any other result is ignored, so the
     * purchase stays unacknowledged and the loops in productPurchased and launchPurchaseFlow retry
     * it on their next query. The logs below run as soon as the request is sent, before the result
     * arrives.
     */
    fun verifySubPurchase(purchases: Purchase) {
        Log.i(TAG, "verifySubPurchase")
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchases.purchaseToken).build()
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {

                    val purchasedPackage = purchases.products[0]
                    changeSubsSituationOnDialog(purchasedPackage)
                    krediyiArttir(purchasedPackage)
                }
                else -> {

                }
            }
        }
        Log.d(TAG, "billing Purchase Token received")
        Log.d(TAG, "billing Purchase Time: " + purchases.purchaseTime)
        Log.d(TAG, "billing Purchase OrderID: " + purchases.orderId)

    }

    /**
     * Sets the label and the flag for one package and, on the main thread, marks that package as
     * current in the packages dialog when one exists. It never clears the other two flags, so
     * productPurchased clears them first. An unknown id clears all three flags and leaves the text
     * on screen unchanged.
     */
    private fun changeSubsSituationOnDialog(purchasedPackage: String) {
        Log.i(TAG, "change Subscribe Situation on Dialog: $purchasedPackage")
        uyeSeviye = "Standart Üye"
        if (purchasedPackage == "reklamkaldirmapaketi") {
            uyeSeviye = "Gümüş Üye"
            tanismaBoolean = true

            requireActivity().runOnUiThread {

                if (dialog != null) {
                    binding3!!.tanismaPaketiLayout.isActivated = true
                    binding3!!.tanismaPaketiPeriodText.visibility = View.GONE
                    binding3!!.tanismaPaketiPriceText.visibility = View.GONE
                    binding3!!.tanismaLimitText.text = "Şu anda bu paketi kullanmaktasınız"
                }
                // The main-screen label is updated even when no packages dialog has been built
                // yet.
                binding!!.uyeSeviyeText.text = uyeSeviye

            }
        } else if (purchasedPackage == "cpmpaketi") {
            uyeSeviye = "Altın Üye"
            cpmBoolean = true

            requireActivity().runOnUiThread {

                if (dialog != null) {

                    binding3!!.cpmPaketiLayout.isActivated = true
                    binding3!!.cpmPaketiPeriodText.visibility = View.GONE
                    binding3!!.cpmPaketiPriceText.visibility = View.GONE
                    binding3!!.cpmLimitText.text = "Şu anda bu paketi kullanmaktasınız"
                }
                binding!!.uyeSeviyeText.text = uyeSeviye
            }
        } else if (purchasedPackage == "yuksekkazancpaketi") {
            uyeSeviye = "Platin Üye"
            yuksekKazancBoolean = true

            requireActivity().runOnUiThread {

                if (dialog != null) {
                    binding3!!.yuksekKazancPaketiLayout.isActivated = true
                    binding3!!.yuksekKazancPaketiPeriodText.visibility = View.GONE
                    binding3!!.yuksekKazancPaketiPriceText.visibility = View.GONE
                    binding3!!.yuksekKazancLimitText.text = "Şu anda bu paketi kullanmaktasınız"
                }
                binding!!.uyeSeviyeText.text = uyeSeviye
            }
        }else {
            cpmBoolean = false
            yuksekKazancBoolean = false
            tanismaBoolean = false
        }
        Log.i(TAG, "uyeSeviye: "+ uyeSeviye)
    }
    /**
     * Sets, rather than adds, the credit for the package: high-earning gives 2000, and every other
     * id, known or not, gives 1000. For example, a user at 1500 who acknowledges cpm drops to
     * 1000. The local value changes at once, but the label changes only after the Firestore write
     * succeeds.
     */
    private fun krediyiArttir(purchasedPackage: String) {
        Log.i(TAG, "krediyi arttır")
        if (purchasedPackage == "reklamkaldirmapaketi") {
            kredi=1000
        } else if (purchasedPackage == "cpmpaketi") {
            kredi=1000
        } else if (purchasedPackage == "yuksekkazancpaketi") {
            kredi=2000
        } else {
            kredi=1000
        }
        val kredi1 = hashMapOf("kredi" to kredi)

        // update() writes only to an existing document, so this requires userUid to point at one.
        // On failure nothing is shown.
        db.collection("Users2").document(userUid).update(kredi1 as Map<String, Any>).addOnSuccessListener {
            Toast.makeText(requireContext(), "Krediniz Arttırıldı!", Toast.LENGTH_LONG).show()
            binding!!.krediTextView.text = "Tıklama Limiti  $kredi"
        }
    }
    /**
     * Lowers the credit to surayaAzalt only when it is above 100. Called with 100: a credit of
     * 1000 becomes 100 and is written back; a credit of 100 or less triggers no write.
     */
    private fun krediyiAzalt(surayaAzalt :Long) {
        if (kredi > 100){
            kredi = surayaAzalt
            val kredi2 = hashMapOf("kredi" to kredi)
            db.collection("Users2").document(userUid).update(kredi2 as Map<String, Any>).addOnSuccessListener {
                binding!!.krediTextView.text = "Tıklama Limiti  $kredi"
            }
        }
    }

    lateinit var adRequest : AdRequest

    /**
     * Each tap on the packages area builds a new dialog and binding3. It first styles the single
     * package the user owns, checking introductory, then cpm, then high-earning, and fills prices
     * for the others. A multi-package state then overrides this: the superseded package is marked
     * hovered with a cancel hint and the newest is marked activated. Each package row then starts
     * launchPurchaseFlow with its product details.
     */
    private fun paketler() {
        binding!!.paketlerLayout.setOnClickListener {
            //dialogu oluştur
            dialog = activity?.let { Dialog(it) }
            if (dialog != null) {

                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                val window = dialog!!.window
                // Clears the window's default background so only the inflated layout draws.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                binding3 = DialogPremiumPaketlerBinding.inflate(layoutInflater)
                dialog!!.setContentView(binding3!!.root)


                Log.i(TAG, "tanismaBoolean: $tanismaBoolean")
                Log.i(TAG, "cpmBoolean: $cpmBoolean")
                Log.i(TAG, "yuksekKazancBoolean: $yuksekKazancBoolean")

                Log.i(TAG, "multiplePackagesSit1: $multiplePackagesSit1")
                Log.i(TAG, "multiplePackagesSit2: $multiplePackagesSit2")
                Log.i(TAG, "multiplePackagesSit3: $multiplePackagesSit3")
                Log.i(TAG, "multiplePackagesSit4: $multiplePackagesSit4")

                // Only one single-package branch runs; when more than one flag is true, the
                // earlier check wins.
                if (tanismaBoolean) {
                    binding3!!.tanismaPaketiLayout.isActivated = true
                    binding3!!.tanismaPaketiPeriodText.visibility = View.GONE
                    binding3!!.tanismaPaketiPriceText.visibility = View.GONE
                    binding3!!.tanismaLimitText.text = "Şu anda bu paketi kullanmaktasınız"

                    binding3!!.cpmPaketiPriceText.text = cpmPaketiPrice
                    binding3!!.cpmPaketiPeriodText.text = cpmPaketiPeriod

                    binding3!!.yuksekKazancPaketiPeriodText.text = yuksekKazancPaketiPeriod
                    binding3!!.yuksekKazancPaketiPriceText.text = yuksekKazancPaketiPrice

                } else if (cpmBoolean) {
                    binding3!!.cpmPaketiLayout.isActivated = true
                    binding3!!.cpmPaketiPeriodText.visibility = View.GONE
                    binding3!!.cpmPaketiPriceText.visibility = View.GONE
                    binding3!!.cpmLimitText.text = "Şu anda bu paketi kullanmaktasınız"

                    binding3!!.tanismaPaketiPeriodText.text = tanismaPaketiPeriod
                    binding3!!.tanismaPaketiPriceText.text = tanismaPaketiPrice

                    binding3!!.yuksekKazancPaketiPeriodText.text = yuksekKazancPaketiPeriod
                    binding3!!.yuksekKazancPaketiPriceText.text = yuksekKazancPaketiPrice

                } else if (yuksekKazancBoolean) {
                    binding3!!.yuksekKazancPaketiLayout.isActivated = true
                    binding3!!.yuksekKazancPaketiPeriodText.visibility = View.GONE
                    binding3!!.yuksekKazancPaketiPriceText.visibility = View.GONE
                    binding3!!.yuksekKazancLimitText.text = "Şu anda bu paketi kullanmaktasınız"


                    binding3!!.tanismaPaketiPeriodText.text = tanismaPaketiPeriod
                    binding3!!.tanismaPaketiPriceText.text = tanismaPaketiPrice
                    binding3!!.cpmPaketiPriceText.text = cpmPaketiPrice
                    binding3!!.cpmPaketiPeriodText.text = cpmPaketiPeriod
                } else {

                    binding3!!.tanismaPaketiLayout.isActivated = false
                    binding3!!.cpmPaketiLayout.isActivated = false
                    binding3!!.yuksekKazancPaketiLayout.isActivated = false

                    binding3!!.yuksekKazancPaketiPeriodText.text = yuksekKazancPaketiPeriod
                    binding3!!.yuksekKazancPaketiPriceText.text = yuksekKazancPaketiPrice

                    binding3!!.tanismaPaketiPeriodText.text = tanismaPaketiPeriod
                    binding3!!.tanismaPaketiPriceText.text = tanismaPaketiPrice
                    binding3!!.cpmPaketiPriceText.text = cpmPaketiPrice
                    binding3!!.cpmPaketiPeriodText.text = cpmPaketiPeriod
                }
                // Click listeners already run on the main thread, so these runOnUiThread blocks
                // run at once, before dialog.show() below.
                if (multiplePackagesSit1) {
                    requireActivity().runOnUiThread {
                        if (dialog != null) {
                            binding3!!.tanismaPaketiLayout.isHovered = true
                            binding3!!.tanismaPaketiPeriodText.visibility = View.GONE
                            binding3!!.tanismaPaketiPriceText.visibility = View.GONE
                            binding3!!.tanismaLimitText.text = "Bu paket iptal etmezseniz otomatik yenilenecektir. Lütfen iptal etmek için tıklayınız!"

                            binding3!!.cpmPaketiLayout.isActivated = true
                            binding3!!.cpmPaketiPeriodText.visibility = View.GONE
                            binding3!!.cpmPaketiPriceText.visibility = View.GONE
                            binding3!!.cpmLimitText.text = "Şu anda bu paketi kullanmaktasınız"

                            binding!!.uyeSeviyeText.text = "Altın Üye"
                        }
                    }
                } else if (multiplePackagesSit2) {
                    requireActivity().runOnUiThread {
                        Log.i(TAG, "b > 0 && c > 0 runUiThread")
                        if (dialog != null) {
                            Log.i(TAG, "dialog is not null")
                            binding3!!.cpmPaketiLayout.isHovered = true
                            binding3!!.cpmPaketiPeriodText.visibility = View.GONE
                            binding3!!.cpmPaketiPriceText.visibility = View.GONE
                            binding3!!.cpmLimitText.text = "Bu paket iptal etmezseniz otomatik yenilenecektir. Lütfen iptal etmek için tıklayınız!"

                            binding3!!.yuksekKazancPaketiLayout.isActivated = true
                            binding3!!.yuksekKazancPaketiPeriodText.visibility = View.GONE
                            binding3!!.yuksekKazancPaketiPriceText.visibility = View.GONE
                            binding3!!.yuksekKazancLimitText.text = "Şu anda bu paketi kullanmaktasınız"

                            binding!!.uyeSeviyeText.text = "Platin Üye"
                        }
                    }
                } else if (multiplePackagesSit3) {
                    requireActivity().runOnUiThread {
                        if (dialog != null) {
                            binding3!!.tanismaPaketiLayout.isHovered = true
                            binding3!!.tanismaPaketiPeriodText.visibility = View.GONE
                            binding3!!.tanismaPaketiPriceText.visibility = View.GONE
                            binding3!!.tanismaLimitText.text = "Bu paket iptal etmezseniz otomatik yenilenecektir. Lütfen iptal etmek için tıklayınız!"

                            binding3!!.yuksekKazancPaketiLayout.isActivated = true
                            binding3!!.yuksekKazancPaketiPeriodText.visibility = View.GONE
                            binding3!!.yuksekKazancPaketiPriceText.visibility = View.GONE
                            binding3!!.yuksekKazancLimitText.text = "Şu anda bu paketi kullanmaktasınız"

                            binding!!.uyeSeviyeText.text = "Platin Üye"
                        }
                    }
                }else if (multiplePackagesSit4){
                    requireActivity().runOnUiThread {
                        if (dialog != null) {
                            binding3!!.tanismaPaketiLayout.isHovered = true
                            binding3!!.tanismaPaketiPeriodText.visibility = View.GONE
                            binding3!!.tanismaPaketiPriceText.visibility = View.GONE
                            binding3!!.tanismaLimitText.text = "Bu paket iptal etmezseniz otomatik yenilenecektir. Lütfen iptal etmek için tıklayınız!"

                            binding3!!.cpmPaketiLayout.isHovered = true
                            binding3!!.cpmPaketiPeriodText.visibility = View.GONE
                            binding3!!.cpmPaketiPriceText.visibility = View.GONE
                            binding3!!.cpmLimitText.text = "Bu paket iptal etmezseniz otomatik yenilenecektir. Lütfen iptal etmek için tıklayınız!"

                            binding3!!.yuksekKazancPaketiLayout.isActivated = true
                            binding3!!.yuksekKazancPaketiPeriodText.visibility = View.GONE
                            binding3!!.yuksekKazancPaketiPriceText.visibility = View.GONE
                            binding3!!.yuksekKazancLimitText.text = "Şu anda bu paketi kullanmaktasınız"

                            binding!!.uyeSeviyeText.text = "Platin Üye"
                        }
                    }
                }
                else {
                    // No multi-package state: the hovered marking is removed from all three rows.
                    binding3!!.tanismaPaketiLayout.isHovered = false
                    binding3!!.cpmPaketiLayout.isHovered = false
                    binding3!!.yuksekKazancPaketiLayout.isHovered = false
                }

                binding3!!.dialoguKapat.setOnClickListener {
                    dialog!!.dismiss()
                }
                //satın alma
                binding3!!.tanismaPaketiLayout.setOnClickListener{
                    // Before the product query has returned, the details are null and the tap is
                    // ignored.
                    if (tanismaProductDetails != null) {
                        launchPurchaseFlow(tanismaProductDetails!!)
                    }
                }
                binding3!!.cpmPaketiLayout.setOnClickListener {
                    if (cpmPProductDetails != null) {
                        launchPurchaseFlow(cpmPProductDetails!!)
                    }
                }
                binding3!!.yuksekKazancPaketiLayout.setOnClickListener{
                    if (yuksekKProductDetails != null) {
                        launchPurchaseFlow(yuksekKProductDetails!!)
                    }

                }
                dialog!!.show()
            }
        }
    }

    private fun etkinlikler(){
        binding!!.etkinlikLayout.setOnClickListener {
            // Opens the events page in whatever app handles a VIEW intent for this URL.
            val url = "https://social.example/events-page"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
    }

    private fun nasilKazanirim(){
        binding!!.nasilKazanirimLayout.setOnClickListener {
            val url = "https://video.example/how-to-earn"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

    }


    /**
     * Assigned in onPurchaseUpdated; the other billing methods must not run before that.
     */
    lateinit var billingClient: BillingClient


    /**
     * Loads the rewarded ad used by limitArttir and reklamIzleKrediKazan. A failed load sets
     * mRewardedAd to null, and those callers then only log.
     */
    private fun rewardedAdLoadAtStarted(adRequest:AdRequest) {

        RewardedAd.load(requireContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, "rewarded ad error: $adError")
                mRewardedAd = null
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                Log.d(TAG, "Ad was loaded at Started.")
                mRewardedAd = rewardedAd
            }
        })

    }

    /**
     * Same loading logic as rewardedAdLoadAtStarted, but with its own ad unit string and log text;
     * it refills mRewardedAd when called.
     */
    fun rewardedAdLoad(adRequest: AdRequest) {
        RewardedAd.load(
            requireContext(),
                "ca-app-pub-3940256099942544/5224354917",
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                 Log.d(TAG, "rewarded ad error-2: $adError")
                    mRewardedAd = null
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Log.d(TAG, "Ad was loaded.")
                    mRewardedAd = rewardedAd
                }
            },
        )
    }

    /**
     * Loads the interstitial that goToLink shows before opening a link.
     */
    private fun interstitialAdLoad(adRequest: AdRequest) {
        InterstitialAd.load(
            requireContext(),
               "ca-app-pub-3940256099942544/1033173712",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, "reklam yüklenemedi: $adError")
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Interstital ad was loaded")
                    mInterstitialAd = interstitialAd
                    // Installs the full-screen callbacks only after the ad is stored, because the
                    // installer sets them through mInterstitialAd and does nothing while it is
                    // null.
                    reklamIzleyerekLinkeGitmeMetodu()
                }
            },
        )
    }

    /**
     * Earn-button flow: a ban only shows a toast; a credit of exactly 0 asks the user to buy a
     * package; otherwise it reads the user's document and opens the first link in linkList that is
     * not in the stored click history. Example: linkList [a, b, c] with clickedLink [a] opens b.
     */
    private fun krediKazanButonu() {
        if (binding != null) {
            binding!!.kazanLayout.setOnClickListener {
                if (birDakikalikBanlanma) {
                    Toast.makeText(requireContext(), "Bir dakikalık banlanma cezası aldınız!", Toast.LENGTH_SHORT).show()
                }  else {
                    if (kredi == 0L) {
                        Log.i(TAG, "kredi bitti")
                        Toast.makeText(requireContext(), "Krediniz bitti, paket satın alarak kredinizi artırabilirsiniz", Toast.LENGTH_LONG).show()
                    } else {
                        db.collection("Users2").document(userUid).get()
                                .addOnSuccessListener { snapshot ->
                                    if (snapshot != null) {
                                        if (snapshot.exists()) {
                                            // When the document has no "clickedLink" field, the
                                            // list from the previous tap is kept.
                                            if (snapshot.get("clickedLink") != null) {
                                                val clickedLinks = snapshot.get("clickedLink") as ArrayList<String>
                                                Log.i(TAG, "clickedLinks: $clickedLinks")
                                                clickedLinkList = snapshot.get("clickedLink") as ArrayList<String>
                                            }
                                            Log.i(TAG, "linkList: $linkList")
                                            // containsAll on an empty linkList is true, so with no
                                            // links downloaded this shows the "all links clicked"
                                            // toast.
                                            if (!isContains(clickedLinkList, linkList)) {
                                                Log.i(TAG, "isContains")
                                                // Tıklanmamış ilk linke git
                                                for (link in linkList){
                                                    Log.i(TAG, "clickedLinkList: $clickedLinkList")
                                                    Log.i(TAG, "link: $link")
                                                    if(clickedLinkList.contains(link)) {
                                                        Log.i(TAG, "isContains: true")
                                                    } else{
                                                        Log.i(TAG, "isContains: false")
                                                        goToLink(link)
                                                        break
                                                    }
                                                }
                                            }else{
                                                Toast.makeText(requireContext(), "Tüm linklere tıklanmıştır", Toast.LENGTH_LONG).show()
                                            }
                                        } else {
                                            Log.i(TAG, "clickedList is empty")
                                            // The user's document is missing, so there is no click
                                            // history and the first downloaded link is opened, if
                                            // any.
                                            if (linkList.isNotEmpty()) goToLink(linkList[0])
                                        }
                                    } else {
                                        Log.i(TAG, "clickedList is null")
                                    }
                                }
                                .addOnFailureListener {
                                    // A failed read only shows a connection toast; credit and
                                    // history are left as they are.
                                    Toast.makeText(requireContext(), "Veriler alınamadı, lütfen bağlantınızı kontrol edin!", Toast.LENGTH_SHORT).show()
                                }
                    }
                }
            }
        }
    }

    /**
     * Non-cancelable prompt that offers a rewarded ad. "Evet" shows the ad with
     * ReklamIzleKrediKazanRewardListener while fewer than 4 renewals have been used today; with no
     * ad loaded it only logs.
     */
    private fun reklamIzleKrediKazan() {
        alertDialog2 = AlertDialog.Builder(requireContext())
        alertDialog2.setTitle("Krediniz Bitti!")
        alertDialog2.setMessage("200 kredi kazanmak için reklam izlemek ister misiniz?")
        alertDialog2.setCancelable(false)
        alertDialog2.setPositiveButton("Evet") { dialog, which ->
            if (krediYenilemeSayisi < 4) {
                if (mRewardedAd != null) {
                    mRewardedAd?.show(requireActivity(), ReklamIzleKrediKazanRewardListener(this))
                } else {
                    Log.d(TAG, "The rewarded ad wasn't ready yet-1")
                }
            }else{
                Toast.makeText(requireContext(), "Bir günde reklam izleyerek en fazla 1000 krediye ulaşabilirsiniz! ", Toast.LENGTH_SHORT).show()
            }
        }
            .setNeutralButton("Hayır") { dialog, which ->
            }
        alertDialog2.show()
    }

    /**
     * True when every entry of linkList appears in clickedLinkList, ignoring order and duplicates;
     * an empty linkList always gives true.
     */
    private fun isContains(clickedLinkList: ArrayList<String>, linkList: ArrayList<String>): Boolean{
        return clickedLinkList.containsAll(linkList)
    }

    /**
     * Order-sensitive equality: [a, b] against [b, a] is false. The size check is needed because
     * zip stops at the shorter list, so [a] against [a, b] would otherwise pass.
     */
    fun <T> isEqual(first: List<T> , second : List<T>): Boolean{
        Log.i(TAG, "isEqual method")
        return first.size  == second.size && first.zip(second).all{(x,y) -> x == y }
    }

    /**
     * Stops the live document listener, shows the interstitial if one is loaded, and navigates to
     * the link screen with the link as its argument. Navigation does not wait for the ad. The cast
     * requires fragmentContainerView2 to hold a NavHostFragment and throws otherwise.
     */
    private fun goToLink(link: String) {
        Log.i(TAG, "goToLink -->> $link")
        if (reference != null) {
            reference!!.remove()
        }
        if (mInterstitialAd != null) {
            Log.d(TAG, "The interstitial ad showing.")
            // An interstitial can be shown only once; the full-screen callback clears the field
            // afterward.
            mInterstitialAd!!.show(requireActivity())
        } else {
            Log.d(TAG, "The interstitial ad wasn't ready yet.")
        }
        val navHostFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.fragmentContainerView2) as NavHostFragment
        val navController = navHostFragment.navController
        val action = MainFragmentDirections.actionMainFragmentToLinkFragment(link)
        navController.navigate(action)
    }

    /**
     * Attaches the interstitial's full-screen callbacks; it has an effect only when
     * mInterstitialAd is non-null.
     */
    private fun reklamIzleyerekLinkeGitmeMetodu(){
        mInterstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
            override fun onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d(TAG, "Ad was clicked.")
            }

            override fun onAdDismissedFullScreenContent() {
                Log.d(TAG, "Ad dismissed fullscreen content.")
                // The used ad is dropped. In this class only onViewCreated loads a new one, so
                // later goToLink calls show no ad until then.
                mInterstitialAd = null
                val navHostFragment =
                        requireActivity().supportFragmentManager.findFragmentById(R.id.fragmentContainerView2) as NavHostFragment
                val navController = navHostFragment.navController
                // Resetting number to 0 is what lets onResume treat an early return as a ban case.
                number = 0
                // Kept in the runnable field so onResume can remove it from the handler if it has
                // not run yet.
                runnable = AdDismissedRunnable(this@MainFragment)
                handler.post(runnable)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show.
                Log.e(TAG, "Ad failed to show fullscreen content.")
                // A failed show also drops the ad; navigation has already happened in goToLink.
                mInterstitialAd = null
                val navHostFragment =
                    requireActivity().supportFragmentManager.findFragmentById(R.id.fragmentContainerView2) as NavHostFragment
                val navController = navHostFragment.navController
            }

            override fun onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d(TAG, "Ad recorded an impression.")
            }

            override fun onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(TAG, "Ad showed fullscreen content.")
            }
        }
    }

    /**
     * Main-looper handler for the after-ad runnable. The empty default runnable makes
     * removeCallbacks in onResume harmless before any ad is dismissed.
     */
    var handler = Handler(Looper.getMainLooper())
    var runnable = Runnable {  }

    /**
     * Downloads links once per fragment: up to kredi documents from Users2, ordered by "besleme"
     * descending. For example, kredi 1000 reads at most 1000 documents, and kredi 0 reads 100. It
     * skips the user's own document by email and keeps only documents that have a link and have
     * "onaylama" set to "evet".
     */
    private fun getLinks(kredi: Long){
        if (!areLinksDownloaded) {
            Log.i(TAG, "getLinks -->> my credits: $kredi")
            val currentUser = mAuth.currentUser
            val currentUserEmail = currentUser?.email
            var limit = if (kredi == 0L) 100L else kredi
            db.collection("Users2").orderBy("besleme", Query.Direction.DESCENDING).limit(limit).get().addOnSuccessListener { value ->
                if (value != null) {
                    Log.i(TAG, "links value is not null")
                    if (!value.isEmpty) {
                        Log.i(TAG, "links value is not empty")
                        // The flag is set before the loop, so a later call does nothing even when
                        // no document passes the filters.
                        areLinksDownloaded = true
                        val documents = value.documents
                        for (document in documents) {
                            // Every returned document must have an email field; a missing one
                            // makes this cast to String throw inside the listener.
                            val downloadedEmail = document.getString("email") as String
                            Log.i(TAG, "downloadedEmail: $downloadedEmail")

                            // Kullanıcının kendi linki listeye eklenmez
                            if (downloadedEmail != currentUserEmail) {
                                val link = document.getString("link")
                                val onaylama = document.getString("onaylama") ?: ""
                                Log.i(TAG, "link will add: $link")
                                // Only links with approval "evet" are added; an absent approval
                                // counts as empty and is skipped.
                                if (link != null && onaylama == "evet") {
                                    linkList.add(link)
                                    Log.i(TAG, "linkList: $linkList")
                                }
                            }
                        }
                    }
                }
            }
                .addOnFailureListener {
                    Toast.makeText(requireContext(), "Lütfen internet bağlantınızı kontrol ediniz!", Toast.LENGTH_SHORT).show()
                }
        }
    }

    /**
     * Back press closes the whole activity instead of going back a screen. The callback is tied to
     * viewLifecycleOwner, so it is removed along with the view.
     */
    private fun geriButonu(){
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun signOut() {     //Çıkış Yap
        binding?.signOutButton?.setOnClickListener {
            alertDialog = AlertDialog.Builder(requireContext())
            alertDialog.setTitle("Çıkış Yap")
            alertDialog.setMessage("Hesabınızdan çıkmak istediğinize emin misiniz?")
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton("Çıkış Yap") { dialog, which ->
                if (reference != null) {
                    // The live listener is removed before the account signs out, so no further
                    // document updates reach this fragment.
                    reference!!.remove()
                }
                mAuth.signOut()

                // The sign-up screen starts and this activity finishes, so back cannot return to
                // the signed-out main screen.
                startActivity(Intent(requireActivity(), SignUpActivity::class.java))
                requireActivity().finish()
            }
                .setNeutralButton("Vazgeç") { dialog, which ->
                }
            alertDialog.show()
        }
    }

    /**
     * Registration of bilgileriCek2's live listener. goToLink, signOut, krediyiYenile and
     * onDestroy remove it, and bilgileriCek2 replaces it.
     */
    var reference: ListenerRegistration? = null

    private fun kullaniciGirisi() {

        // Giriş türü, çağıran aktivitenin intent'inden okunur
            val i = requireActivity().intent
            // The "definite" extra selects the path: 1 means a newly created account, 2 means an
            // existing sign-in, and a missing extra reads as 0.
            var definiteNumber = i.getIntExtra("definite", 0)

            Log.i(TAG, "definiteNumber --> " + definiteNumber)
            Log.i(TAG, "isAlreadySignedMF --> " + isAlreadySignedMF)
            if (isAlreadySignedMF != null) {
                // Any non-null isAlreadySignedMF overrides the extra, so even a value of 1 becomes
                // the existing-account path.
                definiteNumber = 2
            }

            if (definiteNumber == 1) {
                Log.i(TAG, "kullanıcı oluşturuluyor --> $kullaniciAdi")
                // A new account takes its name from the "kullaniciAdi" extra, which must be
                // present, because the !! throws without it. It keeps the default credit of 100
                // and fetches links with that limit.
                kullaniciAdi = i.getStringExtra("kullaniciAdi")!!
                val currentUser = mAuth.currentUser
                // With no signed-in user, toString on the null uid gives the text "null", and that
                // becomes the document id for later reads and writes.
                userUid = currentUser?.uid.toString()
                binding?.kullaniciAdiAnaFragment?.text = kullaniciAdi
                binding?.krediTextView?.text = "Tıklama Limiti  $kredi"
                binding?.gosterimHakkiText?.text = "Gösterim Hakkı  $gosterimHakki"
                getLinks(kredi)

            } else if (definiteNumber == 2) {
                Log.i(TAG, "kullanıcı giriş yaptı --> " + mAuth.currentUser?.email)

                //kullanıcının bilgileri
                val currentUser = mAuth.currentUser
                // Any value other than 1 or 2, such as 0 with no flag, matches neither branch, so
                // userUid stays empty and nothing is loaded.
                userUid = currentUser?.uid.toString()
                //Kredi bilgilerini çekeceğimiz metot
                bilgileriCek(userUid)
            }
    }


    /**
     * One-time read of the user's document. It fills name, credit, renewal count and allowance,
     * resets the credit when the last renewal is a day or more old, updates the labels and
     * downloads links using the resulting credit. The non-null casts require these fields to be
     * present with these types; otherwise the cast throws inside the listener.
     */
    private fun bilgileriCek(userUid: String) {
        db.collection("Users2").document(userUid).get()
            .addOnSuccessListener { snapshot ->
                if (snapshot != null) {
                    if (snapshot.exists()) {
                        Log.i(TAG, "document exists")
                        kullaniciAdi = snapshot.get("kullaniciAdi") as String

                        kredi = snapshot.get("kredi") as Long
                        // The renewal date is the only field read with a nullable cast; when it is
                        // absent, the renewal check is skipped.
                        tiklamaTarih = snapshot.get("tiklamaTarih") as Timestamp?
                        krediYenilemeSayisi = snapshot.get("krediYenilemeSayisi") as Long
                        gosterimHakki = snapshot.get("besleme") as Long

                        val epochSeconds = System.currentTimeMillis() / 1000
                        if (tiklamaTarih != null) {
                            val differenceInSeconds: Long = epochSeconds - tiklamaTarih!!.seconds
                            // Worked example: a renewal date 90000 seconds in the past gives 1500
                            // minutes, which is at least 1440, so krediyiYenile runs.
                            val totalMinutes: Long = differenceInSeconds / 60 // 60 saniye = 1 dakika.
                            val intValueTotalMinutesTiklama = totalMinutes.toInt()
                            Log.i(TAG, "total mins tiklama: $intValueTotalMinutesTiklama")
                            // 1440 dakika = 1 gün
                            if (intValueTotalMinutesTiklama < 1440){
                                Log.i(TAG, "Kredi aynı kalsın")
                            }else {
                                Log.i(TAG, "Krediyi yenile")
                                krediyiYenile()
                            }
                        }

                        // krediyiYenile sets kredi to 100 synchronously, so after a renewal the
                        // label shows 100 even before the Firestore write completes.
                        binding?.kullaniciAdiAnaFragment?.text = kullaniciAdi
                        binding?.krediTextView?.text = "Tıklama Limiti  $kredi"
                        binding?.gosterimHakkiText?.text = "Gösterim Hakkı  $gosterimHakki"
                        Log.i(TAG, "Tıklama Limiti: $kredi")
                        // After a renewal the links are fetched with the 100 limit.
                        getLinks(kredi)
                    }else{
                    Log.i(TAG, "document is not exists")
                    }
                }else {
                    Log.i(TAG, "document is null")
                }
            }.addOnFailureListener {
                Toast.makeText(requireContext(), "Lütfen internet bağlantınızı kontrol edin!", Toast.LENGTH_SHORT).show()
            }

    }

    /**
     * Live version of bilgileriCek that updates the credit fields and labels on every change to
     * the document. Removing the old registration first keeps a single active listener. An error
     * arrives as a null snapshot and is only logged. When this listener itself triggers a renewal,
     * krediyiYenile removes it, and updates stop until this method runs again.
     */
    private fun bilgileriCek2(userUid: String) {
        reference?.remove()
        reference = db.collection("Users2").document(userUid).addSnapshotListener { snapshot, e ->
            if (snapshot != null) {
                if (snapshot.exists()) {
                    Log.i(TAG, "value exists")
                    kredi = snapshot.get("kredi") as Long
                    tiklamaTarih = snapshot.get("tiklamaTarih") as Timestamp?
                    krediYenilemeSayisi = snapshot.get("krediYenilemeSayisi") as Long
                    gosterimHakki = snapshot.get("besleme") as Long

                    val epochSeconds = System.currentTimeMillis() / 1000
                    if (tiklamaTarih != null) {
                        val differenceInSeconds: Long = epochSeconds - tiklamaTarih!!.seconds
                        val totalMinutes: Long = differenceInSeconds / 60 // 60 saniye = 1 dakika.
                        val intValueTotalMinutesTiklama = totalMinutes.toInt()
                        Log.i(TAG, "total mins tiklama(2): $intValueTotalMinutesTiklama")
                        // Same day rule as bilgileriCek: fewer than 1440 minutes keep the credit,
                        // and 1440 or more reset it.
                        if (intValueTotalMinutesTiklama < 1440) {
                            Log.i(TAG, "Kredi aynı kalsın(2)")
                        } else {
                            Log.i(TAG, "Krediyi yenile(2)")
                                krediyiYenile()
                        }
                    }


                    binding?.krediTextView?.text = "Tıklama Limiti  $kredi"
                    binding?.gosterimHakkiText?.text = "Gösterim Hakkı  $gosterimHakki"
                    Log.i(TAG, "Limit(2): $kredi")
                } else {
                    Log.i(TAG, "value is not exists")
                }
            } else {
                Log.i(TAG, "value is null")
            }
        }
    }

    /**
     * Re-evaluates the owned subscriptions on setup and on every onResume. More than one owned
     * goes to handleMultipleSubsPackages; exactly one sets the single-package state; none clears
     * every flag and lowers the credit to 100. Purchased but unacknowledged subscriptions are then
     * acknowledged. Nothing changes when the query result is not OK.
     */
    private fun productPurchased(){
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) {
                billingResult, mutableList ->
            Log.i(TAG, "purchase list1 --> " + mutableList)
            Log.i(TAG, "purchase list size --> " + mutableList.size)
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.i(TAG, "purchase list2 --> " + mutableList)
                if (mutableList.size > 1) {
                    // Only the single-package flags are cleared here. handleMultipleSubsPackages
                    // sets one multiple-package flag and clears all four only when no combination
                    // matches.
                    yuksekKazancBoolean= false
                    tanismaBoolean = false
                    cpmBoolean = false

                    handleMultipleSubsPackages(mutableList)
                } else if(mutableList.size > 0){
                    multiplePackagesSit1 = false
                    multiplePackagesSit2 = false
                    multiplePackagesSit3 = false
                    multiplePackagesSit4 = false
                    yuksekKazancBoolean= false
                    tanismaBoolean = false
                    cpmBoolean = false

                    // With one subscription, its first product id decides the label and dialog
                    // state.
                    val purchasedPackage = mutableList[0].products[0]
                    changeSubsSituationOnDialog(purchasedPackage)

                } else{
                    multiplePackagesSit1 = false
                    multiplePackagesSit2 = false
                    multiplePackagesSit3 = false
                    multiplePackagesSit4 = false
                    cpmBoolean = false
                    yuksekKazancBoolean = false
                    tanismaBoolean = false
                    // No subscription: a credit above 100, for example the 2000 of a lapsed
                    // high-earning plan, is written back as 100.
                    krediyiAzalt(100L)
                }
                for (purchase in mutableList) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (!purchase.isAcknowledged) {
                            verifySubPurchase(purchase)
                        }
                    }
                }
            }
        }
    }


    /**
     * Counts owned subscriptions per product by first product id, then checks combinations in
     * order: all three, introductory plus cpm, cpm plus high-earning, introductory plus
     * high-earning. Example: one introductory and one cpm purchase set Sit1, mark introductory as
     * hovered with the cancel hint and cpm as current, and show "Altın Üye". The dialog views
     * change only if a dialog exists.
     */
    private fun handleMultipleSubsPackages(purchasedPackagesList: List<Purchase>) {
        Log.i(TAG, "handleMultipleSubsPackages")
        var tanismaSayisi = 0
        var cpmSayisi = 0
        var yuksekKazancSayisi = 0
        for (purchase in purchasedPackagesList){
            Log.i(TAG, "packages: ${purchase.products}")
            if (purchase.products[0] == "reklamkaldirmapaketi") {
                Log.i(TAG, "handleMultipleSubsPackages -- tanismaPaketi")
                ++tanismaSayisi
            }
            if (purchase.products[0] == "cpmpaketi") {
                Log.i(TAG, "handleMultipleSubsPackages -- cpmpaketi")
                ++cpmSayisi
            }
            if (purchase.products[0] == "yuksekkazancpaketi") {
                ++yuksekKazancSayisi
                Log.i(TAG, "handleMultipleSubsPackages -- yuksekkazancpaketi")
            }
        }

        // The all-three check must come first, because each two-package condition is also true
        // when all three are owned.
        if (tanismaSayisi > 0 && cpmSayisi > 0 && yuksekKazancSayisi > 0){
            Log.i(TAG, "a > 0 && b > 0 && c > 0 ")
            multiplePackagesSit4 = true
            requireActivity().runOnUiThread {
                if (dialog != null) {
                    binding3!!.tanismaPaketiLayout.isHovered = true
                    binding3!!.tanismaPaketiPeriodText.visibility = View.GONE
                    binding3!!.tanismaPaketiPriceText.visibility = View.GONE
                    binding3!!.tanismaLimitText.text = "Bu paket iptal etmezseniz otomatik yenilenecektir. Lütfen iptal etmek için tıklayınız!"

                    binding3!!.cpmPaketiLayout.isHovered = true
                    binding3!!.cpmPaketiPeriodText.visibility = View.GONE
                    binding3!!.cpmPaketiPriceText.visibility = View.GONE
                    binding3!!.cpmLimitText.text = "Bu paket iptal etmezseniz otomatik yenilenecektir. Lütfen iptal etmek için tıklayınız!"

                    binding3!!.yuksekKazancPaketiLayout.isActivated = true
                    binding3!!.yuksekKazancPaketiPeriodText.visibility = View.GONE
                    binding3!!.yuksekKazancPaketiPriceText.visibility = View.GONE
                    binding3!!.yuksekKazancLimitText.text = "Şu anda bu paketi kullanmaktasınız"
                    binding!!.uyeSeviyeText.text = "Platin Üye"
                }
            }
        }else if (tanismaSayisi > 0 && cpmSayisi > 0){
            Log.i(TAG, "a > 0 && b > 0 ")
            multiplePackagesSit1 = true
            requireActivity().runOnUiThread {
                if (dialog != null) {
                    binding3!!.tanismaPaketiLayout.isHovered = true
                    binding3!!.tanismaPaketiPeriodText.visibility = View.GONE
                    binding3!!.tanismaPaketiPriceText.visibility = View.GONE
                    binding3!!.tanismaLimitText.text = "Bu paket iptal etmezseniz otomatik yenilenecektir. Lütfen iptal etmek için tıklayınız!"

                    binding3!!.cpmPaketiLayout.isActivated = true
                    binding3!!.cpmPaketiPeriodText.visibility = View.GONE
                    binding3!!.cpmPaketiPriceText.visibility = View.GONE
                    binding3!!.cpmLimitText.text = "Şu anda bu paketi kullanmaktasınız"
                    binding!!.uyeSeviyeText.text = "Altın Üye"
                }
            }
        }else if ((cpmSayisi > 0 && yuksekKazancSayisi > 0)){
            Log.i(TAG, "b > 0 && c > 0")
            multiplePackagesSit2 = true
            requireActivity().runOnUiThread {
                Log.i(TAG, "b > 0 && c > 0 runUiThread")
                if (dialog != null) {
                    Log.i(TAG, "dialog is not null")
                    binding3!!.cpmPaketiLayout.isHovered = true
                    binding3!!.cpmPaketiPeriodText.visibility = View.GONE
                    binding3!!.cpmPaketiPriceText.visibility = View.GONE
                    binding3!!.cpmLimitText.text = "Bu paket iptal etmezseniz otomatik yenilenecektir. Lütfen iptal etmek için tıklayınız!"

                    binding3!!.yuksekKazancPaketiLayout.isActivated = true
                    binding3!!.yuksekKazancPaketiPeriodText.visibility = View.GONE
                    binding3!!.yuksekKazancPaketiPriceText.visibility = View.GONE
                    binding3!!.yuksekKazancLimitText.text = "Şu anda bu paketi kullanmaktasınız"
                    binding!!.uyeSeviyeText.text = "Platin Üye"
                }
            }
        }else if ((tanismaSayisi > 0 && yuksekKazancSayisi > 0)){
            Log.i(TAG, "a > 0 && c > 0")
            multiplePackagesSit3 = true
            requireActivity().runOnUiThread {
                if (dialog != null) {
                    binding3!!.tanismaPaketiLayout.isHovered = true
                    binding3!!.tanismaPaketiPeriodText.visibility = View.GONE
                    binding3!!.tanismaPaketiPriceText.visibility = View.GONE
                    binding3!!.tanismaLimitText.text = "Bu paket iptal etmezseniz otomatik yenilenecektir. Lütfen iptal etmek için tıklayınız!"

                    binding3!!.yuksekKazancPaketiLayout.isActivated = true
                    binding3!!.yuksekKazancPaketiPeriodText.visibility = View.GONE
                    binding3!!.yuksekKazancPaketiPriceText.visibility = View.GONE
                    binding3!!.yuksekKazancLimitText.text = "Şu anda bu paketi kullanmaktasınız"
                    binding!!.uyeSeviyeText.text = "Platin Üye"
                }
            }
        }else {
            // Reached when the purchases repeat a single product, for example two cpm purchases,
            // so all multi-package flags are cleared.
            multiplePackagesSit1 = false
            multiplePackagesSit2 = false
            multiplePackagesSit3 = false
            multiplePackagesSit4 = false
        }
    }


   /**
    * On return: cancels a pending after-ad runnable, re-checks subscriptions and cancels the
    * runnable held in MyHandler when both its handler and runnable are set. A return with number
    * below 5, as after an interstitial dismissal that set it to 0, starts the one-minute ban;
    * otherwise the live document listener is restarted.
    */
   override fun onResume() {
        super.onResume()

        Log.i(TAG, "onResume")
        handler.removeCallbacks(runnable)
        Log.i(TAG, "uygulamaya döndü: $number")
        // Runs on every resume, so purchases completed or cancelled outside the app update the
        // flags and credit here.
        productPurchased()
        val myHandler = MyHandler.handler
        val myRunnable = MyHandler.myRunnable

        // Reklam/içerik tamamlanmadan dönüldüyse bir dakikalık ceza uygulanır
        if (number < 5){
            if (myHandler != null && myRunnable != null) {
                myHandler.removeCallbacks(myRunnable)
            }
            birDakikalikBanlanma = true
            birDakikalikBanCezasi()
        }else {

            if (myHandler != null && myRunnable != null) {
                myHandler.removeCallbacks(myRunnable)
            }
            bilgileriCek2(userUid)
        }
    }


    /**
     * Deletes the Firebase Auth account of the current user; the !! throws when nobody is signed
     * in. On success it shows a toast and moves to the sign-up screen; a failed task produces no
     * message.
     */
    private fun kullaniciyiTamamenSil() {
        val user = Firebase.auth.currentUser!!

        user.delete()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.i(TAG, "User account deleted.")
                        Toast.makeText(requireContext(), "Hesabınız silindi!", Toast.LENGTH_LONG).show()
                        startActivity(Intent(requireContext(), SignUpActivity::class.java))
                        requireActivity().finish()
                    }
                }
    }

    /**
     * Counts down 60 seconds in 1-second ticks and shows the seconds left, such as 59 then 58, on
     * the earn button text. When it finishes it restarts the live listener, restores the button
     * text and lifts the ban. The tick and finish handlers need binding to still be set.
     */
    private fun birDakikalikBanCezasi() {


        Toast.makeText(requireContext(), "İçerik yüklenmeden döndüğünüz için 1 dk ban yediniz!", Toast.LENGTH_LONG).show()
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding!!.tiklaKazanText.text = (millisUntilFinished / 1000).toString()
            }
            override fun onFinish() {
                bilgileriCek2(userUid)
                binding!!.tiklaKazanText.text = "TIKLA KAZAN"
                birDakikalikBanlanma = false
            }
        }.start()
    }

    /**
     * Resets credit to 100 and both counters to 0 locally at once, stops the live listener, and
     * writes the reset to the user's document.
     */
    private fun krediyiYenile() {
        kredi = 100
        krediYenilemeSayisi = 0
        gosterimHakki = 0
        if (reference != null) {
            reference!!.remove()
        }
        val yenileme = hashMapOf<String,Any>("kredi" to kredi, "besleme" to gosterimHakki,
            "krediYenilemeSayisi" to krediYenilemeSayisi,
            "tiklamaTarih" to FieldValue.serverTimestamp(),
            "clickedLink" to FieldValue.delete())
        db.collection("Users2").document(userUid).update(yenileme).addOnSuccessListener {
            Toast.makeText(requireContext(), "Kredi yenilendi!", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Shows the rewarded ad with LimitArttirRewardListener while fewer than 4 renewals have been
     * used today. With no ad loaded the tap only logs; after 4 renewals it shows a toast instead.
     */
    private fun limitArttir(){
        binding!!.limitArttirLayout.setOnClickListener {
            if (krediYenilemeSayisi < 4) {
                if (mRewardedAd != null) {
                    mRewardedAd?.show(
                        requireActivity(),
                        LimitArttirRewardListener(this)
                    )
                } else {
                    Log.d(TAG, "The rewarded ad wasn't ready yet-2")
                }
            }else{
                Toast.makeText(requireContext(), "Bir günde 4 ten fazla reklam izleyemezsiniz!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun updateUi() {}

    override fun onDestroy() {
        super.onDestroy()
        // Removes the live listener so document updates stop reaching a destroyed fragment.
        reference?.remove()
    }

}
