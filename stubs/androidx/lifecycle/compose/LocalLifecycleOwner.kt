// Stands in for lifecycle-runtime-compose's LocalLifecycleOwner: the activity the composition runs
// in, which is the lifecycle owner.
package androidx.lifecycle.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner

object LocalLifecycleOwner {
    val current: LifecycleOwner
        @Composable get() = LocalContext.current as LifecycleOwner
}
