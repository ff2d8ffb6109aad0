/*
 * Five helpers emit UI through the composer: a centered column with I3.a_2.a and a fixed string, a
 * centered message with an optional button, a caption row, a button wrapping ButtonContent, and a
 * selectable chip. Each calls composer.p with its own key and folds every argument's comparison
 * into a dirty mask of three-bit slots. It skips its body only when that mask matches a fixed
 * pattern and x.s() returns true; otherwise it emits nested nodes and closes them innermost first.
 * Finally it stores a lambda on x.T() that calls the same helper with bit 0 of changed set, which
 * fails every skip test here.
 */
package app.ui.components

import L1.L_2
import L1.S_2
import L1.T_2
import androidx.compose.foundation.layout.N_2
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.c0_2
import app.theme.ThemeColors
import q2.w_2

object DialogComponents {
    /**
     * Emits a box, then a column spaced at 16 holding I3.a_2.a at 96 above a fixed string in
     * textSecondary with style field h.
     */
    fun showLoading(modifier: V.p_2?, composer: J.t_2, changed: Int) {
        val x = composer.p(458037065)
        val actualModifier: V.p_2?
        if (((changed or 6) and 3) == 2 && x.s()) {
            x.w()
            actualModifier = modifier
        } else {
            actualModifier = V.o_2.a
            val boxPolicy = androidx.compose.foundation.layout.p_2.e(V.b_2.a, false)
            val hash = x.P
            val locals = x.O()
            val boxModifier = V.r_2.c(x, c0_2.c)
            val constructor = u0.k_2.b
            x.r()
            if (x.O) {
                x.v(constructor)
            } else {
                x.z()
            }
            val setMeasurePolicy = u0.k_2.e
            J.d_2.K(setMeasurePolicy, x, boxPolicy)
            val setLocals = u0.k_2.d
            J.d_2.K(setLocals, x, locals)
            val setHash = u0.k_2.f
            if (x.O || x.g() != hash) {
                androidx.recyclerview.widget.e_2.v(hash, x, hash, setHash)
            }
            val setModifier = u0.k_2.c
            J.d_2.K(setModifier, x, boxModifier)
            val centered = androidx.compose.foundation.layout.u_2.a.b(V.b_2.e)
            val columnPolicy = androidx.compose.foundation.layout.x_2.a(
                androidx.compose.foundation.layout.k_2.g(16f), V.b_2.m, x, 54
            )
            val columnHash = x.P
            val columnLocals = x.O()
            val columnModifier = V.r_2.c(x, centered)
            x.r()
            if (x.O) {
                x.v(constructor)
            } else {
                x.z()
            }
            J.d_2.K(setMeasurePolicy, x, columnPolicy)
            J.d_2.K(setLocals, x, columnLocals)
            if (x.O || x.g() != columnHash) {
                androidx.recyclerview.widget.e_2.v(columnHash, x, columnHash, setHash)
            }
            J.d_2.K(setModifier, x, columnModifier)
            I3.a_2.a(96f, null, true, true, x, 3462, 2)
            val style = (x.K(T_2.a) as S_2).h
            L1.Q_2.b(
                "\u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc\u2026", null,
                ThemeColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, x, 390, 0, 65530
            )
            // These two calls close the column, then the box.
            x.R(true)
            x.R(true)
        }
        val scope = x.T()
        if (scope != null) {
            // Bit 0 is set here, so by the test above the re-run goes through the body.
            scope.d = { c: J.t_2, _: Int -> showLoading(actualModifier, c, changed or 1) }
        }
    }

