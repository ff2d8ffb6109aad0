/*
 * Bundles a scope, a listener, a channel from U3.m_2.a with Integer.MAX_VALUE as its first
 * argument, and a buffer. It also registers a handler built from onComplete and this holder on the
 * scope's job.
 */
package util.continuation;

import S3.F_2;
import S3.t0_2;
import S3.u0_2;

import util.continuation.L_2;

public final class ChannelHolder {
    public final F_2 scope;
    public final B.i0_2 buffer;
    public final U3.e_2 channel;
    public final L_2 listener;

    public ChannelHolder(F_2 scope, A0.t_2 onComplete, L_2 listener) {
        this.scope = scope;
        this.listener = listener;
        this.channel = U3.m_2.a(Integer.MAX_VALUE, 6, null);
        this.buffer = new B.i0_2(28);
        // tie the holder to the scope's job completion
        u0_2 job = (u0_2)scope.getCoroutineContext().U(t0_2.e);
        // A scope whose context has no job gets no handler, so onComplete is never attached.
        if(job != null) {
            job.k(new B.J_2(onComplete, this, 25));
        }
    }
}
