/*
 * Supplies three composable bodies from one class, picked by id, each taking the composer and
 * change flags as untyped arguments and returning Unit. Id 0 draws a pairing card from a state
 * holder in capture: hint text, then, chosen by phase ordinal, one of three things. These are a
 * status text, an error message, or a full-width box holding a QR code of the link, a pairing-code
 * block and a status line. Id 1 draws capture as a padded string, and any other id invokes capture
 * as an R.c_2 with the composer.
 */
package app.party

import J.J0_2
import J.U1_2
import J.t_2
import L0.g_2
import L1.S_2
import L1.T_2
import N0.n_2
import V.o_2
import androidx.compose.foundation.layout.N_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.ui.platform.u0_2
import app.auth2.TextComposable as PairingCodeContent
import app.theme.ThemeColors
import app.ui.qr.QrCodeImage
import cast.CastPhase as PairingStatus
import cast.CastReceiverState as PairingState
import u0.k_2

/** Card and surface bodies, selected by [id]. */
class ScreenLambda(
    val id: Int,
    val capture: Any?,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (id) {
            0 -> {
                val composer = composerArg as t_2
                val changed = (changedArg as Number).toInt()
                // Every branch uses the same skip test: bit 4 set and bit 0 clear in changed, plus
                // composer.s(), sends control to composer.w() instead of drawing.
                if ((changed and 0x11) == 16 && composer.s()) {
                    composer.w()
                } else {
                    val typography = T_2.a
                    val bodyStyle = (composer.K(typography) as S_2).l
                    val hintColor = ThemeColors.faintBlue
                    L1.Q_2.b(
                        "\u0627\u067e \u0646\u0645\u0648\u0646\u0647 \u0631\u0627 \u0631\u0648\u06cc \u0645\u0648\u0628\u0627\u06cc\u0644 \u0628\u0627\u0632 \u06a9\u0646\u06cc\u062f\u060c \u0648\u06cc\u062f\u06cc\u0648 \u0631\u0627 \u067e\u062e\u0634 \u06a9\u0646\u06cc\u062f \u0648 \u062f\u06a9\u0645\u0647\u200c\u06cc \u00ab\u0627\u0646\u062a\u0642\u0627\u0644 \u0628\u0647 \u062a\u0644\u0648\u06cc\u0632\u06cc\u0648\u0646\u00bb \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f.",
                        null, hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
                        390, 0, 65530,
                    )
                    val pairing: U1_2<*> = capture as J0_2<*>
                    val ordinal = (pairing.value as PairingState).phase.ordinal
                    // Ordinals 2 and 3 show the QR layout and ordinal 4 shows the error text;
                    // every other ordinal shows the status text, so ordinal 0 reaches the J call
                    // with key -1076823078.
                    if (ordinal != 2 && ordinal != 3) {
                        if (ordinal != 4) {
                            composer.J(-1076823078)
                            L1.Q_2.b(
                                "\u062f\u0631 \u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc\u2026",
                                null, hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                (composer.K(typography) as S_2).k, composer, 390, 0, 65530,
                            )
                            composer.A()
                        } else {
                            composer.J(-1076942366)
                            val error = (pairing.value as PairingState).error
                            // A null error renders as an empty string in the paleRose colour.
                            val message = error ?: ""
                            val errorStyle = (composer.K(typography) as S_2).k
                            L1.Q_2.b(
                                message, null, ThemeColors.paleRose, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, errorStyle, composer, 384, 0, 65530,
                            )
                            composer.A()
                        }
                    } else {
                        composer.J(-1077978541)
                        val modifier = o_2.a
                        // The node's modifier fills the full width (fraction 1.0f), and its
                        // measure policy comes from p_2.e with V.b_2.e and false.
                        val fillWidth = c0_2.b(modifier, 1.0f)
                        val measurePolicy = androidx.compose.foundation.layout.p_2.e(V.b_2.e, false)
                        val compositeKey = composer.C()
                        val locals = composer.y()
                        val materialized = V.r_2.c(composer, fillWidth)
                        val factory = k_2.b
                        // A null from t() stops composition: J.d_2.z() is called and a
                        // NullPointerException is thrown before any node work.
                        if (composer.t() == null) {
                            J.d_2.z()
                            throw NullPointerException()
                        }
                        composer.r()
                        // When m() is true, the node is created through v(factory); otherwise z()
                        // is called instead.
                        if (composer.m()) {
                            composer.v(factory)
                        } else {
                            composer.z()
                        }
                        // Measure policy, locals, composite key and the materialized modifier are
                        // written in this order through the k_2 setters.
                        J.d_2.K(k_2.e, composer, measurePolicy)
                        J.d_2.K(k_2.d, composer, locals)
                        val setCompositeKey = k_2.f
                        // The composite key is written only when m() is true or the stored slot
                        // differs from it, which avoids a write on unchanged passes.
                        if (composer.m() || composer.g() != compositeKey) {
                            androidx.recyclerview.widget.e_2.u(compositeKey, composer, compositeKey, setCompositeKey)
                        }
                        J.d_2.K(k_2.c, composer, materialized)
                        // The QR image of the link is drawn at size 150 and is the only content
                        // before composer.G().
                        QrCodeImage((pairing.value as PairingState).link, 150, null)
                        composer.G()
                        // PairingCodeContent(1, pairing) is wrapped by R.d_2.c under key 922949365
                        // and composed with a value built from n_2.Ltr.
                        J.d_2.a(
                            u0_2.l.a(n_2.Ltr),
                            R.d_2.c(922949365, PairingCodeContent(1, pairing), composer),
                            composer,
                            56,
                        )
                        val status = (pairing.value as PairingState).phase
                        val paired = PairingStatus.Paired
                        // Both text and colour depend on whether the phase equals
                        // PairingStatus.Paired: Paired picks the first string and
                        // ThemeColors.connected, while the other phase among ordinals 2 and 3
                        // picks the second string and the hint colour.
                        val message = if (status == paired)
                            "\u0645\u0648\u0628\u0627\u06cc\u0644 \u0648\u0635\u0644 \u0627\u0633\u062a \u2014 \u0627\u0632 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0648\u06cc\u062f\u06cc\u0648 \u0628\u0641\u0631\u0633\u062a\u06cc\u062f"
                        else
                            "QR \u0631\u0627 \u0627\u0633\u06a9\u0646 \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u06a9\u062f \u0631\u0627 \u062f\u0631 \u0627\u067e \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"
                        val titleStyle = (composer.K(typography) as S_2).n
                        L1.Q_2.b(
                            message, c0_2.b(modifier, 1.0f),
                            if ((pairing.value as PairingState).phase == paired) ThemeColors.connected else hintColor,
                            0L, null, null, 0L, g_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65016,
                        )
                        composer.A()
                    }
                }
            }

            1 -> {
                val composer = composerArg as t_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.s()) {
                    composer.w()
                } else {
                    val style = (composer.K(T_2.a) as S_2).n
                    // The string is drawn with style n and padding from N_2.i(o_2.a, 22, 9).
                    val padding = N_2.i(o_2.a, 22, 9)
                    L1.Q_2.b(
                        capture as String, padding, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style,
                        composer, 48, 0, 65532,
                    )
                }
            }

            else -> {
                val composer = composerArg as t_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.s()) {
                    composer.w()
                } else {
                    (capture as R.c_2).invoke(composer, 0)
                }
            }
        }
        // Unit is returned for every id, including when the body was skipped.
        return Unit
    }
}
