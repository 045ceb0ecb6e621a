/*
 * Shared main-looper Handler plus a swappable Runnable that does nothing by default.
 */
package com.daldelia.aclick.utils

import android.os.Handler
import android.os.Looper

object MyHandler {
    var handler = Handler(Looper.getMainLooper())
    var myRunnable: Runnable = Runnable {

    }
}
