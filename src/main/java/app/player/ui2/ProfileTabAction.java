/*
 * Adds a PlayerPanel entry to the expanded holder through PlayerUiKt.pushPanel: kind 0
 * adds Audio, kind 1 adds Profiles, and kind 2 adds SubtitleStyle.
 */
package app.player.ui2;

public final class ProfileTabAction implements G3.a_2 {
    public final int $kind;
    public final J.J0_2 $expanded$delegate;

    public ProfileTabAction(J.J0_2 mutableState, int i) {
        this.$kind = i;
        this.$expanded$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.$kind;
        J.J0_2 mutableState = this.$expanded$delegate;
        switch (i) {
            case 0:
                PlayerUiKt.pushPanel(mutableState, PlayerPanel.Audio);
                return o3.d0_2.a;
            case 1:
                PlayerUiKt.pushPanel(mutableState, PlayerPanel.Profiles);
                return o3.d0_2.a;
            case 2:
                PlayerUiKt.pushPanel(mutableState, PlayerPanel.SubtitleStyle);
                return o3.d0_2.a;
            // The default branch repeats kind 2, so any kind outside 0 to 2 behaves as
            // SubtitleStyle.
            default:
                PlayerUiKt.pushPanel(mutableState, PlayerPanel.SubtitleStyle);
                return o3.d0_2.a;
        }
    }
}
