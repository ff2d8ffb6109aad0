// Stands in for tv-material3's Typography under its R8 name: fields a..o are displayLarge ..
// labelSmall, in the order of the constructor.
package L1

import androidx.compose.ui.text.Q_2

open class S_2(vararg styles: Q_2) {
    @JvmField val a: Q_2 = styles[0]
    @JvmField val b: Q_2 = styles[1]
    @JvmField val c: Q_2 = styles[2]
    @JvmField val d: Q_2 = styles[3]
    @JvmField val e: Q_2 = styles[4]
    @JvmField val f: Q_2 = styles[5]
    @JvmField val g: Q_2 = styles[6]
    @JvmField val h: Q_2 = styles[7]
    @JvmField val i: Q_2 = styles[8]
    @JvmField val j: Q_2 = styles[9]
    @JvmField val k: Q_2 = styles[10]
    @JvmField val l: Q_2 = styles[11]
    @JvmField val m: Q_2 = styles[12]
    @JvmField val n: Q_2 = styles[13]
    @JvmField val o: Q_2 = styles[14]
}
