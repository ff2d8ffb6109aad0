/*
 * Immutable value holding an episode's watch state: a completed flag, a progress in seconds and a
 * ratio. equals, hashCode and toString are based on those values.
 */
package app.player.episodes;

public final class TvEpisodeWatch {
    public final boolean completed;
    public final int progressSeconds;
    public final float ratio;

    public TvEpisodeWatch(boolean z, int i, float f) {
        this.completed = z;
        this.progressSeconds = i;
        this.ratio = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvEpisodeWatch)) {
            return false;
        }
        TvEpisodeWatch tvEpisodeWatch = (TvEpisodeWatch) obj;
        tvEpisodeWatch.getClass();
        // Ratios are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        return this.completed == tvEpisodeWatch.completed && this.progressSeconds == tvEpisodeWatch.progressSeconds && Float.compare(this.ratio, tvEpisodeWatch.ratio) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.ratio) + b0.e_2.C(this.progressSeconds, b0.e_2.g(Boolean.hashCode(true) * 31, 31, this.completed), 31);
    }

    public final String toString() {
        return "TvEpisodeWatch(watched=true, completed=" + this.completed + ", progressSeconds=" + this.progressSeconds + ", ratio=" + this.ratio + ")";
    }
}
