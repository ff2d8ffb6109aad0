package top.valromex.donghova.tv.app;

/**
 * Has no members of its own; it carries only its two annotations.
 */
@K2.h_2
@g3.b_2
interface TvAppMarker {
}
