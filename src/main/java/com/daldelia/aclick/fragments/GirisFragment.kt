/*
 * Entry screen that routes a user by their Firestore record. Once the view exists, a signed-in
 * user's email is looked up in the Users2 collection through a snapshot listener. The callback
 * either launches MainActivity with the extra "definite" set to 2 and finishes the host activity,
 * or navigates to the sign-in fragment. The login button re-runs that check, or goes straight to
 * sign-in when nobody is signed in, and the sign-up button always navigates to sign-up. The field
 * reference holds the active listener, which is removed after the first snapshot, before each new
 * check and when the view is destroyed.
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
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.daldelia.aclick.R
import com.daldelia.aclick.activities.MainActivity
import com.daldelia.aclick.databinding.FragmentGirisBinding

class GirisFragment : Fragment() {

    /**
     * Set in onCreateView and read with !!, so the click listeners and view setup depend on
     * onCreateView having run first.
     */
    private var binding : FragmentGirisBinding? = null
    private lateinit var mAuth : FirebaseAuth
    private lateinit var db : FirebaseFirestore
    /**
     * Holds the Firestore listener from the latest query, so any later snapshot can be detached
     * with one remove() call.
     */
    var reference : ListenerRegistration? = null
    private var TAG = "GirisFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGirisBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAuth = FirebaseAuth.getInstance()
        db = FirebaseFirestore.getInstance()
        // With persistence off, snapshots are not served from an on-device cache, so the link and
        // approval fields come from the server.
        val settings = FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(false) // Çevrimdışı verileri saklama devre dışı
            .build()
        db.firestoreSettings = settings

        // Checks right away on every view creation, so an already signed-in user is routed without
        // a tap; the !! on email requires the account to have an email address.
        if (mAuth.currentUser != null){
            val emailNew = mAuth.currentUser!!.email!!
            linkOnaylandiMi(emailNew)
        }


        binding!!.girisYapButton.setOnClickListener{

            // Same branch as the startup check, so a tap repeats the Firestore lookup instead of
            // opening sign-in for a user who is still signed in.
            if (mAuth.currentUser != null){
                val email = mAuth.currentUser!!.email!!
                linkOnaylandiMi(email)
            }else{
                val direction = GirisFragmentDirections.actionGirisFragmentToSignInFragment()
                Navigation.findNavController(it).navigate(direction)
            }
        }

        binding!!.kayitOlButton.setOnClickListener{
            val direction = GirisFragmentDirections.actionGirisFragmentToSignUpFragment2()
            Navigation.findNavController(it).navigate(direction)
        }
    }

    /**
     * Routes only on whether the user's record holds a non-empty link, with no approval check.
     */
    private fun apiLinkiEklendiMiSorgusu(email: String) {
        reference = db.collection("Users2")
            .whereEqualTo("email", email)
            .addSnapshotListener { task, error ->

                Log.i(TAG,"email: "+ email)

                if (task != null) {
                    Log.i(TAG,"null değil")

                    if (!task.isEmpty) {
                        Log.i(TAG,"empty değil")

                        val documents = task.documents

                        var apiLink = ""
                        var kullaniciAdi = ""

                        // Each matching document overwrites the values, so the last non-null value
                        // wins. For example, if the first document has link "a" and the second has
                        // none, apiLink stays "a".
                        for (document in documents) {

                            val gelenGirilenLink = document.getString("link")
                            if (gelenGirilenLink != null) {
                                apiLink = gelenGirilenLink
                            }

                            val aliasName = document.getString("kullaniciAdi")
                            if (aliasName != null) {
                                kullaniciAdi = aliasName
                            }
                            Log.i(TAG,"link: "+ apiLink)
                            Log.i(TAG,"kullaniciAdi: "+ kullaniciAdi)
                        }

                        // An empty or missing link in every matching document leads to sign-in
                        // rather than MainActivity.
                        if (apiLink.isNotEmpty()){

                            val intent = Intent(requireActivity(), MainActivity::class.java)
                            intent.putExtra("definite", 2)
                            startActivity(intent)
                            requireActivity().finish()
                        }else{
                            val navHostFragment =
                                requireActivity().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
                            val navController = navHostFragment.navController
                            val direction = GirisFragmentDirections.actionGirisFragmentToSignInFragment()
                            navController.navigate(direction)
                        }
                        // Detaches after the first snapshot, so later changes to the record do not
                        // route the user again.
                        reference?.remove()

                    }else{
                        Log.i(TAG,"empty")

                        reference?.remove()

                    }

                } else {
                    Log.i(TAG,"null")


                    reference?.remove()
                }

                // Checked separately from the snapshot branches, so an error shows a toast after
                // the null branch has already removed the listener.
                if (error != null) {
                    Log.i(TAG,"error: "+ error)

                    Toast.makeText(requireContext(), "Hata: ${error.localizedMessage}", Toast.LENGTH_LONG).show()
                }
            }
    }

    /**
     * Routes on both the link and approval fields of the user's record, and sends the user to
     * sign-in whenever either check fails or no record matches.
     */
    private fun linkOnaylandiMi(email: String) {
        // Removes any earlier listener before registering a new one, so repeated taps leave only
        // one active query.
        reference?.remove()
        reference = db.collection("Users2")
            .whereEqualTo("email", email)
            .addSnapshotListener { task, error ->

                Log.i(TAG,"email: "+ email)

                if (task != null) {
                    Log.i(TAG,"null değil")

                    if (!task.isEmpty) {
                        Log.i(TAG,"empty değil")

                        val documents = task.documents

                        // Start as empty strings, so a field absent from every document counts as
                        // not set.
                        var apiLink = ""
                        var kullaniciAdi = ""
                        var onaylama = ""
                        var sebep = ""

                        for (document in documents) {

                            val gelenGirilenLink = document.getString("link")
                            if (gelenGirilenLink != null) {
                                apiLink = gelenGirilenLink
                            }

                            val aliasName = document.getString("kullaniciAdi")
                            if (aliasName != null) {
                                kullaniciAdi = aliasName
                            }

                            val gelenOnaylama = document.getString("onaylama")
                            if (gelenOnaylama != null) {
                                onaylama = gelenOnaylama
                            }

                            val gelenSebep = document.getString("sebep")
                            if (gelenSebep != null) {
                                sebep = gelenSebep
                            }
                            Log.i(TAG,"link: "+ apiLink)
                            Log.i(TAG,"kullaniciAdi: "+ kullaniciAdi)
                            Log.i(TAG,"onaylama: "+ onaylama)
                            Log.i(TAG,"sebep: "+ sebep)
                        }

                        // Requires exactly "evet". For example, a link with onaylama "hayir" or a
                        // missing onaylama leads to sign-in. The value in sebep is only logged.
                        if (apiLink.isNotEmpty() && onaylama == "evet"){

                            val intent = Intent(requireActivity(), MainActivity::class.java)
                            intent.putExtra("definite", 2)
                            startActivity(intent)
                            requireActivity().finish()
                        }else{
                            // Looks up the NavHostFragment through the activity's fragment
                            // manager, because the view passed to a click listener is not
                            // available inside a snapshot callback.
                            val navHostFragment =
                                requireActivity().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
                            val navController = navHostFragment.navController
                            val direction = GirisFragmentDirections.actionGirisFragmentToSignInFragment()
                            navController.navigate(direction)
                        }
                        reference?.remove()

                    }else{
                        // Unlike apiLinkiEklendiMiSorgusu, an email with no matching record also
                        // sends the user to sign-in.
                        Log.i(TAG,"empty")

                        val navHostFragment =
                            requireActivity().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
                        navHostFragment.navController.navigate(GirisFragmentDirections.actionGirisFragmentToSignInFragment())
                        reference?.remove()

                    }

                } else {
                    Log.i(TAG,"null")


                    reference?.remove()
                }

                if (error != null) {
                    Log.i(TAG,"error: "+ error)

                    Toast.makeText(requireContext(), "Hata: ${error.localizedMessage}", Toast.LENGTH_LONG).show()
                }
            }
    }

    /**
     * Removes the listener so that no snapshot callback runs after the view is gone. The callbacks
     * call requireActivity(), which throws once the fragment is detached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        reference?.remove()
    }
}
