/*
 * Turns backend home rows into TV rows. Some row types are dropped, channel sections become
 * channel rows and anime sections become poster rows. When the input has no channel section, a
 * fixed channel row from loadChannels is inserted.
 */
package app.home

import app.data.HomeRow
import app.compose.toPosterItem

class TvHomeRowsBuilder() {
  suspend fun buildRows(rows: List<HomeRow>, loadChannels: LoadHomeRowsLambda, offset: Int): List<TvChannelRow> {
    val out = ArrayList<TvChannelRow>()
    // Rows of type schedule, blog_posts and continue_watching never reach the output.
    val visibleRows = rows.filter { it.type != "schedule" && it.type != "blog_posts" && it.type != "continue_watching" }
    for (next in visibleRows) {
      val title = next.key
      val description = next.title
      val str: String
      if (next.type == "tv_channels") {
        val channels = next.channels
        // A channel section with no channels is dropped. Otherwise its id is "tv-" plus its key,
        // and a blank title falls back to a fixed string.
        if (!channels.isEmpty()) {
          val text3 = "tv-$title"
          if (description != null && !description.isBlank()) {
            str = description
          } else {
            str = "\u067e\u062e\u0634 \u0632\u0646\u062f\u0647 \u0634\u0628\u06a9\u0647\u200c\u0647\u0627\u06cc \u062a\u0644\u0648\u06cc\u0632\u06cc\u0648\u0646\u06cc"
          }
          out.add(TvChannelRow(text3, str, emptyList(), channels))
        }
        continue
      }
      val list = next.animes
      if (!list.isEmpty()) {
        if (description != null && !description.isBlank()) {
          str = description
        } else {
          // When a row has no title, a "hero" row gets a fixed label and any other row uses its
          // key.
          str = if (next.type == "hero") {
            "\u0648\u06cc\u0698\u0647"
          } else {
            title
          }
        }
        val text4 = list.map { it.toPosterItem() }
        out.add(TvChannelRow(title, str, text4, emptyList()))
      }
    }
    // A fixed channels row is only added when the backend sent no channels section.
    if (rows.any { it.type == "tv_channels" }) {
      return out
    }
    val dtoChannels = loadChannels()
    if (!dtoChannels.isEmpty()) {
      // With offset 0 the row goes to index 1, after the first row. An offset of 1 or more puts it
      // first, and an empty out always gets index 0.
      val text5 = (1 - offset).coerceIn(0, out.size)
      out.add(text5, TvChannelRow("tv-fixed", "\u067e\u062e\u0634 \u0632\u0646\u062f\u0647 \u0634\u0628\u06a9\u0647\u200c\u0647\u0627\u06cc \u062a\u0644\u0648\u06cc\u0632\u06cc\u0648\u0646\u06cc", emptyList(), dtoChannels))
    }
    return out
  }
}
