/*
 * One watch-progress report of a watch session: the session it belongs to, the seconds watched
 * since the previous report, and the quality (source variant) being played.
 */
package analytics

data class WatchEvent(val sessionId: String?, val watchedDelta: Int, val quality: String?)
