/*
 * Increments the fragment's number once per second by reposting itself on the fragment's handler
 * after each run.
 */
package com.daldelia.aclick.fragments

import android.util.Log

class AdDismissedRunnable(private val mainFragment: MainFragment) : Runnable {

    override fun run() {
        mainFragment.number += 1
        Log.i(mainFragment.TAG, "number in main: ${mainFragment.number}")
        mainFragment.handler.postDelayed(this, 1000)
    }

}
