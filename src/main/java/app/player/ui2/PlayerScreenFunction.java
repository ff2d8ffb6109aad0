/*
 * Captures the full set of overlay inputs and passes them unchanged to
 * PlayerUiKt.PlayerOverlay each time invoke runs with a composer. These inputs are the play
 * flag, the UI state, the position, duration and buffered times, the rate, the boolean toggles,
 * the error message and the handlers. All fields are final, so showing different values needs a
 * new instance.
 */
package app.player.ui2;

public final class PlayerScreenFunction implements G3.p_2 {
    public final boolean $isPlaying;
    public final TvPlayerState $uiState;
    public final long $positionMs;
    public final long $durationMs;
    public final long $bufferedMs;
    public final boolean $embedded;
    public final float $rate;
    public final androidx.compose.ui.focus.FocusRequester $action;
    public final boolean $volume;
    public final boolean $withSkip;
    public final boolean $skipVisible;
    public final String $errorMessage;
    public final G3.l_2 $toggleVolume;
    public final G3.a_2 $retry;
    public final G3.l_2 $toggleRate;
    public final G3.a_2 $toggleOverlay;
    public final G3.a_2 $skip;
    public final boolean $controlsEnabled;

    /**
     * The three long parameters map in order to $positionMs, $durationMs and $bufferedMs. Swapping
     * them still compiles but feeds the overlay the wrong times.
     */
    public PlayerScreenFunction(boolean z, TvPlayerState tvPlayerState, long j, long j2, long j3, boolean z2, float f, androidx.compose.ui.focus.FocusRequester action, boolean z3, boolean z4, boolean z5, String str, G3.l_2 toggleVolume, G3.a_2 retry, G3.l_2 toggleRate, G3.a_2 toggleOverlay, G3.a_2 skip, boolean z6, int i) {
        this.$isPlaying = z;
        this.$uiState = tvPlayerState;
        this.$positionMs = j;
        this.$durationMs = j2;
        this.$bufferedMs = j3;
        this.$embedded = z2;
        this.$rate = f;
        this.$action = action;
        this.$volume = z3;
        this.$withSkip = z4;
        this.$skipVisible = z5;
        this.$errorMessage = str;
        this.$toggleVolume = toggleVolume;
        this.$retry = retry;
        this.$toggleRate = toggleRate;
        this.$toggleOverlay = toggleOverlay;
        this.$skip = skip;
        this.$controlsEnabled = z6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.t_2 composer = (J.t_2) obj;
        ((Integer) obj2).intValue();
        // Uses the fixed value 12582913 instead of a stored $changed field, and the integer second
        // argument is ignored.
        int iUpdateChangedFlags = J.d_2.P(12582913);
        G3.a_2 skip = this.$skip;
        boolean z = this.$controlsEnabled;
        // Takes twenty arguments in a fixed order, and several neighbours share a type (longs,
        // booleans, handlers). A reorder here compiles but changes behaviour.
        PlayerUiKt.PlayerOverlay(this.$isPlaying, this.$uiState, this.$positionMs, this.$durationMs, this.$bufferedMs, this.$embedded, this.$rate, this.$action, this.$volume, this.$withSkip, this.$skipVisible, this.$errorMessage, (kotlin.jvm.functions.Function1) this.$toggleVolume, (kotlin.jvm.functions.Function0) this.$retry, (kotlin.jvm.functions.Function1) this.$toggleRate, (kotlin.jvm.functions.Function0) this.$toggleOverlay, (kotlin.jvm.functions.Function0) skip, z);
        return o3.d0_2.a;
    }
}
