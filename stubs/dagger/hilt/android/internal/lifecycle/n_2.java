// Stands in for the R8-renamed Hilt view-model lifecycle (RetainedLifecycleImpl) held by the
// view-model component builder; nothing calls into it.
package dagger.hilt.android.internal.lifecycle;

public final class n_2 {
}
