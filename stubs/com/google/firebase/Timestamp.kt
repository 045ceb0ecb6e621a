// Stand-in for com.google.firebase.Timestamp, which ships with Cloud Firestore
// (firebase-firestore, not served here): a point in time as seconds and nanoseconds.
package com.google.firebase

data class Timestamp(val seconds: Long, val nanoseconds: Int) : Comparable<Timestamp> {
    override fun compareTo(other: Timestamp) =
        compareValuesBy(this, other, Timestamp::seconds, Timestamp::nanoseconds)

    companion object {
        @JvmStatic
        fun now(): Timestamp {
            val millis = System.currentTimeMillis()
            return Timestamp(millis / 1000, (millis % 1000 * 1_000_000).toInt())
        }
    }
}
