/*
 * Holds a scheduler and an int key, and when a() runs, removes that key by value from the
 * scheduler's fetchedIds.
 */
package app.player.episodes;

public final class EpisodeWatchRemover implements J.Z_2 {
    public final PrefetchScheduler scheduler;
    public final int episodeKey;

    public EpisodeWatchRemover(PrefetchScheduler prefetchScheduler, int key) {
        this.scheduler = prefetchScheduler;
        this.episodeKey = key;
    }

    @Override
    public final void a() {
        // Boxed so the key is removed as a value, not as an index.
        Integer key = this.episodeKey;
        this.scheduler.fetchedIds.remove(key);
    }
}
