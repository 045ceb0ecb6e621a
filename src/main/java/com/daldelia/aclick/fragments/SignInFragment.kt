/*
 * Signs a user in with email and password through Firebase Auth, then routes them according to
 * their Users2 document in Firestore. The sign-in click checks both fields, shows
 * progressBarSignIn and calls signInWithEmailAndPassword. On success, onayDurumu reads the
 * document and picks the next screen; every failure path hides the progress bar and shows a toast.
 * The two sign-up views and the forgotten-password text only navigate.
 */
package com.daldelia.aclick.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.daldelia.aclick.R
import com.daldelia.aclick.activities.MainActivity
import com.daldelia.aclick.databinding.FragmentSignInBinding

class SignInFragment : Fragment() {

    private var binding: FragmentSignInBinding? = null
    private lateinit var mAuth: FirebaseAuth
    private lateinit var db: FirebaseFirestore
    private val TAG = "CLC_SignInFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignInBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both clients are fetched before any listener is attached, because the lateinit fields
        // are read only inside those listeners.
        mAuth = FirebaseAuth.getInstance()
        db = FirebaseFirestore.getInstance()

        binding!!.girisYapButton.setOnClickListener {
            val email = binding!!.editTextEmail.text.toString()
            val sifre = binding!!.editTextSifre.text.toString()
            // Only empty strings are rejected here; whitespace-only input passes and is left for
            // Firebase to refuse through the failure listener.
            if (email.isEmpty() || sifre.isEmpty()) {
                Toast.makeText(requireContext(), "Lütfen e-posta ve şifrenizi giriniz!", Toast.LENGTH_SHORT).show()
            } else {
                // The progress bar stays visible until either the Auth failure listener below or
                // one of onayDurumu's listeners hides it.
                binding!!.progressBarSignIn.visibility = View.VISIBLE
                mAuth.signInWithEmailAndPassword(email, sifre)
                    .addOnSuccessListener {
                        Log.i(TAG, "giriş yapıldı: $email")
                        // The uid keys the Users2 document that onayDurumu reads to choose the
                        // next screen.
                        onayDurumu(it.user!!.uid)
                    }
                    .addOnFailureListener {
                        binding!!.progressBarSignIn.visibility = View.GONE
                        Toast.makeText(requireContext(), "Hata: ${it.localizedMessage}", Toast.LENGTH_LONG).show()
                    }
            }
        }

        binding!!.kayitOlText.setOnClickListener {
            findNavController().navigate(SignInFragmentDirections.actionSignInFragmentToSignUpFragment())
        }
        // yeniHesap and kayitOlText trigger the same action, so both lead to the sign-up screen.
        binding!!.yeniHesap.setOnClickListener {
            findNavController().navigate(SignInFragmentDirections.actionSignInFragmentToSignUpFragment())
        }
        binding!!.sifremiUnuttumText.setOnClickListener {
            findNavController().navigate(SignInFragmentDirections.actionSignInFragmentToSifreyiUnuttumFragment())
        }
    }

    /**
     * As in GirisFragment: only a user whose link is set and approved ("evet") goes on to
     * MainActivity; any other goes to the share-link screen as a returning user (definite 2).
     */
    private fun onayDurumu(userUid: String) {
        db.collection("Users2").document(userUid).get()
            .addOnSuccessListener { document ->
                binding!!.progressBarSignIn.visibility = View.GONE
                // A missing field reads as null and becomes an empty string. A user without a link
                // therefore fails the isNotEmpty check, and a user without a name reaches the
                // share screen with an empty name.
                val link = document.getString("link") ?: ""
                val kullaniciAdi = document.getString("kullaniciAdi") ?: ""
                if (link.isNotEmpty() && document.getString("onaylama") == "evet") {
                    val intent = Intent(requireActivity(), MainActivity::class.java)
                    intent.putExtra("definite", 2)
                    startActivity(intent)
                    // Finishing the hosting activity stops the back button from returning to
                    // sign-in once MainActivity has started.
                    requireActivity().finish()
                } else {
                    val direction = SignInFragmentDirections.actionSignInFragmentToKisaLinkiniPaylasFragment(kullaniciAdi, 2)
                    findNavController().navigate(direction)
                }
            }
            .addOnFailureListener {
                // On a failed read the user is already signed in to Firebase Auth but stays on
                // this screen, with only the connection toast shown.
                binding!!.progressBarSignIn.visibility = View.GONE
                Toast.makeText(requireContext(), getString(R.string.baglanti_kontrolü), Toast.LENGTH_SHORT).show()
            }
    }
}
