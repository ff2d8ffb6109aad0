/*
 * The party sync's handle on the local player, under the name PartyPlaybackSync imports: the player
 * role of ComponentBridge (ComponentBridgePrefs.kt), which PlayerSyncEffect attaches.
 */
package playback

typealias PlayerSession = app.player.ComponentBridge
