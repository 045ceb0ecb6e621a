@file:JvmName("MainFragmentKt")

package com.daldelia.aclick.fragments

var isAlreadySignedMF: Boolean? = null