    /**
     * changed1 flags defaulted parameters by position from zero: 2 for actionText and 4 for
     * onAction; a defaulted one becomes null before use.
     */
    fun showMessageWithAction(
        message: String,
        actionText: String?,
        onAction: (() -> Unit)?,
        modifier: V.p_2?,
        composer: J.t_2,
        changed: Int,
        changed1: Int
    ) {
        val x = composer.p(1249659978)
        // message owns bits 1 to 3. If changed already has bit 1 or 2 it is kept; otherwise
        // x.H(message) adds 4 when true and 2 when false.
        var dirty = if ((changed and 6) == 0) changed or (if (x.H(message)) 4 else 2) else changed
        val actionTextDefault = changed1 and 2
        var action = actionText
        // Later slots sit three bits up: actionText uses 16 or 32 (both via 0x30 when defaulted),
        // and onAction uses 128 or 256 (0x180).
        if (actionTextDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (x.H(actionText)) 32 else 16)
        }
        val onActionDefault = changed1 and 4
        var click = onAction
        val dirtyWithAction = if (onActionDefault != 0) {
            dirty or 0x180
        } else {
            dirty or (if (x.l(onAction)) 256 else 128)
        }
        // 0xc00 sets bits 10 and 11 of the modifier slot unconditionally, so bit 10 of the skip
        // pattern is met whatever modifier is.
        val dirtyAll = dirtyWithAction or 0xc00
        val actualModifier: V.p_2?
        if ((dirtyAll and 0x493) == 1170 && x.s()) {
            x.w()
            actualModifier = modifier
        } else {
            if (actionTextDefault != 0) {
                action = null
            }
            if (onActionDefault != 0) {
                click = null
            }
            val companion = V.o_2.a
            val boxPolicy = androidx.compose.foundation.layout.p_2.e(V.b_2.a, false)
            val hash = x.P
            val locals = x.O()
            val boxModifier = V.r_2.c(x, c0_2.c)
            val constructor = u0.k_2.b
            x.r()
            if (x.O) {
                x.v(constructor)
            } else {
                x.z()
            }
            val setMeasurePolicy = u0.k_2.e
            J.d_2.K(setMeasurePolicy, x, boxPolicy)
            val setLocals = u0.k_2.d
            J.d_2.K(setLocals, x, locals)
            val setHash = u0.k_2.f
            if (x.O || x.g() != hash) {
                androidx.recyclerview.widget.e_2.v(hash, x, hash, setHash)
            }
            val setModifier = u0.k_2.c
            J.d_2.K(setModifier, x, boxModifier)
            val centered = androidx.compose.foundation.layout.u_2.a.b(V.b_2.e)
            val columnPolicy = androidx.compose.foundation.layout.x_2.a(
                androidx.compose.foundation.layout.k_2.g(20f), V.b_2.m, x, 54
            )
            val columnHash = x.P
            val columnLocals = x.O()
            val columnModifier = V.r_2.c(x, centered)
            x.r()
            if (x.O) {
                x.v(constructor)
            } else {
                x.z()
            }
            J.d_2.K(setMeasurePolicy, x, columnPolicy)
            J.d_2.K(setLocals, x, columnLocals)
            if (x.O || x.g() != columnHash) {
                androidx.recyclerview.widget.e_2.v(columnHash, x, columnHash, setHash)
            }
            J.d_2.K(setModifier, x, columnModifier)
            val style = (x.K(T_2.a) as S_2).g
            // (dirtyAll and 0xe) forwards message's own bits 1 to 3 to the text call, with 0x180
            // added.
            L1.Q_2.b(
                message, null, ThemeColors.textPrimary, 0L, null, null, 0L, L0.g_2(3), 0L, 0, false, 0, 0, null, style, x,
                (dirtyAll and 0xe) or 0x180, 0, 65018
            )
            x.J(-805686558)
            // The action button is shown only when both its label and handler are given
            if (action != null && click != null) {
                // Shifting right by 3 and masking with 0x7e moves action's bits 4 to 6 into 1 to 3
                // and click's bits 7 to 9 into 4 to 6, which are showButton's text and onClick
                // slots. changed1 = 56 = 8|16|32 flags enabled, focused and icon as defaulted, so
                // showButton turns the false, false, null given here into false, true, null.
                showButton(action, click, w_2.E(x, companion), false, false, null, x, (dirtyAll shr 3) and 0x7e, 56)
            }
            // This closes the group around the optional button; the two calls after it close the
            // column, then the box.
            x.R(false)
            x.R(true)
            x.R(true)
            actualModifier = companion
        }
        val scope = x.T()
        if (scope != null) {
            // changed1 goes back unchanged, so defaulted action and click are reset to null again
            // on the re-run.
            scope.d = { c: J.t_2, _: Int -> showMessageWithAction(message, action, click, actualModifier, c, changed or 1, changed1) }
        }
    }

    /**
     * Emits a row spaced at 10 holding the bar below and then the text in textPrimary with style
     * field f.
     */
    fun showCaption(text: String, modifier: V.o_2?, composer: J.t_2, changed: Int) {
        val x = composer.p(977336958)
        // Only text is compared, and 0x30 fills bits 4 and 5. With mask 0x13 the skip test
        // therefore reduces to bit 1 set and bit 0 clear: x.H(text) false with changed = 0 gives
        // 50, which masks to 18.
        val dirty = (if ((changed and 6) == 0) changed or (if (x.H(text)) 4 else 2) else changed) or 0x30
        val actualModifier: V.o_2?
        if ((dirty and 0x13) == 18 && x.s()) {
            x.w()
            actualModifier = modifier
        } else {
            val companion = V.o_2.a
            actualModifier = companion
            val padded = N_2.l(companion, 4f, 0f, 0f, 4f, 6)
            val rowPolicy = Y_2.b(androidx.compose.foundation.layout.k_2.g(10f), V.b_2.k, x, 54)
            val hash = x.P
            val locals = x.O()
            val rowModifier = V.r_2.c(x, padded)
            val constructor = u0.k_2.b
            x.r()
            if (x.O) {
                x.v(constructor)
            } else {
                x.z()
            }
            J.d_2.K(u0.k_2.e, x, rowPolicy)
            J.d_2.K(u0.k_2.d, x, locals)
            val setHash = u0.k_2.f
            if (x.O || x.g() != hash) {
                androidx.recyclerview.widget.e_2.v(hash, x, hash, setHash)
            }
            J.d_2.K(u0.k_2.c, x, rowModifier)
            // Small vertical gradient bar in front of the caption
            val bar = a.a_2.h(c0_2.g(companion, 5f, 24f), A.f_2.a())
            androidx.compose.foundation.layout.p_2.a(
                androidx.compose.foundation.a_2.a(
                    bar,
                    E4.c_2.m(listOf(c0.u_2(ThemeColors.accent), c0.u_2(ThemeColors.blueLight)))
                ), x, 0
            )
            val style = (x.K(T_2.a) as S_2).f
            L1.Q_2.b(
                text, null, ThemeColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, x,
                (dirty and 0xe) or 0x180, 0, 65530
            )
            x.R(true)
        }
        val scope = x.T()
        if (scope != null) {
            scope.d = { c: J.t_2, _: Int -> showCaption(text, actualModifier, c, changed or 1) }
        }
    }

    /**
     * Defaults flagged in changed1 are modifier (4) to V.o_2.a, enabled (8) to false, focused
     * (0x10) to true and icon (0x20) to null.
     */
    fun showButton(
        text: String,
        onClick: () -> Unit,
        modifier: V.p_2?,
        enabled: Boolean,
        focused: Boolean,
        modifierOrNull: i0.e_2?,
        composer: J.t_2,
        changed: Int,
        changed1: Int
    ) {
        val x = composer.p(1980827295)
        // Slot n starts at bit 1 + 3n. A false comparison sets its low bit (text 2, onClick 16,
        // modifier 128, enabled 1024, focused 8192, icon 65536), a true one sets the next bit up,
        // and a default sets both.
        var dirty = if ((changed and 6) == 0) (if (x.H(text)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (x.l(onClick)) 32 else 16)
        }
        val modifierDefault = changed1 and 4
        var actualModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (x.H(modifier)) 256 else 128)
        }
        val enabledDefault = changed1 and 8
        var isEnabled = enabled
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (x.c(enabled)) 2048 else 1024)
        }
        val focusedDefault = changed1 and 0x10
        var isFocused = focused
        if (focusedDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (x.c(focused)) 16384 else 8192)
        }
        val iconDefault = changed1 and 0x20
        var icon = modifierOrNull
        if (iconDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (x.H(modifierOrNull)) 131072 else 65536)
        }
        // 0x12493 keeps bit 0 plus each slot's low bit, and 74898 requires all of those except bit
        // 0. Skipping therefore needs every slot false or defaulted, and bit 0 of changed clear.
        if ((0x12493 and dirty) == 74898 && x.s()) {
            x.w()
        } else {
            // Defaults are resolved only here; on the skip path the values as passed reach the
            // restart lambda.
            if (modifierDefault != 0) {
                actualModifier = V.o_2.a
            }
            if (enabledDefault != 0) {
                isEnabled = false
            }
            if (focusedDefault != 0) {
                isFocused = true
            }
            icon = if (iconDefault != 0) null else icon
            val shape = A.f_2.b(12f)
            x.J(-1183150214)
            // The focused slot is bits 13 to 15, and it equals 16384 when only bit 14 is set, for
            // example after x.c(focused) returned true. A new FocusableSetter is then stored with
            // x.B. A result of 8192 or a default of 0x6000 = 24576 reuses x.g(), unless that value
            // equals J.s_2.a.
            val focusChanged = (0xe000 and dirty) == 16384
            var remembered = x.g()
            if (focusChanged || remembered === J.s_2.a) {
                remembered = FocusableSetter(isFocused)
                x.B(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val canFocus = remembered as (a0.p_2) -> Unit
            x.R(false)
            val focusModifier = androidx.compose.ui.focus.a_2.a(actualModifier, canFocus)
            val surfaceShape = L1.h_2(shape, shape, shape, shape, shape)
            val scale = L1.e_2.d(1.06f, 29)
            val borderWidth = 1f
            // An enabled button uses c0.u_2.f for the 1-wide stroke and c0.u_2.c for the 3-wide
            // one; a disabled button uses outline and blueLight instead.
            val stroke = android.support.v4.media.session.h_2.b(
                borderWidth, if (isEnabled) c0.u_2.f else ThemeColors.outline
            )
            val border = L1.b_2(stroke, shape)
            val focusedBorderWidth = 3f
            val focusedStroke = android.support.v4.media.session.h_2.b(
                focusedBorderWidth, if (isEnabled) c0.u_2.c else ThemeColors.blueLight
            )
            val borders = L1.e_2.a(border, L1.b_2(focusedStroke, shape), x, 28)
            val container = if (isEnabled) c0.u_2.f else ThemeColors.surface
            val focusedContainer = if (isEnabled) c0.u_2.f else ThemeColors.surfaceFocused
            // (dirty shr 3) and 0x1c0e moves onClick's bits 4 to 6 into 1 to 3 and focused's bits
            // 13 to 15 into 10 to 12.
            L_2.a(
                onClick, focusModifier, isFocused, 0f, surfaceShape,
                L1.e_2.b(
                    container, if (isEnabled) c0.p_2.d(4279898630L) else ThemeColors.textPrimary,
                    focusedContainer, if (isEnabled) c0.p_2.d(4279898630L) else ThemeColors.textPrimary,
                    ThemeColors.surface, ThemeColors.textPressed, x, 14155776, 48
                ),
                scale, borders, null,
                R.d_2.c(-403994720, ButtonContent(isEnabled, isFocused, icon, text), x),
                x, (dirty shr 3) and 0x1c0e, 1556
            )
        }
        val scope = x.T()
        if (scope != null) {
            // changed1 passes through unchanged, so defaulted slots are resolved to their defaults
            // again on the re-run.
            scope.d = { c: J.t_2, _: Int -> showButton(text, onClick, actualModifier, isEnabled, isFocused, icon, c, changed or 1, changed1) }
        }
    }

    /**
     * Like showButton but with scale 1.08 and a fixed false as the third L_2.a argument; selected
     * picks the borders, containers and content colors, and only modifier (8 in changed1) can be
     * defaulted.
     */
    fun showSelectableChip(
        text: String,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: V.p_2?,
        composer: J.t_2,
        changed: Int,
        changed1: Int
    ) {
        val x = composer.p(-973018677)
        // The slots are text 2/4, selected 16/32, onClick 128/256 and modifier 1024/2048, or 0xc00
        // when defaulted.
        var dirty = if ((changed and 6) == 0) (if (x.H(text)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (x.c(selected)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (x.l(onClick)) 256 else 128)
        }
        val modifierDefault = changed1 and 8
        var actualModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (x.H(modifier)) 2048 else 1024)
        }
        // Every comparison false with changed = 0 gives 2|16|128|1024 = 1170 exactly, which allows
        // the skip.
        if ((dirty and 0x493) == 1170 && x.s()) {
            x.w()
        } else {
            actualModifier = if (modifierDefault != 0) V.o_2.a else actualModifier
            val shape = A.f_2.a()
            val surfaceShape = L1.h_2(shape, shape, shape, shape, shape)
            val scale = L1.e_2.d(1.08f, 29)
            val accentColor = ThemeColors.blueLight
            val borders = L1.e_2.a(
                L1.b_2(
                    android.support.v4.media.session.h_2.b(1f, if (selected) ThemeColors.blueLight else ThemeColors.outline),
                    shape
                ),
                L1.b_2(android.support.v4.media.session.h_2.b(3f, accentColor), shape), x, 28
            )
            // A selected chip uses c0.u_2.b on blueLight with 0.22, or 0.35 for focusedContainer;
            // an unselected one uses surface and surfaceFocused.
            val container = if (selected) c0.u_2.b(0.22f, accentColor) else ThemeColors.surface
            val focusedContainer = if (selected) c0.u_2.b(0.35f, accentColor) else ThemeColors.surfaceFocused
            // (dirty shr 6) and 0x7e moves onClick's bits 7 to 9 into 1 to 3 and modifier's bits
            // 10 to 12 into 4 to 6.
            L_2.a(
                onClick, actualModifier, false, 0f, surfaceShape,
                L1.e_2.b(
                    container, if (selected) ThemeColors.accent else ThemeColors.textSecondary,
                    focusedContainer, ThemeColors.textPrimary, 0L, 0L, x, 3072, 240
                ),
                scale, borders, null, R.d_2.c(759832972, { _: Any?, c: J.t_2, _: Int -> L1.Q_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 65534) }, x), x, (dirty shr 6) and 0x7e, 1564
            )
        }
        val scope = x.T()
        if (scope != null) {
            scope.d = { c: J.t_2, _: Int -> showSelectableChip(text, selected, onClick, actualModifier, c, changed or 1, changed1) }
        }
    }
}
