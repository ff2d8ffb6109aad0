/*
 * The sort of a saved playlist, known by the value PlaylistPrefs stores; only Queue is named by
 * the code.
 */
package app.media

enum class PlaylistSort(val value: String) {
    Queue("queue"),
}
