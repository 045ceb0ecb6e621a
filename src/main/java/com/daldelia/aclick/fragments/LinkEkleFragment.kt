/*
 * A screen where the signed-in user submits a bc.vc short link, which is stored in their Users2
 * Firestore document at most once per 24 hours. On the share click, the text goes through a chain
 * of format checks. The user's document is then read, and the elapsed time since its stored tarih
 * timestamp is measured. Only when no timestamp exists or at least 1440 minutes have passed does
 * linkiPaylas write the link and a fresh server timestamp. That timestamp becomes the tarih for
 * the next check. Back navigation also reports to the host activity through DataPassListener.
 */
package com.daldelia.aclick.fragments

import android.content.Context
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
import com.google.android.gms.ads.AdRequest
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.daldelia.aclick.adapter.DataPassListener
import com.daldelia.aclick.databinding.FragmentLinkEkleBinding

class LinkEkleFragment : Fragment() {

    lateinit var mAuth: FirebaseAuth
    private var binding : FragmentLinkEkleBinding? = null
    private lateinit var db: FirebaseFirestore
    /**
     * Becomes the Users2 document id for both the read and the write; it is assigned only inside
     * the arguments block.
     */
    var userUid =""
    /**
     * Assigned in onAttach and used by the back-press callback to send true to the host.
     */
    var mCallback: DataPassListener? = null
    private var adRequest: AdRequest? = null

    private val TAG = "CLC_LinkEkleFragment"
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLinkEkleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement DataPassListener; otherwise attaching throws a
        // ClassCastException naming the context.
        mCallback = try {
            context as DataPassListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement DataPassListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The request is built and the banner is loaded each time the view is created.
        adRequest = AdRequest.Builder().build()
        binding!!.linkEkleBanner.loadAd(adRequest!!)

        binding!!.bcvcKaydolText.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://bc.vc/?r=REFERRAL_ID")))
        }

       // Firebase setup and the share listener exist only when the fragment received arguments;
       // without arguments the share button does nothing.
       arguments?.let {


           mAuth = FirebaseAuth.getInstance()
           db=FirebaseFirestore.getInstance()
           val suankiKullanici = mAuth.currentUser
           userUid=suankiKullanici?.uid.toString()

           binding?.paylasButton?.setOnClickListener {
               Log.i(TAG,"paylasButton clicked")

               val editText=binding?.editTextKisaLink?.text.toString()
               if(editText.isEmpty()){
                   Toast.makeText(requireContext(),"Lütfen link kısmını boş bırakmayınız", Toast.LENGTH_SHORT).show()
               }
               else if(!editText.contains("bc.vc")){
                   Toast.makeText(requireContext(),"Lütfen bc.vc sitesini kullanınız", Toast.LENGTH_SHORT).show()
               }
               else if((!editText.contains("http://")) && (!editText.contains("https://"))){
                   Toast.makeText(requireContext(),"Lütfen geçerli bir site adresi giriniz",
                       Toast.LENGTH_SHORT).show()
               }
               else if(editText.contains("https://bc.vc/7") || editText.contains("http://bc.vc/7")){
                   Toast.makeText(requireContext(),"Girdiğiniz bc.vc linki geçerli değildir", Toast.LENGTH_SHORT).show()
               }
               else if(editText.contains("bc.vc")){
                   Log.i(TAG,"editText is not empty: $editText")


                   //en son tarihi al

                   db.collection("Users2").document(userUid).get().addOnSuccessListener { document ->
                       if (document != null) {
                           if(document.exists()){
                               val tarih : Timestamp? =document.get("tarih") as Timestamp?
                               if(tarih!=null){
                                   Log.i(TAG,"tarih is not null")
                                   // Whole seconds since the epoch, the same unit as
                                   // Timestamp.seconds, so the two can be subtracted directly.
                                   val suAn= System.currentTimeMillis() /1000
                                   Log.i(TAG,"tarih: ${tarih.seconds}")
                                   Log.i(TAG,"suAn: $suAn")


                                   // Example: a tarih 90000 seconds ago gives totalMinutes 1500,
                                   // so sharing is allowed; 3600 seconds ago gives 60, so it is
                                   // refused. The hours and minutes values are only logged.
                                   val diff =suAn -tarih.seconds
                                   val hours=(diff/3600).toInt()
                                   val minutes =(diff/60%60).toInt()
                                   val totalMinutes =(diff/60).toInt()

                                   Log.i(TAG,"hours: $hours")
                                   Log.i(TAG,"mins: $minutes")
                                   Log.i(TAG,"mins: $totalMinutes")
                                   // total elapsed minutes; 1440 minutes = 24 hours
                                   if(totalMinutes<1440){
                                       Toast.makeText(requireContext(),"24 saat içinde sadece bir link paylaşabilirsiniz", Toast.LENGTH_LONG).show()
                                       Log.i(TAG,"24 saat içinde sadece bir link paylaşabilirsiniz")
                                   }
                                   else{
                                       linkiPaylas(editText)
                                   }
                               }
                               else{
                                   // No stored timestamp means no earlier share is recorded, so
                                   // the link is shared without a time check.
                                   Log.i(TAG,"tarih is null")

                                   linkiPaylas(editText)
                               }


                           }
                           else{
                               // With no user document there is no time limit to check, so sharing
                               // proceeds directly.
                               Log.i(TAG,"document is not exists")
                               linkiPaylas(editText)
                           }
                       }
                   }
                       .addOnFailureListener { exception ->
                           Toast.makeText(requireContext(),"Lütfen bağlantınızı kontrol ediniz!",Toast.LENGTH_SHORT).show()
                       }


               }
           }

       }

        // Pops this screen and tells the host true. It is tied to viewLifecycleOwner, so it is
        // removed when the view is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
                mCallback?.passData(true)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // Cancel pops the back stack without calling passData, unlike the back-press path.
        binding?.iptalButton?.setOnClickListener {
            findNavController().popBackStack()
        }


    }

    private fun oldFirebaseReadMethod(){

    }

    /**
     * Link and tarih change in one update call. The server timestamp, not the device clock,
     * becomes the next tarih, and a later check compares it against the device's current time.
     */
    private fun linkiPaylas(linkFromEditText : String) {
        db.collection("Users2").document(userUid).update("link",linkFromEditText,"tarih", FieldValue.serverTimestamp())
            .addOnSuccessListener { documentReference ->
                Toast.makeText(requireContext(),"Link başarıyla eklendi!",Toast.LENGTH_LONG).show()

            }
            .addOnFailureListener {
                Toast.makeText(requireContext(), "Hata: ${it.localizedMessage}", Toast.LENGTH_LONG).show()
            }

    }

}
