/*
 * Builds one main-thread Handler when the companion is first loaded. On API 28 and above it
 * reflectively calls Handler.createAsync. Below that it tries the hidden (Looper, Callback,
 * Boolean) constructor and falls back to a plain Handler. If any other failure occurs, mainHandler
 * stays null.
 */
package app.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainHandlerFactory {

    companion object {
        const val NONE = 0x0

        @Volatile
        private var choreographer: Choreographer? = null

        /**
         * runCatching turns reflection errors other than NoSuchMethodException into null instead
         * of failing class initialization.
         */
        val mainHandler: MainHandler? = runCatching {
            MainHandler(
                createHandler(Looper.getMainLooper())
            )
        }.getOrNull()

        fun createHandler(looper: Looper): Handler =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else { // Pre-v28
                // The true flag requests asynchronous messages; when that constructor is absent,
                // an ordinary synchronous Handler is used instead.
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    ).newInstance(looper, null, true)
                } catch (_: NoSuchMethodException) {
                    Handler(looper)
                }
            }

    }
}
