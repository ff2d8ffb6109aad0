/*
 * Provides one lazily created ServiceHolder per process, and that holder owns its own
 * ThreadPoolHolder of workers.
 */
package app.core;

import androidx.media3.exoplayer.dash.offline.a_2;

import holders.HolderBase;

public final class ServiceHolder extends HolderBase {
	public static volatile ServiceHolder instance;
	public static final a_2 lockFactory;
	public final ThreadPoolHolder workers;

	static {
		lockFactory = new a_2(1);
	}

	public ServiceHolder() {
		this.workers = new ThreadPoolHolder();
	}

	public static ServiceHolder getInstance() {
		// The unlocked check avoids locking after creation, the locked recheck stops two racing
		// threads from both constructing, and volatile on instance lets other threads see the
		// finished object.
		if(ServiceHolder.instance == null) {
			Class lock = ServiceHolder.class;
			synchronized(lock) {
				if(ServiceHolder.instance == null) {
					ServiceHolder.instance = new ServiceHolder();
				}
			}
		}
		return ServiceHolder.instance;
	}
}
