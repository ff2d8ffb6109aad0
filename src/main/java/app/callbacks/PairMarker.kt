package app.callbacks

/** Pair-type marker. */
@Suppress("unused")
interface PairMarker<P, Q>: Marker
