/*
 * Makes the worker threads of ThreadPoolHolder, each named with a running number so they can be
 * told apart.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
	private final AtomicInteger count = new AtomicInteger(0);

	@Override
	public Thread newThread(Runnable runnable) {
		Thread thread = new Thread(runnable);
		thread.setName("disk_io_" + count.getAndIncrement());
		return thread;
	}
}
