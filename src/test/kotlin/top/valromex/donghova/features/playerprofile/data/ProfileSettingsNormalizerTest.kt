/*
 * Checks ProfileSettingsNormalizer's three entry points with fixed inputs. sanitize gets settings
 * full of out-of-range values, normalizeQuality gets label strings, and selectVideoFile gets a
 * small file list.
 */
package top.valromex.donghova.features.playerprofile.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import top.valromex.donghova.features.player.data.VideoFileDto

class ProfileSettingsNormalizerTest {
    @Test fun sanitizeClampsAndFallsBackToDefaults() {
        val raw = ProfileSettings(
            quality = "1080P",
            subtitle = SubtitleProfile(size = 99, color = "red", bgColor = "#00ff00", bgOpacity = 3, font = "Comic", position = -5),
            playback = PlaybackProfile(speed = 1.237, resize = "ZOOM", hdr = "max", volume = Double.NaN, brightness = 0.1, seekStep = 7),
        )
        // Each field is brought into range or replaced: size 99 becomes 40, opacity 3 becomes 10,
        // position -5 becomes 0, speed 1.237 rounds to 1.24, a NaN volume becomes 0.0, and seek
        // step 7 becomes 10. An unknown color, font or hdr goes to its default.
        val s = ProfileSettingsNormalizer.sanitize(raw)
        assertEquals("1080p", s.quality)
        assertEquals(SubtitleProfile(size = 40, color = "#FFFFFF", bgColor = "#00FF00", bgOpacity = 10, font = "yekan", position = 0), s.subtitle)
        assertEquals(PlaybackProfile(speed = 1.24, resize = "zoom", hdr = "off", volume = 0.0, brightness = 0.2, seekStep = 10), s.playback)
    }

    @Test fun qualityLabels() {
        assertEquals("4K", ProfileSettingsNormalizer.normalizeQuality(" 4k "))
        assertEquals("720p", ProfileSettingsNormalizer.normalizeQuality("720P"))
        assertEquals("auto", ProfileSettingsNormalizer.normalizeQuality("AUTO"))
        // Case and surrounding spaces are ignored, and a label outside the known set, or null,
        // becomes auto.
        assertEquals("auto", ProfileSettingsNormalizer.normalizeQuality("hd"))
        assertEquals("auto", ProfileSettingsNormalizer.normalizeQuality(null))
    }

    @Test fun fileChoiceExactThenNearestLowerThenHigher() {
        fun file(q: String, primary: Boolean = false, url: String? = "u") = VideoFileDto(id = q + primary, quality = q, fileUrl = url, isPrimary = primary)
        val files = listOf(file("1080p"), file("480p"), file("480p", primary = true), file("360p", url = null))
        // Where two files share a label, the primary one wins. 720p is absent and falls to the
        // nearest lower, 480p. The 360p file has no URL, so the next higher is taken.
        assertEquals(file("480p", primary = true), ProfileSettingsNormalizer.selectVideoFile(files, "480P"))
        assertEquals(file("480p", primary = true), ProfileSettingsNormalizer.selectVideoFile(files, "720p"))
        assertEquals(file("480p", primary = true), ProfileSettingsNormalizer.selectVideoFile(files, "360p"))
        assertEquals(file("1080p"), ProfileSettingsNormalizer.selectVideoFile(listOf(file("1080p")), "720p"))
        assertNull(ProfileSettingsNormalizer.selectVideoFile(files, "auto"))
    }
}
