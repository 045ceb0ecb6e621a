/*
 * Shows a two-second countdown and then closes itself, and when it opens it records one click for
 * the signed-in user in Firestore. The timer and the Firestore write both start in onCreate and
 * run independently, so the screen can close before the write reports back. The back button is
 * intercepted and just finishes the activity.
 */
package com.daldelia.aclick.activities

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.daldelia.aclick.databinding.ActivityBeslemeBinding
import com.daldelia.aclick.fragments.myLink

class BeslemeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBeslemeBinding
    private lateinit var db: FirebaseFirestore
    lateinit var mAuth : FirebaseAuth
    var userUid = ""
    private var TAG = "CLC_Besleme"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBeslemeBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The update below sets four fields in one call: besleme goes up by 1, kredi goes down by
        // 1, tiklamaTarih gets a server click time and myLink is added to clickedLink. It fails if
        // the document is missing. arrayUnion skips a link that is already listed, but the counts
        // still change, so for example kredi 5 becomes 4.
        mAuth = FirebaseAuth.getInstance()
        db = FirebaseFirestore.getInstance()
        val currentUser = mAuth.currentUser
        // With nobody signed in, uid is null and toString() gives the text "null", so the document
        // path is never empty.
        userUid = currentUser?.uid.toString()

        object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 1999 ms left shows 1.
                binding.snText.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                finish()
            }
        }.start()
        //link tıklandıktan sonra
        db.collection("Users2").document(userUid)
            .update("besleme", FieldValue.increment(1),
                "tiklamaTarih", FieldValue.serverTimestamp(),
                "clickedLink", FieldValue.arrayUnion(myLink),
                "kredi", FieldValue.increment(-1))
            .addOnSuccessListener { Log.i(TAG,"işlem başarılı")  }

        geriButonu()
    }

    private fun geriButonu(){
        val onBackPressedCallback = object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                Log.i(TAG,"geri")
                finish()
            }

        }
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }
}
