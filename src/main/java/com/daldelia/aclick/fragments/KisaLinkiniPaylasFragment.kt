/*
 * Lets a signed-in user submit a short link to their Users2 document in Firestore, then shows the
 * review state stored in that document. onViewCreated reads the navigation arguments, starts a
 * snapshot listener on the user's document and wires the buttons. The continue button runs three
 * Firestore calls in order: a duplicate-link query, an existence check of the user's document, and
 * an update that resets the state to "yeni". A single ListenerRegistration in reference is shared
 * by the two snapshot listeners; it is removed when a final state arrives or when the view is
 * destroyed. Each snapshot result picks one layout: the sharing form, the waiting screen, the
 * rejected screen with its reason, or the approved screen.
 */
package com.daldelia.aclick.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.daldelia.aclick.R
import com.daldelia.aclick.activities.MainActivity
import com.daldelia.aclick.databinding.FragmentKisaLinkiniPaylasBinding

class KisaLinkiniPaylasFragment : Fragment() {

    /**
     * Set in onCreateView; every later use dereferences it with !!.
     */
    private var binding: FragmentKisaLinkiniPaylasBinding? = null
    lateinit var mAuth: FirebaseAuth
    private lateinit var db: FirebaseFirestore
    private val TAG = "CLC_KisaLinkiniPaylasFragment"
    /**
     * Document id used for every read and write under Users2.
     */
    var userUid: String = ""
    private var kullaniciAdi : String = ""
    /**
     * Read from the navigation arguments, but onaylandi puts the literal 1 into the intent instead
     * of this field.
     */
    private var definite : Int = 1
    /**
     * Last review state read by a snapshot listener: "evet", "hayır" and "yeni" each get their own
     * layout, and any other value falls back to the sharing form.
     */
    private var onaylama: String?= null
    /**
     * Rejection reason read from the same document; when it is null on rejection, a string
     * resource is shown instead.
     */
    private var sebep: String?= null
    /**
     * Holds whichever snapshot listener is active: onayBekleniyor replaces it, and onaylandi,
     * onaylanmadi and onDestroyView remove it.
     */
    var reference: ListenerRegistration? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentKisaLinkiniPaylasBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    /**
     * Copies the receiver as plain text under the clip label "label", then shows a toast built
     * with requireContext() rather than the context argument.
     */
    fun String.copyToClipboard(context: Context) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("label", this)
        clipboardManager.setPrimaryClip(clipData)

