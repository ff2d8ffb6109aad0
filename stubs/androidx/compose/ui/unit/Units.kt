// Stands in for androidx.compose.ui.unit's Dp and TextUnit: plain values (TextUnit packed as in
// compose: type in the high 32 bits, the float's bits in the low 32).
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) {
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun compareTo(other: Dp) = value.compareTo(other.value)
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)

@JvmInline
value class TextUnit(val packedValue: Long) {
    val value: Float get() = java.lang.Float.intBitsToFloat(packedValue.toInt())

    companion object {
        val Unspecified = TextUnit(0L)
        const val SP_TYPE = 1L shl 32

        fun pack(value: Float, type: Long) = type or (value.toRawBits().toLong() and 0xffffffffL)
    }
}

val Int.sp: TextUnit get() = TextUnit(TextUnit.pack(toFloat(), TextUnit.SP_TYPE))
val Float.sp: TextUnit get() = TextUnit(TextUnit.pack(this, TextUnit.SP_TYPE))
