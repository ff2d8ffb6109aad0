/*
 * Flow collector that turns each emitted LoadResult into a new TvLiveState on the owner's state
 * flow. It retries with compare-and-set so that concurrent updates are not lost.
 */
package app.liveplayer;

import data.LoadResult;
import flow.FlowCollector;
import flow.MutableUiStateFlow;

import java.util.List;

import kotlin.collections.u_2;
import kotlin.coroutines.Continuation;

import app.ui.icon.KotlinUnit;

public final class StateCollector implements FlowCollector {
    public final TvLiveViewModel owner;
    public final boolean clearOnEmpty;

    public StateCollector(TvLiveViewModel owner, boolean clearOnEmpty) {
        this.owner = owner;
        this.clearOnEmpty = clearOnEmpty;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        List streams = (List) ((LoadResult) value).items;
        // A null item list is replaced by u_2.e before use.
        if (streams == null) streams = u_2.e;
        MutableUiStateFlow flow = owner.state;
        boolean clear = clearOnEmpty;
        TvLiveState newState;
        Object newValue;
        do {
            TvLiveState current = (TvLiveState) (newValue = flow.getValue());
            current.getClass();
            // A non-empty list clears the error. An empty one keeps the current error and sets the
            // second value only when clearOnEmpty is set and owner.loaded is false. Example: an
            // empty list, clearOnEmpty true and loaded false give true.
            newState = new TvLiveState(
                    streams,
                    streams.isEmpty() && clear && !owner.loaded,
                    streams.isEmpty() ? current.error : null);
        } while (!flow.compareAndSet(newValue, newState));
        return KotlinUnit.INSTANCE;
    }
}
