/*
 * Loads a URL taken from the navigation arguments into the fragment's WebView. The first time load
 * progress reaches 100 it starts BeslemeActivity. When the user returns, onResume reports true
 * through the host's DataPassListener and pops this screen. That relies on the isLoadedPage flag,
 * which the progress callback and onResume share. Back presses walk the WebView history before
 * reporting and popping the same way. A second WebView setup, with a fixed user agent, updates the
 * user's Firestore document when a particular page finishes loading.
 */
package com.daldelia.aclick.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.daldelia.aclick.activities.BeslemeActivity
import com.daldelia.aclick.adapter.DataPassListener
import com.daldelia.aclick.databinding.FragmentLinkBinding

/**
 * Top-level and lateinit, so it is set only when onViewCreated finds arguments; reading it before
 * that throws UninitializedPropertyAccessException.
 */
lateinit var myLink: String

class LinkFragment : Fragment() {
    private lateinit var db: FirebaseFirestore
    lateinit var mAuth: FirebaseAuth
    /**
     * Cached per fragment object, not per class; onViewCreated overwrites it with this.
     */
    private var instance: LinkFragment? = null
    var userUid = ""
    var linkList: ArrayList<String> = ArrayList()
    var reference: ListenerRegistration? = null
    private val TAG = "CLC_LinkFragment"
    private var bundle: Bundle? = null
    private var binding: FragmentLinkBinding? = null
    private var isRedirected = false
    /**
     * Set by the progress callback once a page reaches 100; onResume reads it to decide whether to
     * leave the screen.
     */
    var isLoadedPage = false
    var mCallback: DataPassListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement DataPassListener; any other context makes attach fail
        // with the rethrown ClassCastException.
        mCallback = try {
            context as DataPassListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement DataPassListener")
        }
    }

    /**
     * Before onViewCreated runs, this creates and caches a new LinkFragment; afterwards it returns
     * this fragment, because onViewCreated stored it.
     */
    fun getInstance(): LinkFragment {
        if (instance == null) {
            instance = LinkFragment()
        }
        return instance!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLinkBinding.inflate(inflater, container, false)
        // Later code dereferences binding with !!, so it may run only while this view exists.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG, "onViewCreated")
        instance = this
        mAuth = FirebaseAuth.getInstance()
        db = FirebaseFirestore.getInstance()
        val user = mAuth.currentUser
        // With no signed-in user, uid is null and toString yields the literal "null", which would
        // then be used as the Firestore document id.
        userUid = user?.uid.toString()
        // Without arguments nothing is loaded and only the back handler is registered.
        arguments?.let {
            val args = LinkFragmentArgs.fromBundle(it)
            myLink = args.url
            linkList.add(myLink)
            openLinkWithChrome(myLink)
        }
        geriTusu()
    }

    private fun openCustomTabs(activity: Activity, customTabsIntent: CustomTabsIntent, uri: Uri) {
        customTabsIntent.intent.setPackage("com.android.chrome")
        customTabsIntent.launchUrl(activity, uri)
    }

    /**
     * The page is loaded in the embedded WebView; no custom tab is launched here.
     */
    private fun openLinkWithChrome(myUrl: String) {
        Log.i(TAG, "openLinkWithChrome-1")
        binding!!.webview.settings.javaScriptEnabled = true
        binding!!.webview.settings.domStorageEnabled = true
        binding!!.webview.settings.javaScriptCanOpenWindowsAutomatically = true
        binding!!.webview.settings.allowUniversalAccessFromFileURLs = false
        binding!!.webview.loadUrl(myUrl)
        binding!!.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Log.i(TAG, "progress: $newProgress")
                // Progress can hit 100 many times, for example on redirects or later navigations;
                // the flag lets only the first one start BeslemeActivity.
                if (newProgress == 100) {
                    if (!isLoadedPage) {
                        startActivity(Intent(requireActivity(), BeslemeActivity::class.java))
                    }
                    // Starting the activity pauses this fragment; on return, onResume sees the
                    // flag and leaves the screen.
                    isLoadedPage = true
                    Log.i(TAG, "isLoadedPage1 : " + isLoadedPage)
                }
                super.onProgressChanged(view, newProgress)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    private fun openLinkWithWebView(myUrl: String) {
        binding!!.webview.settings.javaScriptEnabled = true
        binding!!.webview.settings.domStorageEnabled = true
        binding!!.webview.settings.useWideViewPort = true
        binding!!.webview.settings.loadWithOverviewMode = true
        binding!!.webview.settings.javaScriptCanOpenWindowsAutomatically = true
        binding!!.webview.settings.allowUniversalAccessFromFileURLs = false
        binding!!.webview.loadUrl(myUrl)
        Log.i(TAG, "getUserAgent-1: " + binding!!.webview.settings.userAgentString)
        // The log lines on either side record the agent before and after the fixed desktop string
        // replaces it.
        binding!!.webview.settings.userAgentString =
            "Mozilla/5.0 (Windows NT 6.1; rv:15.0) Gecko/20120716 Firefox/15.0a2"
        Log.i(TAG, "getUserAgent-2: " + binding!!.webview.settings.userAgentString)
        binding!!.webview.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    Log.i(TAG, "onPageFinished: $url")
                    Log.i(TAG, "webviewProgress: " + view.progress)
                    // onPageFinished can fire while progress is still below 100; those calls are
                    // ignored.
                    if (view.progress == 100) {
                        Log.i(TAG, "Loaded! " + view.progress)
                        // The match is exact, so the same URL without the trailing slash does not
                        // count.
                        if (url == "https://social.example/sampleaccount/") {
                            // One atomic update adds 1 to besleme, adds 1 to kredi's negative
                            // (decrements it), and appends myUrl to clickedLink. arrayUnion skips
                            // a URL already in the array, but the counters still change. Firestore
                            // update fails if the document is missing, and only success is
                            // handled, so a failure shows nothing.
                            db.collection("Users2").document(userUid).update("besleme", FieldValue.increment(1),
                                "clickedLink", FieldValue.arrayUnion(myUrl), "kredi", FieldValue.increment(-1)
                            ).addOnSuccessListener {
                                Toast.makeText(
                                    requireContext(),
                                    "İşlem Başarılı!",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    Log.i(TAG, "onPageStarted: $url")
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    Log.i(TAG, "url link: " + request!!.url)
                    // Returning false lets the WebView load every requested URL itself. The !!
                    // throws if a null request ever arrives.
                    return false
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    Log.i(TAG, "receivedError: " + error?.description)
                }
            }
    }

    /**
     * Rewrites the platform part of the current user agent and reloads url. For example,
     * "Mozilla/5.0 (Linux; Android 13; K) AppleWebKit..." becomes "Mozilla/5.0 (X11; Linux x86_64)
     * AppleWebKit...". Only the text from the first "(" through the first ")" is replaced.
     */
    fun setDesktopMode(webView: WebView, enabled: Boolean, url: String) {
        var newUserAgent: String? = webView.settings.userAgentString
        try {
            if (enabled) {
                // Swap the platform part of the user agent for a desktop Linux one
                val ua = webView.settings.userAgentString
                // If the agent has no "(" or ")", indexOf returns -1 and substring throws; the
                // catch then leaves newUserAgent as the original agent.
                val androidOSString = webView.settings.userAgentString
                    .substring(ua.indexOf("("), ua.indexOf(")") + 1)
                newUserAgent = webView.settings.userAgentString
                    .replace(androidOSString, "(X11; Linux x86_64)")
            } else {
                // A null user agent makes WebSettings fall back to its default agent.
                newUserAgent = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val webSettings = webView.settings
        webSettings.userAgentString = newUserAgent
        // Wide viewport and overview mode follow the same flag, so desktop pages render zoomed
        // out.
        webSettings.useWideViewPort = enabled
        webSettings.loadWithOverviewMode = enabled
        webView.loadUrl(url)
    }

    /**
     * Registers a back handler bound to the view lifecycle. It is called from onViewCreated and
     * from every onResume, so callbacks accumulate. The dispatcher runs only the most recently
     * added enabled one.
     */
    private fun geriTusu() {
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.i(TAG, "go back")
                // Back first steps through the WebView's own history; the screen is left only when
                // none remains.
                if (binding!!.webview.canGoBack()) {
                    Log.i(TAG, "can go back")
                    binding!!.webview.goBack()
                } else {
                    Log.i(TAG, "cannot go back")
                    if (mCallback !=null) {
                        // Reports true to the host before popping, as onResume does.
                        mCallback!!.passData(true)
                    }
                    findNavController().popBackStack()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")
    }

    /**
     * On return from BeslemeActivity after a completed load, this pops the screen; otherwise it
     * registers another back handler.
     */
    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume")
        Log.i(TAG, "isLoadedpage-2: $isLoadedPage")
        // The page already finished loading once, so leave this screen on return
        if (isLoadedPage) {
            if (mCallback !=null) {
                mCallback!!.passData(true)
            }
            findNavController().popBackStack()
        }
        geriTusu()
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause")
    }
}
