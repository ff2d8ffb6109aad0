/*
 * Dispatches one of three two-argument calls by kind, casting owner, state, modifier and content
 * to the types each helper needs, and returns e0_2.a. The first constructor fixes kind 1 with a
 * String content; the second takes any kind and a p_2 content. In every branch the incoming int is
 * only cast, and the last argument comes from J.d_2.O with a constant per branch.
 */
package app.ui.content

import G3.p_2
import n.D0_2
import o3.e0_2

class ScreenLambda : kotlin.jvm.internal.t_2, p_2 {
    @JvmField
    val kind: Int

    @JvmField
    val owner: Any?

    @JvmField
    val state: Any?

    @JvmField
    val modifier: Any?

    @JvmField
    val content: Any?

    constructor(owner: N4.a_2, state: V.o_2, modifier: D0_2, content: String, ignored: Int) : super(2) {
        // Kind 1 matches the String content, which that branch casts back to String.
        kind = 1
        val defaultContent = a5.c_2.a
        this.owner = owner
        this.state = state
        this.modifier = modifier
        this.content = content
    }

    constructor(owner: Any?, state: Any?, modifier: Any?, content: p_2, ignored: Int, kind: Int) : super(2) {
        this.kind = kind
        this.owner = owner
        this.state = state
        this.modifier = modifier
        this.content = content
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.kind) {
            // Kind 0 needs owner as i_2, state as Shapes and modifier as S_2, so only the second
            // constructor can reach it.
            0 -> {
                val t = p1 as J.t_2
                (p2 as Number).toInt()
                val changed = J.d_2.O(3457)
                val c = content as R.c_2
                I3.a_2.c(
                    owner as i_2,
                    state as Shapes,
                    modifier as S_2,
                    c,
                    t,
                    changed
                )
                e0_2.a
            }

            1 -> {
                val t = p1 as J.t_2
                (p2 as Number).toInt()
                val changed = J.d_2.O(27649)
                val defaultContent = a5.c_2.a
                q2.w_2.a(
                    owner as N4.a_2,
                    state as V.o_2,
                    modifier as D0_2,
                    content as String,
                    t,
                    changed
                )
                e0_2.a
            }

            else -> {
                // Any kind other than 0 and 1 lands here; it needs owner as kotlin.reflect.m_2 and
                // content as p_2.
                val t = p1 as J.t_2
                (p2 as Number).toInt()
                val changed = J.d_2.O(1)
                val p = owner as kotlin.reflect.m_2
                o3.J_2.b(p, state as V.p_2, modifier as w.J_2, content as p_2, t, changed)
                e0_2.a
            }
        }
    }
}
