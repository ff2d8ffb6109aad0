package app.callbacks

import S3.n0_2

/** Common base of [TypedMarker] and [PairMarker]. */
@n0_2
interface Marker
