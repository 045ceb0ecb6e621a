@file:JvmName("LinkFragmentKt")

package com.daldelia.aclick.fragments

lateinit var myLink: String
