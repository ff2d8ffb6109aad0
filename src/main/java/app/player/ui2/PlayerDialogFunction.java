/*
 * Stores a message, a hasNext flag and two handlers. On each invoke it passes them, with the
 * composer, to PlayerUiKt.NextEpisodeCard, using the flag value J.d_2.P returns for 7.
 */
package app.player.ui2;

public final class PlayerDialogFunction implements G3.p_2 {
    public final String $message;
    public final boolean $hasNext;
    public final G3.a_2 $onPlay;
    public final G3.a_2 $onSelect;

    public PlayerDialogFunction(String str, boolean z, G3.a_2 onPlay, G3.a_2 onSelect, int i) {
        this.$message = str;
        this.$hasNext = z;
        this.$onPlay = onPlay;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.t_2 composer = (J.t_2) obj;
        ((Integer) obj2).intValue();
        // The integer second argument is ignored, so the flag value passed to the card is fixed
        // here.
        int iUpdateChangedFlags = J.d_2.P(7);
        G3.a_2 onPlay = this.$onPlay;
        G3.a_2 onSelect = this.$onSelect;
        PlayerUiKt.NextEpisodeCard(androidx.compose.foundation.layout.BoxScope.Instance, this.$message, this.$hasNext, (kotlin.jvm.functions.Function0) onPlay, (kotlin.jvm.functions.Function0) onSelect);
        return o3.d0_2.a;
    }
}
