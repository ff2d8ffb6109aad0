/*
 * Track matching of VectorImageUtils' companion, moved here from that R8-merged holder (whose
 * other members need Compose and resource-loading internals that aren't built): the subtitle entry
 * and the embedded track a saved TrackChoice points to. The language and label getters are kinds 3
 * to 6 of PlayerLambdas (app/compose/PlayerLambdasTracks.kt); the two match predicates, R8 lambda
 * classes found nowhere, are written in place as lambdas.
 */
package app.ui.icon

import app.compose.PlayerLambdas
import top.valromex.donghova.features.player.data.SubtitleEntry
import top.valromex.donghova.features.player.data.TrackChoice

/**
 * Resolves which element of tracks a TrackChoice refers to, or returns -1. When both
 * language and label are blank, nothing is matched and the stored index is used only if it
 * lies in tracks.indices; for example index 2 on a two-element list gives -1. Otherwise a
 * first pass uses a predicate built from matchesPreference, the preference and
 * matchesFallback. Only if that finds nothing does a second pass use a predicate built
 * from matchesFallback and the preference.
 */
fun findTrackIndex(
    tracks: List<*>,
    preference: TrackChoice,
    matchesFallback: G3.l_2,
    matchesPreference: G3.l_2
): Int {
    if (preference.language.isBlank() && preference.label.isBlank()) {
        if (preference.index in tracks.indices) return preference.index

        return -1
    }

    var match = findMatchingIndex(tracks, preference, G3.l_2 {
        (matchesFallback.invoke(it) as String?).equals(preference.language, ignoreCase = true) &&
            (preference.label.isBlank() || matchesPreference.invoke(it) == preference.label)
    })

    // A non-negative index means the first pass matched, so the looser second pass is
    // skipped and cannot override it.
    if (match >= 0) return match

    match = findMatchingIndex(tracks, preference, G3.l_2 {
        (matchesFallback.invoke(it) as String?).equals(preference.language, ignoreCase = true)
    })
    return match
}

/**
 * Evaluates predicate once per index, in order, and keeps the indices whose result is
 * true; a result that is not a Boolean fails the cast. The stored preference.index wins if
 * it is among the hits, otherwise the lowest hit is returned, and -1 when there are none.
 * Example: hits [1, 3] with index 3 give 3, with index 0 give 1.
 */
fun findMatchingIndex(
    list: List<*>,
    preference: TrackChoice,
    predicate: G3.l_2
): Int {
    val matches = list.indices.filter { predicate.invoke(list[it]) as Boolean }

    // Checking membership in matches rather than in list.indices means a stored index is
    // honoured only when that track also satisfies the predicate.
    if (preference.index in matches) return preference.index

    return matches.firstOrNull() ?: -1
}

/**
 * Returns the subtitle entry a preference points to, or null when there is no preference,
 * it is switched off, or its kind is empty. An "api" preference is matched as stored. Any
 * other kind is copied with an empty kind and index 0, so its old position is not reused,
 * although position 0 still wins if it matches.
 */
fun findSubtitleEntry(tracks: List<*>, preferred: TrackChoice?): SubtitleEntry? {
    if (preferred == null || preferred.off || preferred.kind.isEmpty()) return null
    val normalized = if (preferred.kind == "api") {
        preferred
    } else {
        preferred.copy(kind = "", index = 0)
    }

    // A non-api preference with a blank language returns null here, even if a label is
    // set. Without this, the blank-language branch of findTrackIndex would simply hand
    // back index 0.
    if (preferred.kind != "api" && normalized.language.isBlank()) return null

    val matchIndex = findTrackIndex(
        tracks,
        normalized,
        matchesFallback = PlayerLambdas(3),
        matchesPreference = PlayerLambdas(4)
    )

    // getOrNull turns -1 into null. A found element is cast to SubtitleEntry?, so an
    // element of another type throws ClassCastException instead of returning null.
    return tracks.getOrNull(matchIndex) as SubtitleEntry?
}

/**
 * Same normalisation as findSubtitleEntry, keyed on kind "embedded". The result is a
 * string key built from the matched position, e.g. a match at 2 gives "embedded:2", and
 * null when nothing matches or a non-embedded preference has no language.
 */
fun embeddedTrackKey(tracks: List<*>, preferred: TrackChoice): String? {
    val normalized = if (preferred.kind == "embedded") {
        preferred
    } else {
        preferred.copy(kind = "", index = 0)
    }

    val matchIndex = if (preferred.kind != "embedded" && normalized.language.isBlank()) {
        -1
    } else {
        findTrackIndex(
            tracks,
            normalized,
            matchesFallback = PlayerLambdas(5),
            matchesPreference = PlayerLambdas(6)
        )
    }

    return if (matchIndex >= 0) "embedded:$matchIndex" else null
}
