/*
 * Holds one home row: its key, title and poster items.
 */
package app.home

import app.compose.PosterItem

data class TvHomeRow(val key: String, val title: String, val items: ArrayList<PosterItem>)
