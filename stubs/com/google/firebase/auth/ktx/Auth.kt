// Stand-in for the Firebase Authentication ktx extension (firebase-auth-ktx, not served here):
// Firebase.auth on the real com.google.firebase.ktx.Firebase.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
