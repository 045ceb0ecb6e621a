package com.daldelia.aclick

import android.content.Intent
import android.webkit.WebView
import com.daldelia.aclick.activities.BeslemeActivity
import com.daldelia.aclick.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var uid: String

    @Before
    fun setUp() {
        resetStores()
        addUser("b@example.com", mapOf("link" to "https://ay.live/b", "onaylama" to "evet", "besleme" to 5L))
        addUser("c@example.com", mapOf("link" to "https://ay.live/c", "onaylama" to "evet", "besleme" to 3L))
        uid = addUser("a@example.com", mapOf("link" to "https://ay.live/a", "onaylama" to "evet", "besleme" to 4L))
    }

    private fun launch(definite: Int = 2) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("definite", definite))
        .setup().also { idle() }

    private fun MainActivity.webView() = findViewById<WebView>(R.id.webview)!!

    @Test
    fun clickRecordsTheLinkAndTheNextClickOpensTheNextOne() {
        val controller = launch()
        val activity = controller.get()
        activity.click(R.id.kazanLayout)
        assertEquals(R.id.linkFragment, activity.destination(R.id.fragmentContainerView2))
        assertEquals("https://ay.live/b", shadowOf(activity.webView()).lastLoadedUrl)
        idle(6)
        shadowOf(activity.webView()).webChromeClient.onProgressChanged(activity.webView(), 100)
        val besleme = shadowOf(activity).nextStartedActivity
        assertEquals(BeslemeActivity::class.java.name, besleme.component!!.className)

        controller.pause()
        val beslemeActivity = Robolectric.buildActivity(BeslemeActivity::class.java, besleme).setup().get()
        idle(2)
        assertTrue(beslemeActivity.isFinishing)
        controller.resume()
        idle()
        assertEquals(R.id.mainFragment, activity.destination(R.id.fragmentContainerView2))
        assertEquals("Tıklama Limiti  99", activity.text(R.id.krediTextView))
        assertEquals("Gösterim Hakkı  5", activity.text(R.id.gosterimHakkiText))
        assertEquals(listOf("https://ay.live/b"), user(uid)["clickedLink"])

        activity.click(R.id.kazanLayout)
        assertEquals("https://ay.live/c", shadowOf(activity.webView()).lastLoadedUrl)
    }

    @Test
    fun returningSoonAfterTheAdBansForAMinute() {
        val activity = launch().get()
        activity.click(R.id.kazanLayout)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.mainFragment, activity.destination(R.id.fragmentContainerView2))
        assertEquals("İçerik yüklenmeden döndüğünüz için 1 dk ban yediniz!", lastToast())
        activity.click(R.id.kazanLayout)
        assertEquals("Bir dakikalık banlanma cezası aldınız!", lastToast())
        assertEquals(R.id.mainFragment, activity.destination(R.id.fragmentContainerView2))
    }

    @Test
    fun rewardedAdsRaiseTheLimitFourTimesADay() {
        val activity = launch().get()
        repeat(4) { activity.click(R.id.limitArttirLayout) }
        assertEquals("Tıklama Limiti  500", activity.text(R.id.krediTextView))
        activity.click(R.id.limitArttirLayout)
        assertEquals("Bir günde 4 ten fazla reklam izleyemezsiniz!", lastToast())
        assertEquals(500L, user(uid)["kredi"])
        assertEquals(4L, user(uid)["krediYenilemeSayisi"])
    }
}
