package app.player.episodes

/** 시즌 정보. */
data class TvSeason(val id: String, val number: Int, val title: String)
