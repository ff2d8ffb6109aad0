package app.liveplayer

/** A channel card's click: kind 0 hands the card's item to the row's open callback. */
class FetchUserJob(private val open: Function1<*, *>, private val item: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (open as (Any?) -> Any?)(item)
    }
}
