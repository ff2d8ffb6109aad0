// Stands in for the R8-merged class m0.c_2; its composable e(viewModel, composer, changed) is the
// app's root, app.nav.AppRoot (null view model: the default one from hiltViewModel()); C is the
// app's channel mapping merged into it (hands on to util.toChannelInfo); L and t are the key
// event's type (KeyEventType: 2 key down, 1 key up, 0 other); field e caches the watch screen's
// SkipNext icon, built once.
package m0

import app.nav.AppRoot
import app.nav.SignInViewModel
import util.toChannelInfo

object c_2 {
    @JvmField
    var e: i0.e_2? = null

    @JvmStatic
    fun e(viewModel: Any?, composer: J.t_2, changed: Int) {
        if (viewModel == null) AppRoot() else AppRoot(viewModel as SignInViewModel)
    }

    /** The merged channel mapping: channel records as the screens show them; channels without a slug are left out. */
    @JvmStatic
    fun C(channels: List<top.valromex.donghova.features.tvchannels.data.TvChannelDto>): List<app.channels.ChannelInfo> =
        channels.mapNotNull { it.toChannelInfo() }

    @JvmStatic
    fun L(event: android.view.KeyEvent): Int = when (event.action) {
        android.view.KeyEvent.ACTION_DOWN -> 2
        android.view.KeyEvent.ACTION_UP -> 1
        else -> 0
    }

    @JvmStatic
    fun t(event: android.view.KeyEvent): Int = L(event)
}
