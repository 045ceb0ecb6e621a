/*
 * Lets a signed-in user register a link-shortener API token. The token is cut out of a pasted link
 * and sent through TRLinkAPIService to shorten a fixed URL, and the short URL that comes back is
 * saved on the user's Users2 document. Control runs from the button click to getShortenLink, then
 * to a Firestore query that rejects a short URL any user already stored, then to
 * kullaniciKontrolu, which checks that the user's own document exists, and then to linkiPaylas,
 * which writes the URL and starts MainActivity. The shared progress bar is shown on click and
 * hidden when validation or the request fails.
 */
package com.daldelia.aclick.fragments

import android.content.Intent
import android.net.Uri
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
import com.daldelia.aclick.activities.MainActivity
import com.daldelia.aclick.databinding.FragmentApiEkleBinding
import com.daldelia.aclick.service.TRLink
import com.daldelia.aclick.service.TRLinkAPIService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class APIEkleFragment : Fragment() {
    /**
     * Nullable and set in onCreateView; every later access uses !! and assumes the view exists.
     */
    private var binding: FragmentApiEkleBinding? = null
    /**
     * Created along with the rest of the setup only when arguments are present, and cleared in
     * onDestroy.
     */
    private var compositeDisposable: CompositeDisposable? = null
    private lateinit var db: FirebaseFirestore
    private val trLinkApiService = TRLinkAPIService()
    private val TAG = "CLC_APIEkleFragment"
    private val longUrl = "instagram.com/sampleaccount/"
    private val longUrl2 = "sampleblog.example/"
    lateinit var mAuth: FirebaseAuth
    var userUid = ""
    /**
     * Sent to MainActivity as an extra; nothing in this class assigns it, so it stays empty.
     */
    private var kullaniciAdi = ""
    private var definite = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentApiEkleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an arguments bundle none of this setup runs, and the finish button gets no
        // listener.
        arguments?.let {
            compositeDisposable = CompositeDisposable()
            mAuth = FirebaseAuth.getInstance()
            db = FirebaseFirestore.getInstance()
            val currentUser = mAuth.currentUser
            userUid = currentUser?.uid.toString()

            binding!!.kaydiBitirButton.setOnClickListener {
                binding!!.progressBarApiEkle.visibility = View.VISIBLE
                val apiCodeText = binding!!.editTextApi.text.toString()
                if (apiCodeText.isEmpty()) {
                    binding!!.progressBarApiEkle.visibility = View.GONE
                    Toast.makeText(requireContext(), "Lütfen link kısmını boş bırakmayınız", Toast.LENGTH_SHORT).show()
                }else if (apiCodeText.contains("ay.live") == false) {
                    binding!!.progressBarApiEkle.visibility = View.GONE
                    Toast.makeText(requireContext(),"Lütfen TRlink sitesini kullanınız",Toast.LENGTH_SHORT).show()
                } else if (apiCodeText.contains("http://") == false && apiCodeText.contains("https://") == false) {
                    binding!!.progressBarApiEkle.visibility = View.GONE
                    Toast.makeText(requireContext(),"Lütfen geçerli bir site adresi giriniz",Toast.LENGTH_SHORT).show()
                } else if (apiCodeText.contains("ay.live")) {
                    Log.i(TAG,"correct link")
                    // the API token sits between the first "=" and the next "&", or the end
                    val apiCode = apiCodeText.substringAfter("=").substringBefore("&")
                    Log.i(TAG,"apiCodeText: $apiCode")
                    getShortenLink(apiCode, longUrl2)
                }

            }
        }
        binding!!.apinizYokMuText.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://tr.link/ref/sampleref"))
            startActivity(intent)
        }
        binding!!.apiEkleVideo.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/shorts/sampleVideo"))
            startActivity(intent)
        }

        // Registered against viewLifecycleOwner, so it is removed when this view is destroyed. It
        // signs out only if a user is present, then pops the back stack.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mAuth.currentUser != null){
                    mAuth.signOut()
                }
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

    }
    /**
     * Runs the request on a new thread and delivers the result on the main thread. The
     * subscription is added to compositeDisposable so that onDestroy can dispose of it.
     */
    private fun getShortenLink(apiCode: String, longUrlApi: String) {
        compositeDisposable?.add(
            trLinkApiService.getShortenLink(apiCode, longUrlApi, "alias", "5")
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<TRLink>() {
                    override fun onSuccess(trLink: TRLink){
                        Log.i(TAG,"shortenUrl: ${trLink.shortenedUrl}" )
                        Log.i(TAG,"status: ${trLink.status}" )
                        Log.i(TAG,"message: ${trLink.message}" )
                            val shortenUrl = trLink.shortenedUrl
                            val status = trLink.status
                            val message = trLink.message
                        // If the short URL is already on any Users2 document, the token is treated
                        // as belonging to another account. The query must therefore come back
                        // empty before kullaniciKontrolu runs, and a null snapshot is handled the
                        // same as an empty one.
                        if (status.equals("success")){
                            db.collection("Users2")
                                .whereEqualTo("link", shortenUrl)
                                .get()
                                .addOnSuccessListener {
                                    Log.i(TAG,"shortenUrl: ${shortenUrl}")
                                    if (it!=null){
                                        Log.i(TAG,"null değil")
                                        if (it.isEmpty){
                                            Log.i(TAG,"empty")
                                            kullaniciKontrolu(shortenUrl)
                                        } else {
                                            Log.i(TAG,"empty değil")
                                            Toast.makeText(context, "Aynı TRlink hesabını farklı kullanıcı hesaplarında kullanamazsınız!", Toast.LENGTH_LONG).show()
                                            binding!!.progressBarApiEkle.visibility = View.GONE
                                        }
                                    }else{
                                        Log.i(TAG,"null")
                                        kullaniciKontrolu(shortenUrl)
                                    }
                                }
                        }else{
                            // Any status other than success ends the flow, and only the "Invalid
                            // API token" message gets a toast.
                            binding!!.progressBarApiEkle.visibility = View.GONE
                            if (message.equals("Invalid API token")){
                                Toast.makeText(requireContext(),"Geçersiz Token girdiniz, lütfen tekrar deneyin", Toast.LENGTH_LONG).show()
                            }
                        }

                    }

                    // Network or parsing failures arrive here instead of in onSuccess.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        Log.i(TAG, "error: ${e.localizedMessage}")
                        binding!!.progressBarApiEkle.visibility = View.GONE
                        Toast.makeText(requireContext(),"Lütfen bağlantınızı kontrol ediniz!",Toast.LENGTH_SHORT).show()
                    }
                })
        )
    }

    /**
     * Reads the user's own document and continues only when it exists, because linkiPaylas uses
     * update, which needs an existing document. If the document is missing, nothing further
     * happens.
     */
    private fun kullaniciKontrolu(shortenUrl: String) {
        val docRef = db.collection("Users2").document(userUid)
        docRef.get()
            .addOnSuccessListener {
                if (it != null && it.exists()) {
                    Log.i(TAG,"document exists")
                    linkiPaylas(shortenUrl)
                }
            }
            .addOnFailureListener {
                binding!!.progressBarApiEkle.visibility = View.GONE
                Toast.makeText(requireContext(),"Lütfen bağlantınızı kontrol ediniz!",Toast.LENGTH_SHORT).show()
            }

    }
    private fun linkiPaylas(shortenUrl: String) {
        val user = hashMapOf("link" to shortenUrl,
            "tarih" to FieldValue.serverTimestamp())
        // Hidden before the write completes, since the update below reports success
        // asynchronously.
        binding!!.progressBarApiEkle.visibility = View.GONE
        // Writes the short URL with a server timestamp. On success it opens MainActivity with the
        // extras and finishes the host activity, so back cannot return here.
        db.collection("Users2").document(userUid)
            .update(user).addOnSuccessListener {
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra("kullaniciAdi", kullaniciAdi)
                intent.putExtra("definite", 1)
                startActivity(intent)
                requireActivity().finish()
            }
    }
    /**
     * clear disposes of any pending shortening request so its callbacks do not reach this fragment
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable?.clear()
    }

}
