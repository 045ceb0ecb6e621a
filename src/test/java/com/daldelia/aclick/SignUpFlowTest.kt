/*
 * Walks SignUpActivity's navigation graph through welcome, sign-up, sign-in, password reset and
 * the share-link approval screen, starting each test from emptied Auth and Firestore. Actions go
 * through the helpers click, type and back; click and back run pending main-thread work
 * afterwards, so each destination or toast check sees the outcome of the step before it. Where a
 * user must exist, addUser creates them and signs them in, and most tests sign out again so the
 * activity starts at the welcome screen. The route after sign-in follows the user's onaylama
 * field, which the share-link test also changes directly to drive the screen.
 */
package com.daldelia.aclick

import com.daldelia.aclick.activities.MainActivity
import com.daldelia.aclick.activities.SignUpActivity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpFlowTest {
    @Before
    fun setUp() = resetStores()

    /**
     * idle lets the welcome screen's start-up work run, including any forwarding of a signed-in
     * user.
     */
    private fun launch() = Robolectric.buildActivity(SignUpActivity::class.java).setup().get().also { idle() }

    @Test
    fun welcomeScreenLeadsToSignUp() {
        val activity = launch()
        assertEquals(R.id.girisFragment, activity.destination(R.id.fragmentContainerView))
        assertEquals("Kayıt Ol", activity.text(R.id.kayitOlButton))
        activity.click(R.id.kayitOlButton)
        assertEquals(R.id.signUpFragment, activity.destination(R.id.fragmentContainerView))
    }

    /**
     * The first click on girisYapButton leaves the welcome screen for sign-in; the second, on the
     * sign-in screen's button with the same id, submits the typed email and password.
     */
    private fun signIn(email: String, password: String) = launch().apply {
        click(R.id.girisYapButton)
        type(R.id.editTextEmail, email)
        type(R.id.editTextSifre, password)
        click(R.id.girisYapButton)
    }

    @Test
    fun signUpCreatesTheUserAndGoesToShareLink() {
        val activity = launch()
        activity.click(R.id.kayitOlButton)
        activity.type(R.id.editTextKullaniciAdiKayit, "ali")
        activity.type(R.id.editTextEmailKayit, "ali@example.com")
        activity.type(R.id.editTextSifreKayit, "secret1")
        activity.type(R.id.editTextSifreKayit2, "secret1")
        // Valid fields create the account and its document, then move to the share-link screen
        // rather than to MainActivity.
        activity.click(R.id.kayitOlButton)
        assertEquals(R.id.kisaLinkiniPaylasFragment, activity.destination(R.id.fragmentContainerView))
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The new document holds exactly these five fields, the same defaults addUser writes, with
        // kullaniciAdi taken from the form.
        assertEquals(mapOf("email" to "ali@example.com", "kullaniciAdi" to "ali", "kredi" to 100L,
            "besleme" to 0L, "krediYenilemeSayisi" to 0L), user(uid))
    }

    @Test
    fun signUpRefusesEmptyFieldsAndDifferentPasswords() {
        val activity = launch()
        activity.click(R.id.kayitOlButton)
        // The empty form is submitted first and gets the fill-all-fields toast; only then are the
        // fields filled with mismatching passwords.
        activity.click(R.id.kayitOlButton)
        assertEquals("Lütfen tüm alanları doldurunuz!", lastToast())
        activity.type(R.id.editTextKullaniciAdiKayit, "ali")
        activity.type(R.id.editTextEmailKayit, "ali@example.com")
        activity.type(R.id.editTextSifreKayit, "secret1")
        activity.type(R.id.editTextSifreKayit2, "secret2")
        activity.click(R.id.kayitOlButton)
        assertEquals("Şifreler uyuşmuyor!", lastToast())
        // Neither refusal may create an account.
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun approvedUserSignsInToMainActivity() {
        addUser("ayse@example.com", mapOf("link" to "https://ay.live/x", "onaylama" to "evet"))
        // addUser leaves the account signed in; signing out makes the activity start at the
        // welcome screen, so the sign-in path itself is tested.
        FirebaseAuth.getInstance().signOut()
        val activity = signIn("ayse@example.com", "secret1")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // An approved user reaches MainActivity with definite 2, and SignUpActivity finishes.
        assertEquals(2, started.getIntExtra("definite", 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unapprovedUserSignsInToShareLink() {
        // onaylama yeni is not approved, so sign-in stops at the share-link screen.
        addUser("veli@example.com", mapOf("link" to "https://ay.live/y", "onaylama" to "yeni"))
        FirebaseAuth.getInstance().signOut()
        val activity = signIn("veli@example.com", "secret1")
        assertEquals(R.id.kisaLinkiniPaylasFragment, activity.destination(R.id.fragmentContainerView))
        // Back from the share-link screen signs the user out and returns to sign-in; a second back
        // reaches the welcome screen.
        activity.back()
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertEquals(R.id.signInFragment, activity.destination(R.id.fragmentContainerView))
        activity.back()
        assertEquals(R.id.girisFragment, activity.destination(R.id.fragmentContainerView))
    }

    @Test
    fun signInRefusesWrongPasswordAndEmptyFields() {
        addUser("veli@example.com", emptyMap())
        FirebaseAuth.getInstance().signOut()
        val activity = signIn("veli@example.com", "wrong12")
        // The toast is Hata: followed by the sign-in failure's message, and the screen stays on
        // sign-in.
        assertEquals("Hata: The password is invalid or the user does not have a password.", lastToast())
        assertEquals(R.id.signInFragment, activity.destination(R.id.fragmentContainerView))
        // The email is still typed, so clearing the password alone is enough for the empty-fields
        // toast.
        activity.type(R.id.editTextSifre, "")
        activity.click(R.id.girisYapButton)
        assertEquals("Lütfen e-posta ve şifrenizi giriniz!", lastToast())
    }

    @Test
    fun welcomeSendsASignedInUserOnByApproval() {
        addUser("ayse@example.com", mapOf("link" to "https://ay.live/x", "onaylama" to "evet"))
        // This user stays signed in, so the welcome screen forwards at once to MainActivity and
        // finishes.
        val approved = launch()
        assertEquals(MainActivity::class.java.name, shadowOf(approved).nextStartedActivity.component!!.className)
        assertTrue(approved.isFinishing)

        // The new account is signed in in place of the first, and onaylama hayır sends the next
        // launch to the sign-in screen.
        addUser("veli@example.com", mapOf("link" to "https://ay.live/y", "onaylama" to "hayır"))
        assertEquals(R.id.signInFragment, launch().destination(R.id.fragmentContainerView))
    }

    @Test
    fun forgotPasswordSendsTheMailToKnownAddressesOnly() {
        addUser("veli@example.com", emptyMap())
        FirebaseAuth.getInstance().signOut()
        val activity = launch()
        activity.click(R.id.girisYapButton)
        activity.click(R.id.sifremiUnuttumText)
        // Tapping with the field empty gives its own toast.
        activity.click(R.id.sifremiUnuttumTamamButton)
        assertEquals("Lütfen kayıtlı e-posta adresinizi girin!", lastToast())
        activity.type(R.id.sifremiUnuttumEditText, "nobody@example.com")
        activity.click(R.id.sifremiUnuttumTamamButton)
        // An address with no account makes the send fail and gives the failure toast.
        assertEquals("E-posta gönderilemedi, tekrar deneyin!", lastToast())
        activity.type(R.id.sifremiUnuttumEditText, "veli@example.com")
        activity.click(R.id.sifremiUnuttumTamamButton)
        assertEquals("E-posta başarıyla gönderildi", lastToast())
    }

    private fun shareLinkScreen(): Pair<SignUpActivity, String> {
        addUser("other@example.com", mapOf("link" to "https://ay.live/taken"))
        // veli has no onaylama field, and the tests below expect sign-in to land on the share-link
        // screen for that case too.
        val uid = addUser("veli@example.com", emptyMap())
        FirebaseAuth.getInstance().signOut()
        return signIn("veli@example.com", "secret1") to uid
    }

    /**
     * Checks only the view's own visibility; a hidden parent is not taken into account.
     */
    private fun SignUpActivity.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun shareLinkCopiesOurLinkAndRefusesEmptyAndTakenLinks() {
        val (activity, uid) = shareLinkScreen()
        activity.click(R.id.linkiKopyala)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts the app's linkimiz string on the clipboard as the first clip item.
        assertEquals(activity.getString(R.string.linkimiz), clipboard.primaryClip!!.getItemAt(0).text)
        activity.click(R.id.devam)
        assertEquals(activity.getString(R.string.link_bos_olmamali), lastToast())
        activity.type(R.id.editTextKisaLinkGiris, "https://ay.live/taken")
        activity.click(R.id.devam)
        assertEquals("Aynı TRlink hesabını farklı kullanıcı hesaplarında kullanamazsınız!", lastToast())
        // The taken link is not written to veli's document, and the entry layout stays visible.
        assertEquals(null, user(uid)["link"])
        assertTrue(activity.shown(R.id.linkiPaylasmaLayout))
    }

    @Test
    fun sharedLinkWaitsAndFollowsTheLiveStatus() {
        val (activity, uid) = shareLinkScreen()
        activity.type(R.id.editTextKisaLinkGiris, "https://ay.live/mine")
        activity.click(R.id.devam)
        // A valid link shows the waiting layout and sets onaylama to yeni, with a Firestore
        // Timestamp in tarih.
        assertTrue(activity.shown(R.id.onayBeklemeLayout))
        assertEquals("yeni", user(uid)["onaylama"])
        assertTrue(user(uid)["tarih"] is com.google.firebase.Timestamp)

        // The document is changed directly, and idle lets the app's listener on it redraw the
        // screen; sebep is not among the fields user() reads, so it is checked on screen instead.
        users().document(uid).update(mapOf("onaylama" to "hayır", "sebep" to "Link açılmıyor"))
        idle()
        assertTrue(activity.shown(R.id.onaylanmadiLayout))
        assertEquals("Link açılmıyor", activity.text(R.id.onaylanmadiDetayText))
        // tekrarDeneButton returns to link entry, so a new link can be submitted.
        activity.click(R.id.tekrarDeneButton)
        activity.type(R.id.editTextKisaLinkGiris, "https://ay.live/mine2")
        activity.click(R.id.devam)

        users().document(uid).update(mapOf("onaylama" to "evet"))
        idle()
        assertTrue(activity.shown(R.id.onaylandiLayout))
        activity.click(R.id.onaylandiButton)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("definite", 0))
        // kullaniciAdi veli comes from addUser, which takes the part of the email before the @.
        assertEquals("veli", started.getStringExtra("kullaniciAdi"))
    }
}
