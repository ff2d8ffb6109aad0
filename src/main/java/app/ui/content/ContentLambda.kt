/*
 * Packs many two-argument callbacks into one class. The kind fixed at construction picks a branch
 * of invoke, which casts receiver and content to the types that branch needs and hands them, with
 * the first argument, to a helper. Most branches take a J.t_2 and an int. Several of them skip
 * their work when the int's low two bits equal 2 and t.s() is true, calling t.w() instead. Kind 4
 * builds a kind 3 instance and passes it on, so those two branches run together. Kinds 4 and 13
 * return their call's result; every other branch returns e0_2.a.
 */
package app.ui.content

import G3.p_2
import J.J0_2
import J.Y0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import o.x0_2
import o3.e0_2
import s.u0_2
import s0.v0

/**
 * receiver and content are untyped, so pairing a kind with objects of other types fails with
 * ClassCastException when invoke casts them, not at construction.
 */
class ContentLambda(
    @JvmField val receiver: Any?,
    @JvmField val content: Any?,
    @JvmField val kind: Int
) : kotlin.jvm.internal.t_2(2), p_2 {

    /**
     * Drops the first int and takes kind before receiver and content, the reverse of the primary
     * constructor's order.
     */
    constructor(ignored: Int, kind: Int, receiver: Any?, content: Any?) :
        this(receiver, content, kind)

    /**
     * Fixes kind to 3, whose branch invokes content with receiver; kind 4 creates its nested
     * instance this way.
     */
    constructor(content: R.c_2, receiver: androidx.compose.foundation.layout.w_2) :
        this(receiver, content, 3)

    constructor(receiver: q.c_2, content: B.J_2) :
        this(receiver, content, 9)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val t = p1 as J.t_2
                val n = (p2 as Number).toInt()
                // For example, n = 6 gives 6 and 3 = 2, so if t.s() also holds the branch calls
                // t.w() and skips Q_2.a; n = 7 gives 3 and always reaches Q_2.a.
                if ((n and 3) == 2 && t.s()) {
                    t.w()
                } else {
                    Q_2.a(
                        (receiver as S_2).j, content as R.c_2, t, 0
                    )
                }
                e0_2.a
            }

            1 -> {
                val t = p1 as J.t_2
                (p2 as Number).toInt()
                // The incoming int is only cast, and J.d_2.O(1) supplies the last argument
                // instead; kinds 5 to 8 and 16 follow this shape with their own constants.
                val changed = J.d_2.O(1)
                val c = content as R.c_2
                Q_2.a(
                    receiver as androidx.compose.ui.text.Q_2,
                    c,
                    t,
                    changed
                )
                e0_2.a
            }

            2 -> {
                val t = p1 as J.t_2
                val n = (p2 as Number).toInt()
                if ((n and 3) == 2 && t.s()) {
                    t.w()
                } else {
                    val r = A0.k_2.a(V.o_2.a, R0.b_2.j)
                    val z = receiver as R0.z_2
                    val changed = t.l(z)
                    // The value from t.g() is reused unless t.l(z) reports a change or the slot
                    // holds the J.s_2.a marker; then a new R0.j_2 is built and stored with t.B.
                    var j: Any? = t.g()
                    if (changed || j == J.s_2.a) {
                        j = R0.j_2(z, 1)
                        t.B(j)
                    }
                    val mod = androidx.compose.ui.layout.a_2.c(r, j as G3.l_2)
                    // c is 1f when positions can be calculated and 0f otherwise; only the 0f case
                    // wraps mod through graphics.a_2.b, so with 1f mod passes through unchanged.
                    val c = if (z.getCanCalculatePosition()) 1f else 0f
                    val mod2 = if (c != 1f) {
                        androidx.compose.ui.graphics.a_2.b(mod, 0f, 0f, c, null, 126971)
                    } else mod
                    val j2 = content as J0_2
                    val c2 = R.d_2.c(606497925, R0.c_2(j2, 2), t)
                    val measurePolicy = R0.f_2.c
                    val compositeKey = t.C()
                    val localMap: Y0_2 = t.y()
                    val r2 = V.r_2.c(t, mod2)
                    val factory = u0.k_2.b
                    // A null from t.t() ends the branch with J.d_2.z() and a NullPointerException,
                    // before any of the calls below run.
                    if (t.t() == null) {
                        J.d_2.z()
                        throw NullPointerException()
                    }
                    // From t.r() to t.G() the steps keep a fixed order: t.v(factory) if t.m() is
                    // true, else t.z(); then the four J.d_2.K writes; then content runs with 6;
                    // t.G() comes last.
                    t.r()
                    if (t.m()) {
                        t.v(factory)
                    } else {
                        t.z()
                    }
                    J.d_2.K(u0.k_2.e, t, measurePolicy)
                    J.d_2.K(u0.k_2.d, t, localMap)
                    val g = u0.k_2.f
                    // The composite key is written only when t.m() is true or the value from t.g()
                    // differs from it.
                    if (t.m() || t.g() != compositeKey) {
                        androidx.recyclerview.widget.e_2.u(compositeKey, t, compositeKey, g)
                    }
                    J.d_2.K(u0.k_2.c, t, r2)
                    c2.invoke(t, 6)
                    t.G()
                }
                e0_2.a
            }

            3 -> {
                val t = p1 as J.t_2
                val n = (p2 as Number).toInt()
                if ((n and 3) == 2 && t.s()) {
                    t.w()
                } else {
                    (content as R.c_2).invoke(
                        receiver as androidx.compose.foundation.layout.w_2, t, 0
                    )
                }
                e0_2.a
            }

            4 -> {
                val v = p1 as v0
                val constraints = (p2 as N0.a_2).a
                val w = androidx.compose.foundation.layout.w_2(v, constraints)
                // Wraps a kind 3 instance holding content and the w_2 built from v and
                // constraints, hands it to v.C0, and passes that result with the same constraints
                // to receiver.l.
                val pla = v.C0(
                    e0_2.a,
                    R.c_2(
                        -1945019079,
                        ContentLambda(
                            content as R.c_2,
                            w
                        ), true
                    )
                )
                (receiver as s0.P_2).l(v, pla, constraints)
            }

            5 -> {
                val t = p1 as J.t_2
                (p2 as Number).toInt()
                val changed = J.d_2.O(49)
                val c = content as R.c_2
                androidx.compose.foundation.text.selection.s_2.d(receiver as V.p_2, c, t, changed)
                e0_2.a
            }

            6 -> {
                val t = p1 as J.t_2
                (p2 as Number).toInt()
                val changed = J.d_2.O(1)
                val c = content as R.c_2
                AndroidCompositionLocals_androidKt.a(
                    receiver as androidx.compose.ui.platform.y_2, c, t, changed
                )
                e0_2.a
            }

            7 -> {
                val t = p1 as J.t_2
                (p2 as Number).toInt()
                val changed = J.d_2.O(1)
                val c = content as q.c_2
                (receiver as q.j_2).a(c, t, changed)
                e0_2.a
            }

            8 -> {
                val t = p1 as J.t_2
                (p2 as Number).toInt()
                val changed = J.d_2.O(385)
                val c = content as R.c_2
                q.q_2.a(receiver as q.c_2, c, t, changed)
                e0_2.a
            }

            9 -> {
                val t = p1 as J.t_2
                val n = (p2 as Number).toInt()
                if ((n and 3) == 2 && t.s()) {
                    t.w()
                } else {
                    val c = content as B.J_2
                    val c2 = receiver as q.c_2
                    // Passes a fixed 384 where kind 8 uses J.d_2.O(385) for the same q.q_2.a call.
                    q.q_2.a(c2, R.d_2.c(1156688164, J0.b_2(c, c2, 3), t), t, 384)
                }
                e0_2.a
            }

            10 -> {
                // Here p1 and p2 are an o0.t_2 and a b0.c_2: p0.c_2.f always runs, and x receives
                // s.u_2(r) only when x is non-null.
                val t = p1 as o0.t_2
                val r = (p2 as b0.c_2).a
                p0.c_2.f(receiver as G.i_2, t)
                val x = (content as u0_2).x
                if (x != null) {
                    x.e(s.u_2(r))
                }
                e0_2.a
            }

            11 -> {
                val t = p1 as J.t_2
                val n = (p2 as Number).toInt()
                if ((n and 3) == 2 && t.s()) {
                    t.w()
                } else {
                    val state = receiver as s0.C_2
                    // The Boolean from state.f drives a group keyed -869707859: true runs content
                    // with t and 0, false calls t.o with the result of t.c(value), and both close
                    // with t.A() then t.d().
                    val value = state.f.getValue() as Boolean
                    t.n(value)
                    val changed = t.c(value)
                    t.J(-869707859)
                    if (value) {
                        (content as p_2).invoke(t, 0)
                    } else {
                        t.o(changed)
                    }
                    t.A()
                    t.d()
                }
                e0_2.a
            }

            12 -> {
                val t = p1 as J.t_2
                val n = (p2 as Number).toInt()
                if ((n and 3) == 2 && t.s()) {
                    t.w()
                } else {
                    val receiver2 = receiver as w.u_2
                    val factory = receiver2.b.invoke() as w.w_2
                    val item = content as w.t_2
                    var index = item.c
                    val size = factory.c()
                    val key = item.a
                    // Re-resolve the index by key when the cached one is stale
                    if (index >= size || !(factory.d(index) == key)) {
                        // Example: item.c = 5 with size 4 fails the bounds test, so the key is
                        // looked up again; a -1 result leaves item.c at 5 and takes the empty
                        // group below.
                        index = factory.b(key)
                        if (index != -1) {
                            item.c = index
                        }
                    }

                    // The found and missing cases each open a group with their own key; only the
                    // found case calls o3.k_2.c inside it.
                    if (index != -1) {
                        t.J(-660479623)
                        o3.k_2.c(factory, receiver2.a, index, item.a, t, 0)
                        t.A()
                    } else {
                        t.J(-660272047)
                        t.A()
                    }
                    // Same reuse rule as kind 2: x0_2(9, item) is rebuilt only on a change to item
                    // or the J.s_2.a marker, then passed with key to J.e0_2.a.
                    val changed = t.l(item)
                    var j: Any? = t.g()
                    if (changed || j == J.s_2.a) {
                        j = x0_2(9, item)
                        t.B(j)
                    }
                    J.e0_2.a(key, j as G3.l_2, t)
                }
                e0_2.a
            }

            13 -> {
                val v = p1 as v0
                val constraints = (p2 as N0.a_2).a
                val r = receiver as w.u_2
                val scope = w.A_2(r, v)
                val p = content as p_2
                // Rewraps constraints in N0.a_2 and returns content's result; a result that is not
                // an s0.Q_2 throws ClassCastException.
                p.invoke(scope, N0.a_2(constraints)) as s0.Q_2
            }

            14 -> {
                val t = p1 as J.t_2
                val n = (p2 as Number).toInt()
                if ((n and 3) == 2 && t.s()) {
                    t.w()
                } else {
                    val r = android.support.v4.media.session.h_2.H(t)
                    val scope = receiver as w.T_2
                    // scope.b is set before content runs, so content sees the value h_2.H(t)
                    // produced in this pass.
                    scope.b.setValue(r)
                    (content as R.c_2).invoke(scope, t, 0)
                }
                e0_2.a
            }

            15 -> {
                val t = p1 as J.t_2
                val n = (p2 as Number).toInt()
                if ((n and 3) == 2 && t.s()) {
                    t.w()
                } else {
                    (receiver as y1.o_2).o
                        .invoke(content as x1.m_2, t, 0)
                }
                e0_2.a
            }

            16 -> {
                val t = p1 as J.t_2
                (p2 as Number).toInt()
                val changed = J.d_2.O(1)
                val c = content as List<*>
                o3.k_2.b(receiver as T.x_2, c, t, changed)
                e0_2.a
            }

            17 -> {
                val t = p1 as J.t_2
                val n = (p2 as Number).toInt()
                if ((n and 3) == 2 && t.s()) {
                    t.w()
                } else {
                    o3.u_2.c(
                        receiver as S.h_2, content as R.c_2, t, 0
                    )
                }
                e0_2.a
            }

            else -> {
                // Every kind not matched above, including 18 and higher or a negative kind, lands
                // here; entry.f must be a y1.h_2, whose n.d receives content and entry.
                val t = p1 as J.t_2
                val n = (p2 as Number).toInt()
                if ((n and 3) == 2 && t.s()) {
                    t.w()
                } else {
                    val entry = receiver as x1.m_2
                    (entry.f as y1.h_2)
                        .n.d(content as m.h_2, entry, t, 0)
                }
                e0_2.a
            }
        }
    }
}
