/*
 * Checks SettingsMerger in three areas. It covers how a pending local edit is merged against the
 * server's settings, how dotted-key overrides are applied and serialized, and how settings plus
 * local state become player choices.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import top.valromex.donghova.features.player.data.HdrLevel

class SettingsMergerTest {
    /**
     * Builds a pending edit of playback.speed to the target, listing the values it was made from,
     * with a zero timestamp.
     */
    private fun speedPending(to: Double, vararg was: Double) =
        Pending(mapOf("playback.speed" to FieldChange(JsonPrimitive(to), was.map { JsonPrimitive(it) })), at = 0L)

    private fun withSpeed(speed: Double) = ProfileSettings(playback = PlaybackProfile(speed = speed))

    @Test fun mergeKeepsOnlyEditsTheServerHasNotOvertaken() {
        val pending = speedPending(1.5, 1.0)
        // The server still holds the value the edit was made from: the edit applies and stays pending.
        val kept = SettingsMerger.merge(withSpeed(1.0), pending)
        assertEquals(1.5, kept.settings.playback.speed, 0.0)
        assertEquals(pending, kept.pending)
        // The server reached the target, or moved elsewhere: the server wins and nothing stays pending.
        assertNull(SettingsMerger.merge(withSpeed(1.5), pending).pending)
        val moved = SettingsMerger.merge(withSpeed(2.0), pending)
        assertEquals(2.0, moved.settings.playback.speed, 0.0)
        assertNull(moved.pending)
        // With no pending edit, the server settings pass through unchanged.
        assertEquals(MergedProfile(withSpeed(1.0), null), SettingsMerger.merge(withSpeed(1.0), null))
    }

    @Test fun overridesAreNormalizedAndUnknownKeysSkipped() {
        val merged = SettingsMerger.applyOverrides(
            ProfileSettings(),
            mapOf("playback.speed" to JsonPrimitive(9.0), "subtitle.color" to JsonPrimitive("#ff0000"), "nope.x" to JsonPrimitive(1)),
        )
        // Speed 9.0 is clamped to 4.0, the color is upper-cased, and the unknown key nope.x is
        // ignored.
        assertEquals(4.0, merged.playback.speed, 0.0)
        assertEquals("#FF0000", merged.subtitle.color)
        // toJson nests each dotted key into objects.
        assertEquals("""{"playback":{"speed":1.5}}""", SettingsMerger.toJson(speedPending(1.5, 1.0)).toString())
    }

    @Test fun choicesMapPlaybackValuesAndMatchingLocalOverrides() {
        val settings = ProfileSettings(playback = PlaybackProfile(resize = "zoom", hdr = "strong", brightness = 0.5, seekStep = 45))
        val plain = SettingsMerger.buildChoices(settings, ProfileLocal())
        assertEquals(4, plain.resizeMode)
        assertEquals(HdrLevel.STRONG, plain.hdr)
        assertEquals(0.5f, plain.brightness)
        // A 45 s seek step comes out as 30 000 ms, and resize zoom comes out as mode 4.
        assertEquals(30_000L, plain.seekStepMs)
        // A local brightness counts only while its base is the profile's brightness.
        assertEquals(0.8f, SettingsMerger.buildChoices(settings, ProfileLocal(brightness = LocalBrightness(0.8f, 0.5))).brightness)
        assertEquals(0.5f, SettingsMerger.buildChoices(settings, ProfileLocal(brightness = LocalBrightness(0.8f, 0.9))).brightness)
        // Default settings with no local brightness leave brightness unset.
        assertNull(SettingsMerger.buildChoices(ProfileSettings(), ProfileLocal()).brightness)
    }
}
