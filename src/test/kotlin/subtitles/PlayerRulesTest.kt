package subtitles

import app.player.RetryBackoffPolicy
import app.quality.QualityParser
import org.junit.Assert.assertEquals
import org.junit.Test
import top.valromex.donghova.features.player.data.QualityOptions
import top.valromex.donghova.features.player.data.SubtitleCue

class PlayerRulesTest {
    @Test fun qualityLabels() {
        assertEquals(listOf(720, 1080, 2160, 1440, 480, 0, 0),
            listOf("720p", " 1080 ", "4K", "2k", "480P", "HD", null).map { QualityParser.parse(it) })
        // Exact label first, then the nearest height, a tie going to the lower one.
        assertEquals("720P", QualityOptions.pickClosestOption("720p", arrayListOf("1080p", "720P")))
        assertEquals("480p", QualityOptions.pickClosestOption("720p", arrayListOf("1080p", "480p")))
        assertEquals("720p", QualityOptions.pickClosestOption("900p", arrayListOf("1080p", "720p")))
        assertEquals(null, QualityOptions.pickClosestOption("auto", arrayListOf("1080p")))
    }

    @Test fun vttCues() {
        val vtt = "\uFEFFWEBVTT\r\n\r\nNOTE a remark\r\n\r\n2\r\n00:00:05.500 --> 00:00:07.000 line:90%\r\n" +
            "<i>دوم</i>\r\n\r\n1\r\n00:01.000 --> 00:03.250\r\nاول\r\nسطر دوم\r\n\r\n" +
            "01:00:00,000 --> 01:00:02,000\r\nSRT\r\n\r\nxx:00.000 --> 00:01.000\r\nbad\r\n"
        assertEquals(listOf(
            SubtitleCue(1.0, 3.25, "اول\nسطر دوم"),
            SubtitleCue(5.5, 7.0, "دوم"),
            SubtitleCue(3600.0, 3602.0, "SRT"),
        ), SubtitleParser.parse(vtt))
    }

    @Test fun seekStepsGrowWhileTheKeyIsHeld() {
        // Presses less than 700 ms apart: 10 s steps, 30 s from the fourth, 60 s from the ninth.
        val stepper = RetryBackoffPolicy()
        val held = List(10) { stepper.nextDelay() }
        assertEquals(List(3) { 10_000L } + List(5) { 30_000L } + List(2) { 60_000L }, held)
        // A pause starts over.
        Thread.sleep(800)
        assertEquals(10_000L, stepper.nextDelay())
    }
}
