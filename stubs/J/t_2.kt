// Stands in for androidx.compose.runtime.ComposerImpl under its R8 name: the short-named methods
// and R8-inlined fields the decompiled code uses, on the one composer
// (androidx/compose/runtime/Composer.kt).
package J

import androidx.compose.runtime.CompositionLocal

class t_2 : runtime.ComposeHost() {
    /** Field inserting (R8-inlined getter). */
    @JvmField
    var O: Boolean = true

    /** Field compoundKeyHash (R8-inlined getter). */
    @JvmField
    var P: Int = 0

    override fun syncFields() {
        O = inserting
        P = compoundKeyHash
    }

    fun p(key: Int): t_2 {
        startRestartGroup(key)
        return this
    }

    fun T(): runtime.RecomposeScope? = endRestartGroup()
    fun J(key: Int) = startReplaceGroup(key)
    fun A() = endReplaceGroup()
    fun e(key: Int) = startReplaceableGroup(key)
    fun R(isNode: Boolean) = if (isNode) endNode() else endGroup()
    fun m0() = startDefaults()
    fun S() = endDefaults()
    fun Y(): Boolean = defaultsInvalid
    fun s(): Boolean = skipping
    fun w() = skipToGroupEnd()
    fun g(): Any? = rememberedValue()
    fun B(value: Any?) = updateRememberedValue(value)
    fun l(value: Any?): Boolean = changed(value)
    fun H(value: Any?): Boolean = changedInstance(value)
    fun c(value: Boolean): Boolean = changed(value)
    fun <T> K(local: CompositionLocal<T>): T = consume(local)
    fun m(): Boolean = inserting
    fun C(): Int = compoundKeyHash
    fun y(): Y0_2 = currentCompositionLocalMap
    fun O(): Y0_2 = currentCompositionLocalMap
    fun t(): Any = applier
    fun r() = startReusableNode()
    fun v(factory: Any?) = useNode()
    fun z() = useNode()
    fun G() = endNode()
}
