/*
 * Robolectric tests that drive MainActivity and its navigation graph against user data seeded in
 * setUp. Each test launches the activity with a definite extra and an optional kullaniciAdi,
 * clicks views by id, and then checks toasts, shown texts, navigation destinations, started
 * intents and the stored user fields. The cases cover clicking links and the follow-up
 * BeslemeActivity, the one-minute ban, rewarded-ad credit and daily credit renewal. They also
 * cover refused clicks, outside links, sign-out and sharing a short link.
 */
package com.daldelia.aclick

import android.content.DialogInterface
import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.daldelia.aclick.activities.BeslemeActivity
import com.daldelia.aclick.activities.MainActivity
import com.daldelia.aclick.activities.SignUpActivity
import com.daldelia.aclick.fragments.MainFragmentDirections
import com.daldelia.aclick.fragments.isAlreadySignedMF
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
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
class MainScreenTest {
    private lateinit var uid: String

    @Before
    fun setUp() {
        // Each test starts from the same four users, and only a's id is kept. Among the others, b
        // and c have onaylama "evet" and d does not, so the expected offer order is b, then c, and
        // d's link is never offered.
        resetStores()
        addUser("b@example.com", mapOf("link" to "https://ay.live/b", "onaylama" to "evet", "besleme" to 5L))
        addUser("c@example.com", mapOf("link" to "https://ay.live/c", "onaylama" to "evet", "besleme" to 3L))
        addUser("d@example.com", mapOf("link" to "https://ay.live/d", "onaylama" to "yeni", "besleme" to 10L))
        uid = addUser("a@example.com", mapOf("link" to "https://ay.live/a", "onaylama" to "evet", "besleme" to 4L))
    }

