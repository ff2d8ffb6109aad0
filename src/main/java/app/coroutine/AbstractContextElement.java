/*
 * Base for context elements that carry their own key. Lookup, removal and combination are handed
 * to ContextHelpers. fold treats the element as a single entry and applies the operation once,
 * with the initial value and this. Subclasses only supply the key through the constructor.
 */
package app.coroutine;

import app.functions.Function2;

public abstract class AbstractContextElement implements TrackChange.SpeedChange {

    public final TrackChange.SubtitleChange key;

    public AbstractContextElement(TrackChange.SubtitleChange key) {
        this.key = key;
    }

    @Override
    public TrackChange minusKey(TrackChange.SubtitleChange key) {
        return ContextHelpers.minusKey(this, key);
    }

    @Override
    public TrackChange.SpeedChange get(TrackChange.SubtitleChange key) {
        return ContextHelpers.get(this, key);
    }

    @Override
    public final TrackChange plus(TrackChange context) {
        return ContextHelpers.plus(this, context);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final TrackChange.SubtitleChange getKey() {
        return key;
    }
}
