/*
 * Creates an account in two steps. Firebase Auth first creates the email/password user;
 * kullaniciyiKaydet then writes that uid's Users2 document in Firestore and navigates on. The
 * click handler validates the four fields before anything is sent. progressBarSignUp stays visible
 * from the Auth request until the Firestore write succeeds or either step fails.
 */
package com.daldelia.aclick.fragments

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
import com.daldelia.aclick.databinding.FragmentSignUpBinding

class SignUpFragment : Fragment() {

    private var binding: FragmentSignUpBinding? = null
    private lateinit var mAuth: FirebaseAuth
    private lateinit var db: FirebaseFirestore
    private val TAG = "CLC_SignUpFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAuth = FirebaseAuth.getInstance()
        db = FirebaseFirestore.getInstance()

        binding!!.kayitOlButton.setOnClickListener {
            val kullaniciAdi = binding!!.editTextKullaniciAdiKayit.text.toString()
            val email = binding!!.editTextEmailKayit.text.toString()
            val sifre = binding!!.editTextSifreKayit.text.toString()
            val sifre2 = binding!!.editTextSifreKayit2.text.toString()
            // Empty fields are checked before the password match, so a form with an empty second
            // password gets the fill-in-all-fields toast rather than the mismatch toast.
            if (kullaniciAdi.isEmpty() || email.isEmpty() || sifre.isEmpty() || sifre2.isEmpty()) {
                Toast.makeText(requireContext(), "Lütfen tüm alanları doldurunuz!", Toast.LENGTH_SHORT).show()
            } else if (sifre != sifre2) {
                Toast.makeText(requireContext(), "Şifreler uyuşmuyor!", Toast.LENGTH_SHORT).show()
            } else {
                binding!!.progressBarSignUp.visibility = View.VISIBLE
                mAuth.createUserWithEmailAndPassword(email, sifre)
                    .addOnSuccessListener {
                        Log.i(TAG, "kullanıcı oluşturuldu: $email")
                        kullaniciyiKaydet(it.user!!.uid, email, kullaniciAdi)
                    }
                    .addOnFailureListener {
                        binding!!.progressBarSignUp.visibility = View.GONE
                        Toast.makeText(requireContext(), "Hata: ${it.localizedMessage}", Toast.LENGTH_LONG).show()
                    }
            }
        }

        binding!!.girisYapLayout.setOnClickListener {
            findNavController().navigate(SignUpFragmentDirections.actionSignUpFragmentToSignInFragment())
        }
    }

    /**
     * Creates the user's Users2 document with every field the other screens read, then goes on to
     * the share-link screen as a new user (definite 1).
     */
    private fun kullaniciyiKaydet(userUid: String, email: String, kullaniciAdi: String) {
        // Counters are stored as Long so Firestore keeps them as integers: kredi starts at 100,
        // while besleme and krediYenilemeSayisi start at 0. No link or onaylama field is written,
        // so SignInFragment's onayDurumu later sends this user to the share-link screen until
        // those fields are set.
        val user = hashMapOf("email" to email,
            "kullaniciAdi" to kullaniciAdi,
            "kredi" to 100L,
            "besleme" to 0L,
            "krediYenilemeSayisi" to 0L)
        // set on the uid's document replaces any existing content with exactly these five fields.
        db.collection("Users2").document(userUid).set(user)
            .addOnSuccessListener {
                binding!!.progressBarSignUp.visibility = View.GONE
                // The typed user name is passed along, so the next screen does not need to read
                // the document just written.
                val direction = SignUpFragmentDirections.actionSignUpFragmentToKisaLinkiniPaylasFragment(kullaniciAdi, 1)
                findNavController().navigate(direction)
            }
            .addOnFailureListener {
                binding!!.progressBarSignUp.visibility = View.GONE
                Toast.makeText(requireContext(), "Hata: ${it.localizedMessage}", Toast.LENGTH_LONG).show()
            }
    }
}
