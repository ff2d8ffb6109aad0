/*
 * Packs three kinds of callback into one class, chosen by type: a key handler, a call canceller
 * and a popup-state listener that passes a content item on while the popup is shown. The first and
 * second constructor values are cast to the shape each role needs, so a mismatched pair fails with
 * a ClassCastException when invoked. As an OkHttp Callback it resumes the continuation held in
 * second with the response, or with the IO failure.
 */
package app.player

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import app.content.ContentItem
import app.input.ConfigUtils
import app.popup.PopupState
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class EventHandler(
    private val first: Any,
    private val second: Any,
    private val type: Int,
) : (Any) -> Any, Callback {
    // The type selects the role: 0 key handler, 1 call cancellation, otherwise state listener.
    override fun invoke(p1: Any): Any = when (type) {
        0 -> {
            val event = p1 as KeyEvent
            // Only key-down events are matched; key-up and other event types return false.
            if (event.type == KeyEventType.KeyDown) {
                val key = ConfigUtils.keyId(event.nativeKeyEvent.keyCode)
                @Suppress("UNCHECKED_CAST")
                val callback = first as (Boolean) -> Unit
                when (key) {
                    // Keys f and e call the same boolean callback with true and false
                    // respectively; any of the matched keys returns true.
                    Key.f -> {
                        callback(true)
                        true
                    }
                    Key.e -> {
                        callback(false)
                        true
                    }
                    Key.g, Key.i, Key.m -> {
                        @Suppress("UNCHECKED_CAST")
                        (second as () -> Unit)()
                        true
                    }
                    else -> false
                }
            } else {
                false
            }
        }

        1 -> Unit.also {
            // Any exception from cancel is dropped by runCatching, and the result is Unit either
            // way.
            runCatching { (first as Call).cancel() }
        }

        else -> Unit.also {
            if ((p1 as PopupState).isShown()) {
                @Suppress("UNCHECKED_CAST")
                (first as (ContentItem) -> Unit)(second as ContentItem)
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure on a call that was already cancelled does not resume the continuation.
        if (!call.isCanceled()) {
            @Suppress("UNCHECKED_CAST")
            (second as CancellableContinuation<Response>).resumeWithException(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // The continuation is resumed with the response whether or not the call was cancelled.
        @Suppress("UNCHECKED_CAST")
        (second as CancellableContinuation<Response>).resume(response)
    }
}
