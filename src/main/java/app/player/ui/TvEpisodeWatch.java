/*
 * Value type recording whether an episode is completed and how many seconds have played. Equality
 * and hashing use both fields. toString and hashCode also fold in a constant watched value of
 * true.
 */
package app.player.ui;

import util.HashCombiner;

public final class TvEpisodeWatch {
    public final boolean completed;
    public final int progressSeconds;

    public TvEpisodeWatch(boolean completed, int progressSeconds) {
        this.completed = completed;
        this.progressSeconds = progressSeconds;
    }

    public final boolean equals(Object other) {
        // Identical references are equal at once; otherwise both fields must match.
        if (this != other) {
            if (other instanceof TvEpisodeWatch) {
                TvEpisodeWatch tvEpisodeWatch = (TvEpisodeWatch) other;
                tvEpisodeWatch.getClass();
                if (this.completed == tvEpisodeWatch.completed && this.progressSeconds == tvEpisodeWatch.progressSeconds) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from the hash of true times 31, folds in completed through e_2.f, then adds the
        // progress hash.
        return Integer.hashCode(this.progressSeconds) + androidx.recyclerview.widget.e_2.f(Boolean.hashCode(true) * 31, 31, this.completed);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TvEpisodeWatch(watched=true, completed=");
        sb.append(this.completed);
        sb.append(", progressSeconds=");
        // Produces text such as "TvEpisodeWatch(watched=true, completed=false,
        // progressSeconds=30)".
        return HashCombiner.appendClosing(sb, this.progressSeconds, ")");
    }
}
