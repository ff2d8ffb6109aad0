// Stands in for kotlin.jvm.functions.Function4 under its R8 name, whose invoke is named d.
package G3

interface r_2<P1, P2, P3, P4, R> : Function4<P1, P2, P3, P4, R> {
    fun d(p1: P1, p2: P2, p3: P3, p4: P4): R

    override fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R = d(p1, p2, p3, p4)
}
