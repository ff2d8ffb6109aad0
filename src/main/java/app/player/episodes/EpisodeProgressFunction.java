/*
 * Replays PlayerScreensKt.InfoText with the stored text, position and duration, passing changed
 * ORed with 1 through J.d_2.P.
 */
package app.player.episodes;

public final class EpisodeProgressFunction implements G3.p_2 {
    public final String text;
    public final long position;
    public final long duration;
    public final int changed;

    /**
     * The int sits between the two longs, so the order is text, position, changed, then duration.
     */
    public EpisodeProgressFunction(String str, long j, int i, long j2) {
        this.text = str;
        this.position = j;
        this.duration = j2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.t_2 composer = (J.t_2) obj;
        ((Number) obj2).getClass();
        int iUpdateChangedFlags = J.d_2.P(this.changed | 1);
        PlayerScreensKt.InfoText(this.text, this.position, this.duration, composer, iUpdateChangedFlags);
        return o3.d0_2.a;
    }
}
