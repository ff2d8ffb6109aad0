/*
 * Runs one queued call on a worker thread and reports its outcome to responseCallback, then hands
 * this runnable to call.e.e.l whether the attempt succeeded or failed. The thread is renamed after
 * the call's host string for the duration and restored afterwards.
 */
package app.network.dispatch;

import d4.F_2;
import d4.e_2;
import d4.u_2;

import app.network.dispatch.j_2;

import m4.m_2;

import app.ui.icon.k_2;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncCallRunnable implements Runnable {
	public final j_2 call;
	public volatile AtomicInteger callsPerHost;
	public final e_2 responseCallback;

	public AsyncCallRunnable(j_2 call, e_2 responseCallback) {
		super();
		this.call = call;
		this.responseCallback = responseCallback;
		this.callsPerHost = new AtomicInteger(0);
	}

	@Override
	public final void run() {
		String threadName = "OkHttp ".concat(((u_2) this.call.f.c).h());
		Thread thread = Thread.currentThread();
		String oldName = thread.getName();
		thread.setName(threadName);
		try {
			this.call.j.i();
			boolean signalledCallback = false;
			try {
				F_2 response = this.call.g();
				// Set before s runs, so an exception thrown by the callback itself is logged or
				// rethrown rather than reported through q as a failed call.
				signalledCallback = true;
				this.responseCallback.s(this.call, response);
			}
			catch(Throwable throwable) {
				if(throwable instanceof IOException) {
					IOException ioException = (IOException) throwable;
					if(signalledCallback) {
						String message = "Callback failure for " + j_2.a(this.call);
						m_2.i(message, ioException, 4);
					}
					else {
						this.responseCallback.q(this.call, ioException);
					}
				}
				else {
					this.call.cancel();
					if(!signalledCallback) {
						IOException canceled = new IOException(("canceled due to " + throwable));
						k_2.f(canceled, throwable);
						this.responseCallback.q(this.call, canceled);
					}
					throw rethrow(throwable);
				}
			}
			finally {
				// Runs on every exit from the attempt, so the finish notification is never skipped
				// once g has been entered.
				this.call.e.e.l(this);
			}
		}
		finally {
			// Restores the earlier name even when an error propagates, so a reused thread does not
			// keep this call's name.
			thread.setName(oldName);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
