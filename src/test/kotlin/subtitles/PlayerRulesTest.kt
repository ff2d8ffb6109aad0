package subtitles

import app.player.SeekStepper
import org.junit.Assert.assertEquals
import org.junit.Test
import top.valromex.donghova.features.player.data.QualityOptions

class PlayerRulesTest {
    @Test fun qualityLabels() {
        // Exact label first, then the nearest height, a tie going to the lower one.
        assertEquals("720P", QualityOptions.pickClosestOption("720p", arrayListOf("1080p", "720P")))
        assertEquals("480p", QualityOptions.pickClosestOption("720p", arrayListOf("1080p", "480p")))
        assertEquals("720p", QualityOptions.pickClosestOption("900p", arrayListOf("1080p", "720p")))
        assertEquals(null, QualityOptions.pickClosestOption("auto", arrayListOf("1080p")))
    }

    @Test fun seekStepsGrowWhileTheKeyIsHeld() {
        // Presses less than 700 ms apart: 10 s steps, 30 s from the fourth, 60 s from the ninth.
        val stepper = SeekStepper()
        val held = List(10) { stepper.nextStep() }
        assertEquals(List(3) { 10_000L } + List(5) { 30_000L } + List(2) { 60_000L }, held)
        // A pause starts over.
        Thread.sleep(800)
        assertEquals(10_000L, stepper.nextStep())
    }
}
