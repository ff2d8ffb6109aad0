/*
 * Home screen state that starts out loading, with no rows and no error.
 */
package app.home

data class TvHomeState(val loading: Boolean = true, val rows: List<TvChannelRow> = emptyList(), val error: Boolean = false) {
}