        Toast.makeText(requireContext(), "Link panoya kopyalandı!", Toast.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAuth = FirebaseAuth.getInstance()
        db = FirebaseFirestore.getInstance()
        // Becomes "null" when no user is signed in
        userUid = mAuth.currentUser?.uid.toString()
        // Reading the arguments, starting the listener and wiring both buttons happen only when
        // arguments are present; the back handler below is registered either way.
        arguments?.let {
            kullaniciAdi = KisaLinkiniPaylasFragmentArgs.fromBundle(it).kullaniciAdi
            definite = KisaLinkiniPaylasFragmentArgs.fromBundle(it).definite
            // The listener's first callback delivers the current document, so the layout reflects
            // the stored state as soon as that callback arrives.
            onaylandiMiKontrolu()
            binding!!.linkiKopyala.setOnClickListener {
                val linki =
                    getString(R.string.linkimiz)
                linki.copyToClipboard(requireContext())
            }
            binding!!.devam.setOnClickListener{
                val linkFromEditText = binding!!.editTextKisaLinkGiris.text.toString()
                // Empty input stops here with a toast and makes no Firestore call.
                if (linkFromEditText.isNotEmpty()) {
                    binding!!.progressBarKisaLink.visibility = View.VISIBLE
                    // Girilen link veritabanında var mı kontrol et
                        db.collection("Users2")
                            .whereEqualTo("link", linkFromEditText)
                            .get()
                            .addOnSuccessListener { documents ->
                                Log.i (TAG, "linkFromEditText: $linkFromEditText")
                                if (documents != null) {
                                    Log.i(TAG, "null değil")
                                    // A match in any document, including the current user's own,
                                    // blocks the submission. Re-entering the link already stored
                                    // for this user is therefore refused as well.
                                    if (!documents.isEmpty) {
                                        Log.i(TAG, "empty değil")
                                        Toast.makeText(
                                            context,
                                            "Aynı TRlink hesabını farklı kullanıcı hesaplarında kullanamazsınız!",
                                            Toast.LENGTH_LONG
                                        ).show()
                                        binding!!.progressBarKisaLink.visibility = View.GONE
                                    } else {
                                        Log.i(TAG, "empty")
                                        kullaniciKontrolu(linkFromEditText)

                                    }
                                } else {
                                // A null result is treated like an empty one and continues to the
                                // user check.
                                Log.i(TAG, "null")
                                kullaniciKontrolu(linkFromEditText)
                                }
                            }
                            .addOnFailureListener {
                                // Hides the progress bar on failure so the form can be used again.
                                binding!!.progressBarKisaLink.visibility = View.GONE
                                Toast.makeText(requireContext(), getString(R.string.baglanti_kontrolü), Toast.LENGTH_SHORT).show()
                            }

                } else {
                    // Girilen link boş ise kullanıcıya uyarı mesajı göster
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.link_bos_olmamali),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        // Enabled from creation, so back first signs the user out when one is signed in and then
        // pops this destination. Registering it with viewLifecycleOwner removes it together with
        // the view.
        val callback = object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if (mAuth.currentUser!=null){
                    mAuth.signOut()
                }
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

    }

    private fun onaylandiMiKontrolu() {
        // The callback runs on the current document and again on every change until reference is
        // removed. A missing document or a null snapshot leaves the layout unchanged.
        reference = db.collection("Users2").document(userUid)
            .addSnapshotListener { documentSnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException == null) {
                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        onaylama = documentSnapshot.get("onaylama") as String?
                        sebep = documentSnapshot.get("sebep") as String?
                        Log.i(TAG, "onaylama durumu: $onaylama")
                        Log.i(TAG, "sebep: $sebep")
                        when (onaylama) {
                            "evet" -> {
                                onaylandi()
                            }
                            "hayır" -> {
                                // Example: onaylama "hayır" with no sebep field shows
                                // linkiniz_onaylanmadi_detay as the reason.
                                if (sebep == null) {
                                    sebep = getString(R.string.linkiniz_onaylanmadi_detay)
                                }
                                onaylanmadi(sebep!!)
                            }
                            "yeni" -> {
                                henuzOnaylanmadi()
                            }
                            else -> {
                                // Any other value, including a missing onaylama field (null),
                                // shows the sharing form.
                                linkiEklemenizLazim()
                            }
                        }
                    }
                } else {
                    // A listener error only shows a toast and leaves the layout as it is.
                    Toast.makeText(requireContext(), "Error: ${firebaseFirestoreException.localizedMessage}", Toast.LENGTH_LONG).show()
                }
            }
    }

    private fun linkiEklemenizLazim() {
        binding!!.linkiPaylasmaLayout.visibility = View.VISIBLE
        binding!!.onayBeklemeLayout.visibility = View.GONE
        binding!!.onaylanmadiLayout.visibility = View.GONE
        binding!!.onaylandiLayout.visibility = View.GONE
    }



    /**
     * Second step of the submit chain. Only an existing user document leads on to linkiPaylas; if
     * the document does not exist, nothing further happens.
     */
    private fun kullaniciKontrolu(shortenUrl: String) {

        db.collection("Users2").document(userUid).get()
            .addOnSuccessListener{
                if (it != null && it.exists()) {
                    Log.i(TAG, "kullanıcı sistemde mevcut")
                    linkiPaylas(shortenUrl)
                }
            }
            .addOnFailureListener {
                binding!!.progressBarKisaLink.visibility = View.GONE
                Toast.makeText(requireContext(), getString(R.string.baglanti_kontrolü), Toast.LENGTH_SHORT).show()
            }
    }