    /**
     * definite defaults to 2, the value SignInFragment puts in the MainActivity intent for a
     * returning user.
     */
    private fun launch(definite: Int = 2, kullaniciAdi: String? = null) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("definite", definite)
            .putExtra("kullaniciAdi", kullaniciAdi))
        .setup().also { idle() }

    private fun MainActivity.openLinkEkle() {
        val host = supportFragmentManager.findFragmentById(R.id.fragmentContainerView2) as NavHostFragment
        // Jumps straight to the link-adding destination through the nav controller, passing the
        // argument 100L.
        host.navController.navigate(MainFragmentDirections.actionMainFragmentToLinkEkleFragment(100L))
        idle()
    }

    private fun MainActivity.webView() = findViewById<WebView>(R.id.webview)!!

    @Test
    fun clickRecordsTheLinkAndTheNextClickOpensTheNextOne() {
        val controller = launch()
        val activity = controller.get()
        activity.click(R.id.kazanLayout)
        assertEquals(R.id.linkFragment, activity.destination(R.id.fragmentContainerView2))
        assertEquals("https://ay.live/b", shadowOf(activity.webView()).lastLoadedUrl)
        idle(6)
        // A progress of 100 on the chrome client is what starts BeslemeActivity. The intent is
        // only recorded, so the test launches that activity itself.
        shadowOf(activity.webView()).webChromeClient.onProgressChanged(activity.webView(), 100)
        val besleme = shadowOf(activity).nextStartedActivity
        assertEquals(BeslemeActivity::class.java.name, besleme.component!!.className)

        // The main activity is paused while BeslemeActivity runs and finishes, and is resumed
        // afterwards, as a real return would do.
        controller.pause()
        val beslemeActivity = Robolectric.buildActivity(BeslemeActivity::class.java, besleme).setup().get()
        idle(2)
        assertTrue(beslemeActivity.isFinishing)
        controller.resume()
        idle()
        assertEquals(R.id.mainFragment, activity.destination(R.id.fragmentContainerView2))
        // One click costs one credit (100 to 99) and raises a's shown besleme from 4 to 5. It also
        // stores b's link in clickedLink.
        assertEquals("Tıklama Limiti  99", activity.text(R.id.krediTextView))
        assertEquals("Gösterim Hakkı  5", activity.text(R.id.gosterimHakkiText))
        assertEquals(listOf("https://ay.live/b"), user(uid)["clickedLink"])

        // With b already in clickedLink, the next click moves on to c.
        activity.click(R.id.kazanLayout)
        assertEquals("https://ay.live/c", shadowOf(activity.webView()).lastLoadedUrl)
    }

    @Test
    fun returningSoonAfterTheAdBansForAMinute() {
        val activity = launch().get()
        activity.click(R.id.kazanLayout)
        // Going back right after the click, before the page has loaded, is what triggers the ban.
        activity.back()
        assertEquals(R.id.mainFragment, activity.destination(R.id.fragmentContainerView2))
        assertEquals(true, isAlreadySignedMF)
        assertEquals("İçerik yüklenmeden döndüğünüz için 1 dk ban yediniz!", lastToast())
        activity.click(R.id.kazanLayout)
        assertEquals("Bir dakikalık banlanma cezası aldınız!", lastToast())
        assertEquals(R.id.mainFragment, activity.destination(R.id.fragmentContainerView2))
        // The main fragment is the start of the back stack, so pressing back there finishes the
        // activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rewardedAdsRaiseTheLimitFourTimesADay() {
        val activity = launch().get()
        // Each watch adds 100, so four watches take the limit from 100 to 500. The fifth is
        // refused and leaves kredi at 500 and the count at 4.
        repeat(4) { activity.click(R.id.limitArttirLayout) }
        assertEquals("Tıklama Limiti  500", activity.text(R.id.krediTextView))
        activity.click(R.id.limitArttirLayout)
        assertEquals("Bir günde 4 ten fazla reklam izleyemezsiniz!", lastToast())
        assertEquals(500L, user(uid)["kredi"])
        assertEquals(4L, user(uid)["krediYenilemeSayisi"])
    }

    @Test
    fun textsComeFromTheIntentOrUsers2AndOnlyOthersApprovedLinksAreOffered() {
        // With definite 1, the name comes from the intent extra, while the limit and besleme shown
        // match the stored values.
        users().document(uid).update(mapOf("besleme" to 0L))
        val newUser = launch(definite = 1, kullaniciAdi = "Yeni").get()
        assertEquals(listOf("Yeni", "Tıklama Limiti  100", "Gösterim Hakkı  0"), listOf(newUser.text(R.id.kullaniciAdiAnaFragment),
            newUser.text(R.id.krediTextView), newUser.text(R.id.gosterimHakkiText)))

        users().document(uid).update(mapOf("kredi" to 40L, "besleme" to 50L))
        val activity = launch().get()
        assertEquals(listOf("a", "Tıklama Limiti  40", "Gösterim Hakkı  50", "Standart Üye"), listOf(activity.text(R.id.kullaniciAdiAnaFragment),
            activity.text(R.id.krediTextView), activity.text(R.id.gosterimHakkiText), activity.text(R.id.uyeSeviyeText)))
        // b is offered first because a's own link and d's unapproved link are skipped.
        activity.click(R.id.kazanLayout)
        assertEquals("https://ay.live/b", shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun aDayAfterTheLastClickTheCreditIsRenewed() {
        // Seconds since the epoch for 25 hours ago, which is past the one-day window; Timestamp
        // takes seconds and nanoseconds.
        val dayAgo = System.currentTimeMillis() / 1000 - 25 * 3600
        users().document(uid).update(mapOf("kredi" to 3L, "krediYenilemeSayisi" to 4L, "tiklamaTarih" to Timestamp(dayAgo, 0),
            "clickedLink" to listOf("https://ay.live/b")))
        val activity = launch().get()
        assertEquals("Tıklama Limiti  100", activity.text(R.id.krediTextView))
        assertEquals("Kredi yenilendi!", lastToast())
        // Renewal restores kredi to 100 and resets krediYenilemeSayisi to 0. It also removes
        // clickedLink entirely, which then reads back as null.
        assertEquals(listOf(100L, 0L, null), user(uid).let { listOf(it["kredi"], it["krediYenilemeSayisi"], it["clickedLink"]) })
    }

    @Test
    fun clickIsRefusedWithoutCreditOrUnclickedLinks() {
        users().document(uid).update(mapOf("clickedLink" to listOf("https://ay.live/b", "https://ay.live/c")))
        launch().get().click(R.id.kazanLayout)
        assertEquals("Tüm linklere tıklanmıştır", lastToast())
        users().document(uid).update(mapOf("kredi" to 0L))
        // On this launch both approved links are still clicked and kredi is also 0. The credit
        // toast is expected, so the credit check takes precedence over the no-links check.
        launch().get().click(R.id.kazanLayout)
        assertEquals("Krediniz bitti, paket satın alarak kredinizi artırabilirsiniz", lastToast())
    }

    @Test
    fun eventsAndHowToEarnOpenTheirAddresses() {
        val activity = launch().get()
        activity.click(R.id.etkinlikLayout)
        assertEquals("https://social.example/events-page", shadowOf(activity).nextStartedActivity.dataString)
        activity.click(R.id.nasilKazanirimLayout)
        val howTo = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://video.example/how-to-earn"), listOf(howTo.action, howTo.dataString))
    }

    @Test
    fun signOutAfterConfirmingReturnsToSignUp() {
        val activity = launch().get()
        activity.click(R.id.signOutButton)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertEquals(SignUpActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bcvcLinkIsCheckedAndSharedOnceADay() {
        val activity = launch().get()
        activity.openLinkEkle()
        // mapOf keeps insertion order, and these cases depend on it. They run empty input, a wrong
        // host, no scheme, an invalid code, a valid link, and finally a second link that is
        // refused within 24 hours of the first.
        mapOf("" to "Lütfen link kısmını boş bırakmayınız",
            "https://ay.live/x" to "Lütfen bc.vc sitesini kullanınız",
            "bc.vc/abc" to "Lütfen geçerli bir site adresi giriniz",
            "https://bc.vc/7abc" to "Girdiğiniz bc.vc linki geçerli değildir",
            "https://bc.vc/abc" to "Link başarıyla eklendi!",
            "https://bc.vc/def" to "24 saat içinde sadece bir link paylaşabilirsiniz").forEach { (link, toast) ->
            activity.type(R.id.editTextKisaLink, link)
            activity.click(R.id.paylasButton)
            assertEquals(toast, lastToast())
        }
        // Only the accepted link is stored, and tarih holds a Timestamp.
        assertEquals("https://bc.vc/abc", user(uid)["link"])
        assertTrue(user(uid)["tarih"] is Timestamp)
        activity.click(R.id.iptalButton)
        assertEquals(R.id.mainFragment, activity.destination(R.id.fragmentContainerView2))
    }

    @Test
    fun aUserWithoutUsers2DocumentFindsNoLinkToClickAndIsToldWhyNoLinkIsShared() {
        // Creating the account also signs it in, so the activity runs for this uid, which has no
        // Users2 document.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("e@example.com", "secret1")
        val newUid = FirebaseAuth.getInstance().currentUser!!.uid
        val activity = launch().get()
        activity.click(R.id.kazanLayout)
        assertEquals(R.id.mainFragment, activity.destination(R.id.fragmentContainerView2))
        activity.openLinkEkle()
        activity.type(R.id.editTextKisaLink, "https://bc.vc/abc")
        activity.click(R.id.paylasButton)
        assertTrue(lastToast()!!.startsWith("Hata: "))
        // The failed share leaves no stored fields for the new uid, which user reports as an empty
        // map.
        assertEquals(emptyMap<String, Any?>(), user(newUid))
    }
}
