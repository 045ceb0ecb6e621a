/*
 * Callback that hands on a yes/no flag saying whether the user is already signed.
 */
package com.daldelia.aclick.adapter

interface DataPassListener {
    fun passData(isAlreadySigned: Boolean)
}
