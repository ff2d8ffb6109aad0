// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons under a readable name: the real
// suspension marker.
package intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendState {
    public static final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private SuspendState() {
    }
}
