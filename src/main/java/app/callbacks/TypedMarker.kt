package app.callbacks

/** Single-type marker. */
interface TypedMarker<Q>: Marker
