/*
 * Grants the reward for a watched rewarded ad by starting the next ad load, raising the local
 * krediYenilemeSayisi, and incrementing kredi by 100 and the renewal count by 1 in the user's
 * Users2 document. After a successful write it shows a toast and reloads the document to update
 * the fragment's fields and text views.
 */
package com.daldelia.aclick.fragments

import android.util.Log
import android.widget.Toast
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.firebase.firestore.FieldValue

class ReklamIzleKrediKazanRewardListener(private val mainFragment: MainFragment) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        Log.d(mainFragment.TAG, "User earned the reward.")

        mainFragment.rewardedAdLoad(mainFragment.adRequest)
        // The local counter is raised before the write and stays raised if the update fails.
        mainFragment.krediYenilemeSayisi++

        mainFragment.db.collection("Users2").document(mainFragment.userUid)
            .update("kredi", FieldValue.increment(100),
                "krediYenilemeSayisi", FieldValue.increment(1))
            .addOnSuccessListener {
                Toast.makeText(
                    mainFragment.requireContext(), "Krediniz başarıyla eklendi!",
                    Toast.LENGTH_LONG).show()
                mainFragment.db.collection("Users2").document(mainFragment.userUid).get()
                    .addOnSuccessListener {
                        if (it != null && it.exists()) {
                            Log.i(mainFragment.TAG, "kredi güncellendi-2")
                            // The displayed values come from the stored document, so other changes
                            // to it since the last read are shown too.
                            mainFragment.kredi = it.get("kredi") as Long
                            mainFragment.gosterimHakki = it.get("besleme") as Long
                            mainFragment.binding!!.krediTextView.text = "Tıklama Limiti  ${mainFragment.kredi}"
                            mainFragment.binding!!.gosterimHakkiText.text = "Gösterim Hakkı  ${mainFragment.gosterimHakki}"

                        }
                    }
            }
    }
}
