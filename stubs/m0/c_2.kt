// Stands in for the R8-merged class m0.c_2; its composable e(viewModel, composer, changed) is the
// app's root, app.nav.AppRoot (null view model: the default one from hiltViewModel()).
package m0

import app.nav.AppRoot
import app.nav.SignInViewModel

object c_2 {
    @JvmStatic
    fun e(viewModel: Any?, composer: J.t_2, changed: Int) {
        if (viewModel == null) AppRoot() else AppRoot(viewModel as SignInViewModel)
    }
}
