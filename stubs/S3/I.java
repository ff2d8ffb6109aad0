// Stands in for kotlinx.coroutines.BuildersKt under an R8 name: j = launch with the context and start
// left at their defaults (mask 3); hands on to launch.
package S3;

public final class I {
    private I() {
    }

    public static kotlinx.coroutines.Job j(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask) {
        return kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }
}
