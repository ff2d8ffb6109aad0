/*
 * An entry known by its string id; OfflineItem implements it.
 */
package media

interface SpeedChange {
    val id: String
}
