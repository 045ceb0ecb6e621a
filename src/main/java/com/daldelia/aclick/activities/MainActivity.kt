/*
 * Hosts the main layout in light mode and starts the mobile ads SDK. It passes the signed-in flag
 * it receives through DataPassListener on to MainFragment.
 */
package com.daldelia.aclick.activities

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.ads.MobileAds
import com.daldelia.aclick.adapter.DataPassListener
import com.daldelia.aclick.databinding.ActivityMainBinding
import com.daldelia.aclick.fragments.MainFragment

class MainActivity : AppCompatActivity(), DataPassListener {
    private lateinit var binding: ActivityMainBinding
    /**
     * A per-object reference that onCreate and onResume refresh and getInstance reads.
     */
    private var instance: MainActivity? = null
    private var TAG = "CLC_MainActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the activity is created already in light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        instance = this
        binding = ActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        MobileAds.initialize(this) {}
    }

    override fun onResume() {
        super.onResume()
        instance = this
    }
    /**
     * Returns the stored reference, and constructs a new MainActivity only while none is stored.
     */
    fun getInstance(): MainActivity {
        if (instance == null) {
            instance = MainActivity()
        }
        return instance!!
    }

    override fun passData(isAlreadySigned: Boolean) {
        Log.i(TAG,"definiteNumber from interface: $isAlreadySigned")
        MainFragment().getInstance().passData(isAlreadySigned)
    }
}
