/*
 * Packs many unrelated one-argument callbacks into one function type, and the kind passed at
 * construction picks which body runs. Each branch casts its argument to the type it expects, so
 * the wrong argument type for a kind throws ClassCastException. Some branches set up a builder in
 * place and return Unit. Others compute and return a value. The fallback branch draws with a
 * radial brush built by TypefaceFactory.radialGradient.
 */
package app.config

import Q4.n_2
import Q4.o_2
import S1.h_2
import S3.z_2
import a0.q_2
import a0.w_2
import app.font.TypefaceFactory
import e0.f_2
import e0.j_2
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject
import app.player.G_2
import app.ui.icon.u_2
import q2.v_2
import s0.h0_2
import app.coroutine.g_2
import top.valromex.donghova.features.chat.data.ChatEntry
import top.valromex.donghova.features.chat.data.ChatListItem
import v.d_2
import v.p_2
import x1.S_2
import x1.Y_2
import x1.i_2

/** One function object whose behaviour is selected by [kind]. */
class SwitchLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 only tolerates unknown keys, while kind 1 adds lenient parsing, swaps
                // invalid values for defaults, leaves null properties out of output and writes
                // default values.
                val builder = arg as JsonBuilder
                builder.ignoreUnknownKeys = true
                Unit
            }
            1 -> {
                val builder = arg as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                builder.coerceInputValues = true
                builder.explicitNulls = false
                builder.encodeDefaults = true
                Unit
            }
            // Returns a Boolean that is true only for a null argument.
            2 -> arg == null
            3 -> {
                // The cast is the whole body: it throws for the wrong type and otherwise returns
                // Unit.
                arg as h0_2
                Unit
            }
            4 -> arg as h_2
            5 -> {
                val element = arg as g_2.a_2
                // The safe cast returns null instead of throwing when the element is not a z_2.
                element as? z_2
            }
            6 -> {
                val builder = arg as i_2
                // Kinds 6 and 7 run the same steps on the builder's nested argument object.
                val type: S_2 = Y_2.i
                val argument = builder.a
                argument.c = type
                argument.d = ""
                argument.b = true
                Unit
            }
            7 -> {
                val builder = arg as i_2
                val type: S_2 = Y_2.i
                val argument = builder.a
                argument.c = type
                argument.d = ""
                argument.b = true
                Unit
            }
            8 -> {
                arg as Long
                Unit
            }
            9 -> {
                val scope = arg as p_2
                // Kinds 9, 12 and 19 share this body.
                val span = u_2.a(scope.a())
                d_2(span)
            }
            10 -> {
                arg as m.l_2
                // The argument is only type-checked, so the result never depends on its value.
                v_2.Q(G_2.a(n.d_2.c(150, 6, null), 2), G_2.b(n.d_2.c(100, 6, null), 2))
            }
            11 -> {
                val value = arg as o_2
                val literal = value as? Q4.l_2
                // Traces: a Q4.l_2 yields its field a, an n_2 whose a is 5 yields "m5", and
                // anything else yields "e".
                if (literal != null) literal.a else if (value is n_2) "m" + value.a else "e"
            }
            12 -> {
                val scope = arg as p_2
                val span = u_2.a(scope.a())
                d_2(span)
            }
            13 -> SerialDescriptorsKt.a(arg as ClassSerialDescriptorBuilder)
            14 -> SerialDescriptorsKt.b(arg as ClassSerialDescriptorBuilder)
            15 -> JsonElementSerializer.a(arg as ClassSerialDescriptorBuilder)
            16 -> JsonObject.f(arg as Map.Entry<*, *>)
            // Integer division truncates toward zero, so 7 gives 2 and -7 gives -2.
            17 -> (arg as Int) / 3
            18 -> (arg as Int) / 3
            19 -> {
                val scope = arg as p_2
                val span = u_2.a(scope.a())
                d_2(span)
            }
            20 -> {
                // A starred item gets the escaped marker and a space before its title, and an
                // unstarred item gets the bare title.
                val item = arg as ChatListItem
                (if (item.isStarred) "\u2605 " else "") + item.title
            }
            21 -> {
                val entry = arg as ChatEntry
                entry.name
            }
            22 -> {
                val properties = arg as q_2
                // Registers a nested callback of kind 27, which returns w_2.c for any a0.c_2.
                properties.c(SwitchLambda(27))
                Unit
            }
            // The minus is applied before the division, so 7 gives -7 / 3 = -2.
            23 -> -(arg as Int) / 3
            24 -> -(arg as Int) / 3
            25 -> (arg as Int) / 3
            26 -> (arg as Int) / 3
            27 -> {
                arg as a0.c_2
                w_2.c
            }
            // The Boolean picks one of two fixed labels.
            28 -> if (arg as Boolean) "\u0631\u0648\u0634\u0646" else "\u062e\u0627\u0645\u0648\u0634"
            else -> {
                val scope = arg as f_2
                val colors = listOf(c0.u_2(c0.p_2.c(1727372811)), c0.u_2(c0.u_2.f))
                // The radius is 85% of c(scope.z()). The defaults value 10 includes the 2 flag, so
                // radialGradient ignores the 0L center and uses its own constant.
                scope.n0(
                    TypefaceFactory.radialGradient(colors, 0L, b0.g_2.c(scope.z()) * 0.85f, 10),
                    b0.g_2.c(scope.z()) * 0.85f,
                    scope.V0(),
                    j_2.b
                )
                Unit
            }
        }
    }
}
