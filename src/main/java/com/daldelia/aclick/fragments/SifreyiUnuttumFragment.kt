/*
 * Lets the user enter an email address and asks Firebase Authentication to send a password-reset
 * message to it. onCreateView inflates the view binding, and onViewCreated then gets the
 * FirebaseAuth instance and wires the confirm button. Every outcome is reported with a long toast.
 */
package com.daldelia.aclick.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.daldelia.aclick.databinding.FragmentSifreyiUnuttumBinding

class SifreyiUnuttumFragment : Fragment() {

    lateinit var mAuth: FirebaseAuth

    var binding: FragmentSifreyiUnuttumBinding? = null
    private val TAG = "CLC_SifreUnuttumFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a field so the click handler in onViewCreated can reach the input
        // and the button.
        binding = FragmentSifreyiUnuttumBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAuth = FirebaseAuth.getInstance()

        binding?.sifremiUnuttumTamamButton?.setOnClickListener {
            // An empty field goes to the else branch, while whitespace-only text is still sent as
            // the address.
            if (binding?.sifremiUnuttumEditText?.text.toString() != null &&
                !binding?.sifremiUnuttumEditText?.text?.isEmpty()!!) {

                val email = binding?.sifremiUnuttumEditText?.text.toString()

                // The request is asynchronous, and exactly one of the two listeners below shows a
                // toast when it completes.
                mAuth.sendPasswordResetEmail(email)
                    .addOnFailureListener {
                        Toast.makeText(context, "E-posta gönderilemedi, tekrar deneyin!",
                            Toast.LENGTH_LONG).show()
                    }.addOnSuccessListener {
                        Toast.makeText(context, "E-posta başarıyla gönderildi", Toast.LENGTH_LONG).show()
                    }

            } else {
                Toast.makeText(context, "Lütfen kayıtlı e-posta adresinizi girin!",
                    Toast.LENGTH_LONG).show()
            }
        }
    }
}
