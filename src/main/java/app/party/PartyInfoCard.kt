/*
 * Renders the body of a party lookup card as a composable lambda over scope, composer and change
 * flags, reading a PartiesState from state on each pass. It shows fixed hint text and an
 * InputTextDialog wired to the view model's onInput and lookup. Next comes a status area chosen by
 * testing busy, then error, then info. A single button ends the card. Method references and the
 * enter action are kept in composer slots, so they are rebuilt only when the view model, onEnter
 * or info change.
 */
package app.party

import J.J0_2
import J.s_2
import J.t_2
import L1.S_2
import L1.T_2
import V.o_2
import androidx.compose.foundation.layout.A_2
import androidx.compose.foundation.layout.N_2
import androidx.compose.foundation.layout.c0_2
import app.parties.PartyActions
import app.text.Digits
import app.theme.ThemeColors
import app.ui.components.DialogComponents
import app.ui.input.InputTextDialog

/** Body of the card used to look up and enter a party room. */
class PartyInfoCard(
    val viewModel: PartiesViewModel,
    val onEnter: Function2<*, *, *>,
    val state: J0_2,
) : (A_2, t_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: A_2, composer: t_2, changed: Int) {
        // Skips the body only when bit 4 of changed is set, bit 0 is clear and composer.s()
        // agrees: changed 16 gives 16 and may skip, while changed 17 gives 17 and always renders.
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            val typography = T_2.a
            val bodyStyle = (composer.K(typography) as S_2).l
            val hintColor = ThemeColors.faintBlue
            L1.Q_2.b(
                "\u06a9\u062f \u0627\u062a\u0627\u0642 (\u06cc\u0627 \u0644\u06cc\u0646\u06a9 \u062f\u0639\u0648\u062a) \u062f\u0648\u0633\u062a\u062a\u0627\u0646 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f. \u0628\u0631\u0627\u06cc \u0633\u0627\u062e\u062a \u0627\u062a\u0627\u0642\u060c \u0647\u0646\u06af\u0627\u0645 \u067e\u062e\u0634 \u06cc\u06a9 \u0642\u0633\u0645\u062a \u062f\u06a9\u0645\u0647\u200c\u06cc \u00ab\u06af\u0631\u0648\u0647\u00bb \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f.",
                null, hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 390, 0, 65530,
            )
            val input = (state.value as PartiesState).input
            composer.J(380921836)
            val model = viewModel
            val modelChanged = composer.l(model)
            // The slot read by g() gets a fresh model::onInput only when the view model differs
            // from the recorded one or the slot still holds the s_2.a marker, so later passes hand
            // InputTextDialog the same reference.
            var onInputRef = composer.g()
            val empty = s_2.a
            if (modelChanged || onInputRef === empty) {
                val reference = model::onInput
                composer.B(reference)
                onInputRef = reference
            }
            composer.A()
            val onInput = onInputRef as (String) -> Unit
            composer.J(380923915)
            // The same caching is done for model::lookup in its own group; the result becomes the
            // dialog's final lambda argument.
            val lookupChanged = composer.l(model)
            var lookupRef = composer.g()
            if (lookupChanged || lookupRef === empty) {
                val reference = model::lookup
                composer.B(reference)
                lookupRef = reference
            }
            composer.A()
            InputTextDialog(
                input, onInput, "\u0645\u062b\u0644\u0627\u064b k7m2x9a", null, 2, lookupRef as () -> Unit,
                composer, 24960, 8,
            )
            val info = (state.value as PartiesState).info
            // While busy is true, neither error nor info is shown, whatever they hold.
            if ((state.value as PartiesState).busy) {
                composer.J(-1076165351)
                L1.Q_2.b(
                    "\u062f\u0631 \u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648\u06cc \u0627\u062a\u0627\u0642\u2026",
                    null, hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    (composer.K(typography) as S_2).k, composer, 390, 0, 65530,
                )
                composer.A()
            } else if ((state.value as PartiesState).error != null) {
                composer.J(-1076023774)
                val error = (state.value as PartiesState).error
                // state.value is read again here, and the elvis yields an empty string should that
                // read give null.
                val message = error ?: ""
                val errorStyle = (composer.K(typography) as S_2).k
                L1.Q_2.b(
                    message, null, ThemeColors.paleRose, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    errorStyle, composer, 384, 0, 65530,
                )
                composer.A()
            } else if (info != null) {
                composer.J(-1075879779)
                val title = info.anime.title
                val titleStyle = (composer.K(typography) as S_2).h
                L1.Q_2.b(
                    title, null, ThemeColors.opaqueWhite, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null,
                    titleStyle, composer, 384, 3072, 57338,
                )
                // Non-positive episode numbers become null and listOfNotNull drops that part:
                // episodeNumber 0 with online 3 yields only the host part and the online part,
                // joined by the separator string.
                val episode = info.episodeNumber.takeIf { it > 0 }
                L1.Q_2.b(
                    listOfNotNull(
                        episode?.let { "\u0642\u0633\u0645\u062a " + Digits.localize(it.toString()) },
                        "\u0645\u06cc\u0632\u0628\u0627\u0646: ${info.hostName}",
                        Digits.localize(info.online.toString()) + " \u0646\u0641\u0631 \u0622\u0646\u0644\u0627\u06cc\u0646",
                    ).joinToString("\u060c "),
                    null, hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    (composer.K(typography) as S_2).l, composer, 384, 0, 65530,
                )
                composer.A()
            } else {
                // J and A are still called with their own key in this empty branch, matching the
                // other three branches.
                composer.J(-1075247007)
                composer.A()
            }
            N_2.c(composer, c0_2.c(o_2.a, 2))
            // The enter button needs info and no error, so an error with info present still falls
            // through to the find button below.
            if (info != null && (state.value as PartiesState).error == null) {
                composer.J(380959733)
                composer.J(380960491)
                val enter = onEnter
                // The enter action is rebuilt when onEnter changes (checked with H) or info
                // changes (checked with l); PartyActions(enter, info, 1) captures both.
                val enterChanged = composer.H(enter) or composer.l(info)
                var enterAction = composer.g()
                if (enterChanged || enterAction === empty) {
                    enterAction = PartyActions(enter, info, 1)
                    composer.B(enterAction)
                }
                composer.A()
                DialogComponents.showButton(
                    "\u0648\u0631\u0648\u062f \u0628\u0647 \u0627\u062a\u0627\u0642", enterAction as () -> Unit,
                    null, true, false, null, composer, 3078, 52,
                )
                composer.A()
            } else {
                composer.J(380963000)
                composer.J(380963787)
                // A separate slot caches model::lookup for the find button, independent of the
                // reference given to the input dialog.
                val findChanged = composer.l(model)
                var findRef = composer.g()
                if (findChanged || findRef === empty) {
                    val reference = model::lookup
                    composer.B(reference)
                    findRef = reference
                }
                composer.A()
                // The fifth argument is true only when input is not blank and busy is false; for
                // example, it is false while the input holds only spaces.
                DialogComponents.showButton(
                    "\u067e\u06cc\u062f\u0627 \u06a9\u0631\u062f\u0646 \u0627\u062a\u0627\u0642", findRef as () -> Unit,
                    null, false,
                    !(state.value as PartiesState).input.isBlank() && !(state.value as PartiesState).busy,
                    null, composer, 6, 44,
                )
                composer.A()
            }
        }
    }
}
