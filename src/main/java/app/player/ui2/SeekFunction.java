/*
 * Holds the position, duration and pending milliseconds, the thumb and marker values, a thumb
 * visibility flag, and the seek and end handlers. It passes them all unchanged to
 * PlayerUiKt.SeekBar each time invoke runs with a composer.
 */
package app.player.ui2;

public final class SeekFunction implements G3.p_2 {
    public final long $positionMs;
    public final long $durationMs;
    public final long $pendingMs;
    public final a0.w_2 $thumb;
    public final boolean $thumbVisible;
    public final G3.l_2 $onSeek;
    public final G3.a_2 $onEnd;
    public final a0.w_2 $marker;

    /**
     * The three long parameters map in order to $positionMs, $durationMs and $pendingMs and reach
     * SeekBar in that same order.
     */
    public SeekFunction(long j, long j2, long j3, a0.w_2 thumb, boolean z, G3.l_2 onSeek, G3.a_2 onEnd, a0.w_2 marker, int i) {
        this.$positionMs = j;
        this.$durationMs = j2;
        this.$pendingMs = j3;
        this.$thumb = thumb;
        this.$thumbVisible = z;
        this.$onSeek = onSeek;
        this.$onEnd = onEnd;
        this.$marker = marker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.t_2 composer = (J.t_2) obj;
        ((Integer) obj2).intValue();
        // Uses the fixed value 12582913 through J.d_2.P instead of a stored flag, and the integer
        // second argument of invoke is ignored.
        int iUpdateChangedFlags = J.d_2.P(12582913);
        G3.a_2 onEnd = this.$onEnd;
        a0.w_2 marker = this.$marker;
        PlayerUiKt.SeekBar(this.$positionMs, this.$durationMs, this.$pendingMs, this.$thumb, this.$thumbVisible, (kotlin.jvm.functions.Function1) this.$onSeek, (kotlin.jvm.functions.Function0) onEnd, marker);
        return o3.d0_2.a;
    }
}
