/*
 * Adapts one delegate object to many interfaces at once. Each constructor fixes kind and builds
 * the matching delegate, and each method casts delegate to the type its role needs, so calling a
 * method on a bridge of the wrong kind throws ClassCastException. Methods a, b, d, g and i serve
 * kind 3 and get serves kind 1. Method c reports profile-install results, positionSeconds and
 * isReady read an ExoPlayer, and buildStates reads and rewrites a k.m_2 delegate that keeps
 * per-uid records between calls.
 */
package app.player

import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.profileinstaller.ProfileInstallReceiver
import java.io.Serializable
import java.util.Optional
import kotlinx.serialization.json.Json
import top.valromex.donghova.features.chat.data.ChatDataMarker
import top.valromex.donghova.features.playerprofile.data.ProfileMarker

// One class for several roles; kind tells which one the delegate plays.
class ComponentBridge(
    val kind: Int,
    val delegate: Any,
) : n.F_2, n.r_2, n.L0_2, j1.j_2, ChatDataMarker, retrofit2.m_2,
    ProfileMarker, u.x_2, v.x_2, z1.d_2 {
    // Kind 8 (the profile preferences file) and the player role (positionSeconds, isReady) moved to
    // ComponentBridgePrefs.kt (built).
    constructor(format: Json) : this(12, format)
    constructor(ctx: N0.b_2) : this(0, app.player.S_2(m.i0_2.a, ctx))
    constructor() : this(5, k.m_2(null))
    /**
     * Kind 3. With no scalingLines, the C_2 wraps a kind-1 bridge built from the same two floats
     * instead of a J.Z0_2.
     */
    constructor(raw: Float, packed: Float, scalingLines: n.q_2?) : this(3, androidx.emoji2.text.C_2(if (scalingLines != null) J.Z0_2(raw, packed, scalingLines) else ComponentBridge(raw, packed)))
    constructor(raw: Float, packed: Float) : this(1, n.G_2(raw, packed, 0.01f))

    /**
     * index is ignored, and both branches return delegate itself.
     */
    override fun get(index: Int): n.E_2 = when (kind) {
        1 -> delegate as n.G_2
        else -> delegate as n.E_2
    }

    /**
     * The cast only checks that this is a kind-3 bridge, and the answer is always false.
     */
    override fun a(): Boolean {
        delegate as androidx.emoji2.text.C_2
        return false
    }

    override fun b(initial: n.q_2, target: n.q_2, velocity: n.q_2): Long = (delegate as androidx.emoji2.text.C_2).b(initial, target, velocity)
    /**
     * Unknown codes, including 9, give an empty status. After logging, every code is handed to the
     * ProfileInstallReceiver delegate.
     */
    override fun c(code: Int, serializable: Serializable?) {
        val status = when {
            code == 1 -> "RESULT_INSTALL_SUCCESS"
            code == 2 -> "RESULT_ALREADY_INSTALLED"
            code == 3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            code == 4 -> "RESULT_NOT_WRITABLE"
            code == 5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            code == 6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            code == 7 -> "RESULT_IO_EXCEPTION"
            code == 8 -> "RESULT_PARSE_EXCEPTION"
            code == 10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            code == 11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6 to 8 log at error level, so serializable must be null or a Throwable for them,
        // or the cast throws.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", status, serializable as Throwable?)
        } else {
            Log.d("ProfileInstaller", status)
        }
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    override fun d(initial: n.q_2, target: n.q_2, velocity: n.q_2): n.q_2 = (delegate as androidx.emoji2.text.C_2).d(initial, target, velocity)
    override fun e() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * A null result from the delegate becomes Optional.empty().
     */
    override fun f(value: Any?): Any? = Optional.ofNullable((delegate as retrofit2.m_2).f(value as d4.H))
    override fun g(time: Long, initial: n.q_2, target: n.q_2, velocity: n.q_2): n.q_2 = (delegate as androidx.emoji2.text.C_2).g(time, initial, target, velocity)
    override fun i(time: Long, initial: n.q_2, target: n.q_2, velocity: n.q_2): n.q_2 = (delegate as androidx.emoji2.text.C_2).i(time, initial, target, velocity)
    override fun k(block: Function2<*, *, *>, continuation: B4.b_2): Any? = (delegate as j1.j_2).k(n1.c_2(block, null), continuation)

    /**
     * Builds one o0.t_2 per pending item, keyed by its uid a. It takes position, update time and
     * playing flag from the record an earlier call stored under that uid, then replaces or clears
     * that record.
     */
    fun buildStates(event: E.B_2, calculator: androidx.compose.ui.platform.x_2): E1.g_2 {
        val pending = event.f as ArrayList<*>
        val capacity = pending.size
        val res = k.m_2(capacity)
        for (i in 0 until pending.size) {
            val u = pending[i] as o0.v_2
            val uid = u.a
            val previous = delegate as k.m_2
            val prev = previous.b(uid) as o0.u_2?
            val wasPlaying: Boolean
            val posMillis: Long
            val updatedAtMillis: Long

            // On a uid's first appearance, the fields come from the item and wasPlaying is false.
            // Trace: an item with e true is stored as u_2(b, c, true). On the next call the same
            // uid gives posMillis = old b, wasPlaying = true and updatedAtMillis =
            // calculator.N(old c).
            if (prev == null) {
                posMillis = u.b
                updatedAtMillis = u.d
                wasPlaying = false
            } else {
                updatedAtMillis = calculator.N(prev.b)
                posMillis = prev.a
                wasPlaying = prev.c
            }

            val dur = u.i
            val cid = u.j
            val sess = u.k

            res.d(
                u.a,
                o0.t_2(
                    u.a,
                    u.b,
                    u.d,
                    u.e,
                    u.f,
                    posMillis,
                    updatedAtMillis,
                    wasPlaying,
                    u.g,
                    dur,
                    cid,
                    sess
                )
            )

            // The record is written only after the state is added, so each call's states reflect
            // the previous call. When e is false, the delegate's e is called with the uid instead
            // of storing a record.
            if (u.e) {
                previous.d(u.a, o0.u_2(u.b, u.c, u.e))
            } else {
                previous.e(u.a)
            }
        }
        return E1.g_2(res, event)
    }
}
