import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HarnessTest {
    @Test fun font() {
        val ctx = RuntimeEnvironment.getApplication()
        assertEquals(0x7f080001, app.media.ui.R.font.font_bold)
        ctx.resources.getFont(app.media.ui.R.font.roboto)
    }
}
