/*
 * Has the same reference shape as g_2 in a distinct class: invoking it with an id and a previous
 * l_2 returns l_2(id, previous, 0), exposed through the shared instance e.
 */
package b4

import kotlin.jvm.internal.o_2

class h_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    o_2(arity, owner, name, signature, flags), (Long, l_2) -> l_2 {

    override fun invoke(id: Long, previous: l_2): l_2 = l_2(id, previous, 0)

    companion object {
        @JvmField
        val e = h_2(
            2, k_2::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1,
        )
    }
}
