// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here), a
// sign-in service: e-mail accounts kept in this process' memory, with the members this app calls.
// Its Tasks are complete at once and reach their listeners on the main thread.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {
    private val accounts = HashMap<String, Pair<FirebaseUser, String>>()
    var currentUser: FirebaseUser? = null
        private set

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = when {
        email in accounts -> failed("The email address is already in use by another account.")
        password.length < 6 -> failed("The given password is invalid. [ Password should be at least 6 characters ]")
        else -> {
            val user = FirebaseUser(UUID.randomUUID().toString(), email)
            accounts[email] = user to password
            signedIn(user)
        }
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val account = accounts[email]
        return when {
            account == null -> failed("There is no user record corresponding to this identifier.")
            account.second != password -> failed("The password is invalid or the user does not have a password.")
            else -> signedIn(account.first)
        }
    }

    fun sendPasswordResetEmail(email: String): Task<Void> =
        if (email in accounts) Tasks.forResult(null) else failed("There is no user record corresponding to this identifier.")

    fun signOut() {
        currentUser = null
    }

    /** Forgets every account and signs out, so that a test starts from nothing. */
    fun clear() {
        accounts.clear()
        currentUser = null
    }

    internal fun delete(user: FirebaseUser) {
        accounts.remove(user.email)
        if (currentUser == user) currentUser = null
    }

    private fun signedIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    private fun <T> failed(message: String): Task<T> = Tasks.forException(Exception(message))

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FirebaseUser internal constructor(val uid: String, val email: String?) {
    fun delete(): Task<Void> {
        FirebaseAuth.getInstance().delete(this)
        return Tasks.forResult(null)
    }
}

class AuthResult internal constructor(val user: FirebaseUser?)
