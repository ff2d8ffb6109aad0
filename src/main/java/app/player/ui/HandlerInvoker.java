/*
 * Callback that asks the stored view model to select the season at the index captured at
 * construction, then returns the unit value.
 */
package app.player.ui;

import functions.Callback;

import runtime.UnitValue;

public final class HandlerInvoker implements Callback {
    public final TvDetailViewModel viewModel;
    /**
     * Fixed per instance, so each handler always selects the same season.
     */
    public final int index;

    public HandlerInvoker(TvDetailViewModel viewModel, int index) {
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override // functions.Callback
    public final Object invoke() {
        this.viewModel.selectSeason(this.index);
        return UnitValue.VALUE;
    }
}
