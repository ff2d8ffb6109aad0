/*
 * Wraps a fixed pool of four worker threads, built with NamedThreadFactory, together with a lock
 * object.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import holders.HolderBase;

public final class ThreadPoolHolder extends HolderBase {
	public final ExecutorService executor;
	public final Object lock;

	public ThreadPoolHolder() {
		super();
		this.lock = new Object();
		// With all four threads busy, extra tasks wait in the pool's queue until one frees up.
		this.executor = Executors.newFixedThreadPool(4, new NamedThreadFactory());
	}
}
