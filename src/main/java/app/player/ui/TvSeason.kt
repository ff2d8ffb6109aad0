package app.player.ui

/** فصل برای لیست فصل‌ها. */
data class TvSeason(val id: String, val number: Int, val title: String)
