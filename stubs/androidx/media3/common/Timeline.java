// Stands in for media3's Timeline: the player's media structure, which the app only receives in a
// listener callback and never reads.
package androidx.media3.common;

public abstract class Timeline {
}
