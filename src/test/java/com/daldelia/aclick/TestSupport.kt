/*
 * Shared helpers for the Robolectric tests: they reset the Auth and Firestore instances, drain the
 * main looper, seed and read Users2 documents and drive views by id. The helpers that change the
 * screen, click and back, drain the main looper before returning, while type does not. The seeding
 * and reading helpers take Firebase results right after the call returns, without waiting.
 */
package com.daldelia.aclick

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.daldelia.aclick.fragments.isAlreadySignedMF
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Empties the Auth and Firestore stand-ins and the app's own static state. */
fun resetStores() {
    FirebaseAuth.getInstance().clear()
    FirebaseFirestore.getInstance().clear()
    // A top-level variable keeps its value across tests in one run, so it is cleared along with
    // the stores.
    isAlreadySignedMF = null
}

fun idle(seconds: Long = 0) {
    // Advances the clock by seconds, running whatever falls due; with the default 0 no time passes
    // and only work already due runs.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Creates an account with its Users2 document and leaves it signed in. */
fun addUser(email: String, fields: Map<String, Any?>, password: String = "secret1"): String {
    val auth = FirebaseAuth.getInstance()
    // The result is not awaited: currentUser is read right after the call.
    auth.createUserWithEmailAndPassword(email, password)
    val uid = auth.currentUser!!.uid
    users().document(uid).set(mapOf("email" to email, "kullaniciAdi" to email.substringBefore("@"),
        "kredi" to 100L, "besleme" to 0L, "krediYenilemeSayisi" to 0L) + fields)
    return uid
}

fun users() = FirebaseFirestore.getInstance().collection("Users2")

fun user(uid: String): Map<String, Any?> {
    // result is read straight away, without waiting on the task.
    val snapshot = users().document(uid).get().result
    // Only these ten keys are read and null values are dropped, so a missing field looks up as
    // null and other fields, such as sebep, never appear.
    return listOf("email", "kullaniciAdi", "kredi", "besleme", "krediYenilemeSayisi", "link", "onaylama",
        "tarih", "tiklamaTarih", "clickedLink").associateWith { snapshot.get(it) }.filterValues { it != null }
}

/**
 * Sets the text without idling; the following click runs any pending work.
 */
fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

fun Activity.click(id: Int) {
    findViewById<View>(id)!!.performClick()
    idle()
}

fun FragmentActivity.back() {
    onBackPressedDispatcher.onBackPressed()
    idle()
}

fun Activity.text(id: Int) = findViewById<android.widget.TextView>(id)!!.text.toString()

fun FragmentActivity.destination(hostId: Int) =
    (supportFragmentManager.findFragmentById(hostId) as NavHostFragment).navController.currentDestination!!.id

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
