/*
 * Exercises the sign-up TRLink API step and the subscription-cancel call against a local
 * ApiStandInServer, and setUp makes that server the target of both base-URL system properties.
 * submitApi builds SignUpActivity, moves to the API step, submits an address and polls until a
 * toast or a started activity appears. The tests then read that toast, the started intent and the
 * user's link field.
 */
package com.daldelia.aclick

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.daldelia.aclick.activities.MainActivity
import com.daldelia.aclick.activities.SignUpActivity
import com.daldelia.aclick.service.AppBillingService
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.ApiStandInServer

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    /**
     * Only tok123 is accepted as a token; any other api value is expected to give the
     * invalid-token toast.
     */
    private val server = ApiStandInServer(0, setOf("tok123"))

    @Before
    fun setUp() {
        resetStores()
        // The properties are set before any activity or service is created in the test, so the
        // app's requests reach this server.
        System.setProperty("trlink.baseUrl", server.baseUrl)
        System.setProperty("androidpublisher.baseUrl", server.baseUrl)
    }

    @After
    fun tearDown() = server.close()

    /** Opens the sign-up graph's TRLink API step for a signed-in user and submits [address]. */
    private fun submitApi(address: String) = Robolectric.buildActivity(SignUpActivity::class.java).setup().get().apply {
        idle()
        val host = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        host.navController.navigate(R.id.apiEkleFragment, Bundle())
        idle()
        // Toasts are cleared so that lastToast reports only what this submission produces, and an
        // earlier toast cannot end the wait.
        ShadowToast.reset()
        type(R.id.editTextApi, address)
        click(R.id.kaydiBitirButton)
        // Checks up to 100 times at 50 ms, about five seconds, running posted work between checks;
        // if neither a toast nor an activity appears, the activity is still returned and the
        // asserts fail on it.
        repeat(100) {
            if (lastToast() != null || shadowOf(this).peekNextStartedActivity() != null) return@apply
            Thread.sleep(50)
            idle()
        }
    }

    @Test
    fun validApiAddressSavesTheShortLinkOnce() {
        val uid = addUser("a@example.com", emptyMap())
        val activity = submitApi("https://ay.live/api/?api=tok123&url=yourdestinationlink.com")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("definite", 0))
        // The server's first short link is s1 under its base URL, and the MainActivity extra here
        // is 1, not the 2 used for a signed-in approved user.
        assertEquals(server.baseUrl + "s1", user(uid)["link"])

        val other = addUser("b@example.com", emptyMap())
        // A second user with the same token is refused and gets no link; user() drops absent
        // fields, so the lookup gives null.
        submitApi("https://ay.live/api/?api=tok123&url=yourdestinationlink.com")
        assertEquals("Aynı TRlink hesabını farklı kullanıcı hesaplarında kullanamazsınız!", lastToast())
        assertEquals(null, user(other)["link"])
    }

    @Test
    fun apiAddressChecksGiveTheirToasts() {
        addUser("a@example.com", emptyMap())
        submitApi("https://ay.live/api/?api=wrong&url=x")
        assertEquals("Geçersiz Token girdiniz, lütfen tekrar deneyin", lastToast())
        // A missing url parameter still gives the invalid-token toast.
        submitApi("https://ay.live/api/?api=wrong")
        assertEquals("Geçersiz Token girdiniz, lütfen tekrar deneyin", lastToast())
        mapOf("" to "Lütfen link kısmını boş bırakmayınız",
            "https://tr.link/api/?api=tok123&url=x" to "Lütfen TRlink sitesini kullanınız",
            "ay.live/api/?api=tok123&url=x" to "Lütfen geçerli bir site adresi giriniz").forEach { (address, toast) ->
            submitApi(address)
            assertEquals(toast, lastToast())
        }
    }

    @Test
    fun backFromTheApiStepSignsOutAndLeavesNoCallbackBehind() {
        addUser("a@example.com", emptyMap())
        // An empty address only produces a toast, leaving the API step on screen for the back
        // presses.
        val activity = submitApi("")
        activity.back()
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertEquals(R.id.signInFragment, activity.destination(R.id.fragmentContainerView))
        activity.back()
        assertEquals(R.id.girisFragment, activity.destination(R.id.fragmentContainerView))
        // A third back must finish the activity, which shows the API step's back handling no
        // longer intercepts.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelSubscriptionReturnsTheCancelledSubscription() {
        // blockingGet waits for the call to the server at the androidpublisher base URL.
        val cancelled = AppBillingService().cancelSubscription("com.daldelia.aclick", "cpmpaketi", "token1").blockingGet()
        assertEquals(listOf("com.daldelia.aclick", "cpmpaketi", "token1"),
            listOf(cancelled.packageName, cancelled.subscriptionId, cancelled.token))
    }
}
