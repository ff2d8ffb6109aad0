// Stands in for compose-ui's ImeAction (the keyboard's action key); only its identity is kept.
package androidx.compose.ui.text.input

@JvmInline
value class ImeAction(val value: Int) {
    companion object {
        val Default = ImeAction(1)
        val Go = ImeAction(2)
        val Search = ImeAction(3)
        val Send = ImeAction(4)
    }
}
