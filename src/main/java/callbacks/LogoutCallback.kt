package callbacks

import app.auth.CompletionHolder

/** Called by the token interceptor when the session is lost: signals [bridge]. */
class LogoutCallback(val kind: Int, val bridge: CompletionHolder) : () -> Unit {
    override fun invoke() {
        bridge.deferred.complete(Unit)
    }
}
