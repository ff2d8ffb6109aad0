/*
 * Turns a step value into a Resize action. PlayerOptions.cycleValue picks from fitModes using
 * $current and the step, and the result is dispatched to the view model.
 */
package app.player.ui2;

import top.valromex.donghova.features.player.data.PlayerOptions;
import top.valromex.donghova.features.playerprofile.data.Resize;

public final class ProfileIndexCallback implements G3.l_2 {
    public final PlayerViewModel $viewModel;
    public final int $current;

    public ProfileIndexCallback(PlayerViewModel playerViewModel, int i) {
        this.$viewModel = playerViewModel;
        this.$current = i;
    }

    @Override
    public final Object invoke(Object it) {
        // The argument must be an Integer; any other type throws ClassCastException here.
        int step = (Integer) it;
        Resize resize = new Resize(((Number) PlayerOptions.INSTANCE.cycleValue(PlayerOptions.INSTANCE.getFitModes(), this.$current, step)).intValue());
        this.$viewModel.dispatchAction(resize);
        return o3.d0_2.a;
    }
}