    private fun linkiPaylas(shortenUrl: String) {

        // Fields written on submit: the link, a server-side timestamp, the state reset to "yeni"
        // so review starts again, and the literal text "sebep" in the sebep field, which
        // overwrites any earlier reason.
        val newUserLink = hashMapOf(

            "link" to shortenUrl,
            "tarih" to FieldValue.serverTimestamp(),
            "onaylama" to "yeni",
            "sebep" to "sebep"

        )
        // The progress bar is hidden before the write completes, so it is gone whether the update
        // succeeds or fails.
        binding!!.progressBarKisaLink.visibility = View.GONE
        // update() writes only these fields and needs the document to exist, which
        // kullaniciKontrolu has just checked.
        db.collection("Users2").document(userUid).update(newUserLink)
            .addOnSuccessListener {
                onayBekleniyor()

            }
            .addOnFailureListener {
                Toast.makeText(requireContext(), getString(R.string.baglanti_kontrolü), Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * Shows the waiting screen at once, then listens again so that a later "evet" or "hayır"
     * switches the screen while the user stays here.
     */
    private fun onayBekleniyor() {
        binding!!.linkiPaylasmaLayout.visibility = View.GONE
        binding!!.onayBeklemeLayout.visibility = View.VISIBLE

        // Removes and replaces the registration held in reference; onaylandi and onaylanmadi remove
        // whichever registration is held there when they run.
        reference?.remove()
        // Handles states the same way as onaylandiMiKontrolu. The first callback sees the "yeni"
        // just written unless the document has changed since.
        reference = db.collection("Users2").document(userUid)
            .addSnapshotListener { documentSnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException == null) {
                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        onaylama = documentSnapshot.get("onaylama") as String?
                        sebep = documentSnapshot.get("sebep") as String?
                        Log.i(TAG, "onaylama durumu: $onaylama")
                        Log.i(TAG, "sebep: $sebep")
                        when (onaylama) {
                            "evet" -> {
                                onaylandi()
                            }
                            "hayır" -> {
                                if (sebep == null) {
                                    sebep = getString(R.string.linkiniz_onaylanmadi_detay)
                                }
                                onaylanmadi(sebep!!)
                            }
                            "yeni" -> {
                                henuzOnaylanmadi()
                            }
                            else -> {
                                linkiEklemenizLazim()
                            }
                        }
                    }
                } else {
                    Toast.makeText(requireContext(), "Error: ${firebaseFirestoreException.localizedMessage}", Toast.LENGTH_LONG).show()
                }
            }

    }

    /**
     * Unlike onayBekleniyor, this attaches no listener and leaves the rejected and approved
     * layouts untouched.
     */
    private fun henuzOnaylanmadi() {
        binding!!.linkiPaylasmaLayout.visibility = View.GONE
        binding!!.onayBeklemeLayout.visibility = View.VISIBLE
    }

    private fun onaylanmadi(sebep: String){
        // Removing the listener makes rejection a resting state: later document changes are not
        // shown until a new submit attaches a listener again.
        reference?.remove()
        binding!!.linkiPaylasmaLayout.visibility = View.GONE
        binding!!.onayBeklemeLayout.visibility = View.GONE
        binding!!.onaylandiLayout.visibility = View.GONE
        binding!!.onaylanmadiLayout.visibility = View.VISIBLE
        binding!!.onaylanmadiDetayText.text = sebep
        // Tekrar denemek için
        binding!!.tekrarDeneButton.setOnClickListener {
            // Retry only swaps layouts; the stored state stays "hayır" until the form is submitted
            // again.
            binding!!.onaylanmadiLayout.visibility = View.GONE
            binding!!.linkiPaylasmaLayout.visibility = View.VISIBLE
        }
    }

    private fun onaylandi() {
        // Removed first, so no later snapshot can replace the approved screen with another layout.
        reference?.remove()
        binding!!.linkiPaylasmaLayout.visibility = View.GONE
        binding!!.onayBeklemeLayout.visibility = View.GONE
        binding!!.onaylanmadiLayout.visibility = View.GONE
        binding!!.onaylandiLayout.visibility = View.VISIBLE
        binding!!.onaylandiButton.setOnClickListener{
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("kullaniciAdi", kullaniciAdi)
            // finish() closes the current activity after MainActivity starts, so back does not
            // return to this screen.
            intent.putExtra("definite", 1)
            startActivity(intent)
            requireActivity().finish()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops snapshot callbacks once the view is gone.
        reference?.remove()
    }

}
