/*
 * A TextPaint subclass that keeps the last style values it was given and only changes the Android
 * paint when a setter gets a new value. Decoration, draw style and shadow map onto paint flags,
 * style or shadow layer. Stroke settings, blend mode and shaders go through an N_2 wrapper that is
 * built lazily. X_2 brushes get their shader from a DeferredAction wrapped by d_2.w. That state is
 * kept in shaderState and reused while the brush and packed size stay equal. A solid color clears
 * all shader state.
 */
package ui.text

import J.U_2
import J.d_2

import L0.h_2

import V3.N_2

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint

import b0.c_2
import b0.f_2

import c0.O_2
import c0.X_2
import c0.Y_2
import c0.b0_2
import c0.p_2

import e0.e_2
import e0.j_2
import e0.k_2

import q2.w_2

class StyledTextPaint(flags: Int) : TextPaint(flags) {

    @JvmField
    var cachedPaint: N_2? = null

    /**
     * Built on first access, stored in cachedPaint, then reused.
     */
    val internalPaint: O_2
        get() = this.cachedPaint ?: N_2(this).also { this.cachedPaint = it }

    @JvmField
    var textDecoration: h_2? = null
    @JvmField
    var drawStyle: e_2? = null
    @JvmField
    var blendMode: Int = 0
    @JvmField
    var shadow: Y_2? = null
    @JvmField
    var brush: p_2? = null
    @JvmField
    var shaderSize: f_2? = null
    @JvmField
    var shaderState: U_2? = null

    fun setTextDecoration(value: h_2?) {
        if (value != null && this.textDecoration != value) {
            this.textDecoration = value
            // Bit 1 of value.a turns on underline and bit 2 turns on strike-through, so a = 3 sets
            // both.
            setUnderlineText((value.a or 1) == value.a)
            setStrikeThruText((value.a or 2) == value.a)
        }
    }

    fun setDrawStyle(value: e_2?) {
        if (value != null && this.drawStyle != value) {
            this.drawStyle = value
            if (value == j_2.b) {
                style = Paint.Style.FILL
            } else if (value is k_2) {
                (internalPaint as N_2).r(1)
                (internalPaint as N_2).q(value.b)
                (internalPaint as N_2).p(value.c)
                (internalPaint as N_2).o(value.e)
                (internalPaint as N_2).n(value.d)
                ((internalPaint as N_2).b as Paint).pathEffect = null
            }
        }
    }

    fun setBlendMode(mode: Int) {
        // blendMode starts at 0, so a first call with mode 0 never reaches the wrapper.
        if (mode == this.blendMode) return
        (internalPaint as N_2).k(mode)
        this.blendMode = mode
    }

    fun setShadow(value: Y_2?) {
        if (value != null && this.shadow != value) {
            this.shadow = value
            if (value == Y_2.d) {
                clearShadowLayer()
            } else {
                // Android removes the shadow layer when the radius is 0, so a zero radius is
                // raised to the smallest positive float.
                val shadowRadius =
                    if (value.c == 0f) Float.MIN_VALUE else value.c
                setShadowLayer(
                    shadowRadius,
                    c_2.d(value.b),
                    c_2.e(value.b),
                    p_2.x(value.a)
                )
            }
        }
    }

    fun setPackedColor(color: Long) {
        // The value 16L leaves color and all shader fields untouched.
        if (color != 16L) {
            this.color = p_2.x(color)
            this.shaderState = null
            this.brush = null
            this.shaderSize = null
            shader = null
        }
    }

    fun setBrush(brushValue: p_2?, color: Long, alpha: Float) {
        // A null brush clears the shader but keeps the current color.
        if (brushValue == null) {
            this.shaderState = null
            this.brush = null
            this.shaderSize = null
            shader = null
            return
        }

        when (brushValue) {
            is b0_2 -> {
                // A b0_2 brush turns into a packed color and clears any shader. Other brush types
                // that are neither b0_2 nor X_2 are ignored.
                setPackedColor(w_2.w(alpha, brushValue.e))
            }
            is X_2 -> {
                val shaderSize = this.shaderSize
                if (this.brush == brushValue &&
                    shaderSize != null &&
                    f_2.a(shaderSize.a, color)
                ) {
                    // Same brush and size as before: keep the current shader state.
                } else {
                    // Skip when the packed size is (NaN, NaN).
                    if (color != 0x7FC000007FC00000L) {
                        this.brush = brushValue
                        this.shaderSize = f_2(color)
                        // Kind 0 makes the action return the brush's result for this size when its
                        // value is read below.
                        this.shaderState = d_2.w(DeferredAction(brushValue, color, 0))
                    }
                }
                (internalPaint as N_2).b(shaderState?.value as Shader?)
                // When a NaN size was skipped, the previous shader state is still applied here
                // before the alpha.
                TextPaints.setAlpha(this, alpha)
            }
        }
    }
}
