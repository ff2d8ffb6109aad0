package app.menu

import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import androidx.activity.compose.BackHandle
import androidx.activity.compose.BackRegistry
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import config.ApiConfig
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import top.valromex.donghova.tv.app.ActivityComponent
import top.valromex.donghova.tv.app.ActivityRetainedComponentImpl
import top.valromex.donghova.tv.app.TvApplication

/** Hosts the main screen; its view models come from the app's activity component, as in the launcher activity. */
class MenuHostActivity : androidx.activity.p_2(), HasDefaultViewModelProviderFactory, BackRegistry {
    private val backs = ArrayList<Pair<BooleanArray, () -> Unit>>()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        val singleton = (application as TvApplication).generatedComponent()
        HiltViewModelFactory(ActivityRetainedComponentImpl(singleton, ActivityComponent(singleton)).a(),
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: kotlin.reflect.KClass<T>, extras: CreationExtras): T = error("$modelClass")
            })
    }

    override fun addBackCallback(enabled: Boolean, onBack: () -> Unit): BackHandle {
        val entry = booleanArrayOf(enabled) to onBack
        backs += entry
        return object : BackHandle {
            override var enabled: Boolean
                get() = entry.first[0]
                set(value) { entry.first[0] = value }
            override fun remove() { backs.remove(entry) }
        }
    }

    @Deprecated("BACK goes to the newest enabled back callback")
    override fun onBackPressed() {
        backs.lastOrNull { it.first[0] }?.second?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { _, _ -> MenuContent({}, { _, _ -> }, { _, _ -> }, {}, {}) }
    }
}

@RunWith(RobolectricTestRunner::class)
class MenuContentTest {
    private val server = BackendServer.start()

    @After fun stop() = server.close()

    @Test fun railFocusAndTabs() {
        System.setProperty(ApiConfig.PROPERTY, server.url)
        val activity = Robolectric.buildActivity(MenuHostActivity::class.java).setup().get()
        val view = AndroidComposeView.of(activity)!!
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        var tries = 0
        while (!view.dump().contains("تازه‌ترین قسمت‌ها") && tries++ < 200) settle()
        // The home rows are in and the first poster has focus; the collapsed rail shows no labels.
        assertTrue(view.focusedNode!!.children.single().children.any { it.text == "شمشیر ابرها" })
        assertTrue(!view.dump().contains("Text \"خانه\""))
        // Moving to the next poster puts its anime into the header.
        view.sendKey(KeyEvent.KEYCODE_DPAD_RIGHT); settle()
        assertTrue(view.dump().contains("backdrops/jade-river.jpg"))

        view.sendKey(KeyEvent.KEYCODE_BACK); settle()
        // BACK moved focus onto the selected rail row (Home), and the rail expanded: labels shown.
        assertTrue(view.focusedNode!!.children.single().children.any { it.text == "خانه" })
        assertTrue(view.dump().contains("Text \"خانه\""))

        // OK on the Genres row shows the genre list from the server in place of the home rows.
        repeat(Destination.Genres.ordinal) { view.sendKey(KeyEvent.KEYCODE_DPAD_DOWN); settle() }
        view.sendKey(KeyEvent.KEYCODE_DPAD_CENTER); settle()
        tries = 0
        while (!view.dump().contains("\"اکشن\"") && tries++ < 200) settle()
        assertTrue(view.dump(), view.dump().contains("\"اکشن\"") && !view.dump().contains("تازه‌ترین قسمت‌ها"))
    }
}
