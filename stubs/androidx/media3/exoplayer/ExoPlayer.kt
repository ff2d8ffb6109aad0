// Stands in for media3's ExoPlayer interface (a Player). Interim until the player stand-in lands;
// it replaces this.
package androidx.media3.exoplayer

import androidx.media3.common.Player

interface ExoPlayer : Player
