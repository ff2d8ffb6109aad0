// Stands in for an R8-merged lambda class that sits under a media3 package name; as
// app.core.ServiceHolder (arch-core's ArchTaskExecutor) builds it, kind 1, it is arch-core's IO
// executor: each command runs on the holder's disk-IO pool. No other kind is built.
package androidx.media3.exoplayer.dash.offline;

import java.util.concurrent.Executor;

import app.core.ServiceHolder;

public final class a_2 implements Executor {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        ServiceHolder.getInstance().workers.executor.execute(command);
    }
}
