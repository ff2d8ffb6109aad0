/*
 * Ignores its argument beyond the Integer cast and dispatches AutoNext with the negation of $auto,
 * so an instance built with true always sends false.
 */
package app.player.ui2;

import top.valromex.donghova.features.playerprofile.data.AutoNext;

public final class ToggleCallback implements G3.l_2 {
    public final PlayerViewModel $viewModel;
    public final boolean $auto;

    public ToggleCallback(PlayerViewModel playerViewModel, boolean z) {
        this.$viewModel = playerViewModel;
        this.$auto = z;
    }

    @Override
    public final Object invoke(Object it) {
        PlayerViewModel playerViewModel = this.$viewModel;
        boolean z = this.$auto;
        ((Integer) it).intValue();
        playerViewModel.dispatchAction(new AutoNext(!z));
        return o3.d0_2.a;
    }
}
