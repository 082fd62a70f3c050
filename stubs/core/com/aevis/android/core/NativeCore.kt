// Stand-in for the app's native core library, which is not part of this repository: the same two
// calls, written in Kotlin.
package com.aevis.android.core

object NativeCore {
    /** Points with digits grouped by thousands: 1234567 gives "1,234,567". */
    fun formatPoints(points: Long): String = String.format(java.util.Locale.ROOT, "%,d", points)

    fun version(): String = "stand-in 1.0"
}
