/*
 * A no-argument action on a view model, chosen by variant. Variant 0 passes an empty string to
 * setInputDigits, variant 1 selects track 0, and any other value appends the character '0'.
 */
package app.player.episodes;

public final class EpisodeWriterAction implements G3.a_2 {
    public final int variant;
    public final PlayerViewModel viewModel;

    public EpisodeWriterAction(PlayerViewModel playerViewModel2, int i) {
        this.variant = i;
        this.viewModel = playerViewModel2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.setInputDigits("");
                return o3.d0_2.a;
            case 1:
                this.viewModel.selectTrack(0);
                return o3.d0_2.a;
            default:
                this.viewModel.appendChar('0');
                return o3.d0_2.a;
        }
    }
}
