/*
 * Ties an event channel and a buffer to a coroutine scope. Construction also hooks a handler onto
 * the scope's Job, when one exists.
 */
package app.coroutines;

import buffers.Buffer;

import channels.Channel;
import channels.Channels;

import events.Source;

import jobs.CoroutineScope;
import jobs.Job;
import jobs.JobKey;

import app.player.SwitchLambda;

public final class ComponentHolder {
    public final CoroutineScope coroutineScope;

    public final Listener eventSource;

    public final Channel eventChannel;

    public final Buffer eventBuffer;

    public ComponentHolder(CoroutineScope coroutineScope, Source source1, Listener eventSource) {
        this.coroutineScope = coroutineScope;
        this.eventSource = eventSource;
        // The capacity argument here is Integer.MAX_VALUE.
        this.eventChannel = Channels.create(2147483647, 6, null);
        this.eventBuffer = new Buffer(29);
        Job job = (Job)coroutineScope.getCoroutineContext().get(JobKey.INSTANCE);
        // A scope whose context has no Job gets no completion handler. source1 is not stored; it
        // reaches only that handler, together with this holder.
        if (job != null) {
            job.invokeOnCompletion(new SwitchLambda(source1, this, 4));
        }
    }
}
