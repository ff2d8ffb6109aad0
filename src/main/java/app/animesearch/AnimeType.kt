package app.animesearch

/** One type chip: the key sent as the search's type and its label. */
data class AnimeType(val key: String, val label: String)
