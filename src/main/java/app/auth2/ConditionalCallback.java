package app.auth2;

import app.auth.SessionInfo;

import o3.e0_2;

/**
 * Callback that invokes an action with the item's id unless the AuthErrorState is loading.
 */
public final class ConditionalCallback implements G3.a_2 {
    public final G3.l_2 callback;
    public final SessionInfo item;
    public final AuthErrorState state;

    public ConditionalCallback(AuthErrorState state, G3.l_2 callback, SessionInfo item) {
        this.state = state;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // While isLoading is true the call is dropped, not queued. A later invoke is needed once
        // loading ends.
        if (!this.state.isLoading) {
            // The id is read when invoke runs, not when the callback is built.
            String id = this.item.id;
            this.callback.invoke(id);
        }
        return e0_2.a;
    }
}
