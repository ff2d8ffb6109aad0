/*
 * Undo action chosen by an integer kind. On dispose, it casts target and listener to the types
 * that kind expects and reverses a registration, for example by removing a player listener, a
 * listener from a holder or a key from a registry. Kind 9 instead adds the value to a bucket. Any
 * kind outside 0 to 10 walks the back stack held in a list state and dispatches each entry to the
 * listener's channel. The casts are unchecked, so pairing a kind with the wrong objects fails with
 * a ClassCastException only when dispose runs.
 */
package app.media.ui;

import runtime.Disposable;
import runtime.ListState;

import androidx.lifecycle.S_2;
import androidx.media3.exoplayer.ExoPlayer;

import app.player.MediaListener;
import app.player.SubtitleTrackListener;
import app.player.VideoListener;

import lists.Listener;
import lists.ListenerHolder;
import lists.Registry;
import lists.Selection;
import lists.SelectionKey;
import lists.SelectionState;

import buckets.Bucket;

import stack.NavBackStackEntry;

import events.Event;
import events.EventSource;

import java.util.Iterator;
import java.util.List;

/**
 * A disposable whose action depends on {@code kind}: most kinds remove a listener or entry from
 * the target, kind 9 adds the value to a bucket and the last kind dispatches every stack entry.
 */
public final class ListenerRemover implements Disposable {
    public final int kind;
    public final Object target;
    public final Object listener;

    public ListenerRemover(Object target, Object listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((ExoPlayer) this.target).removeListener((PlayerEventListener) this.listener);
                break;
            case 1:
                S_2 owner = (S_2) this.target;
                androidx.activity.h_2 callback = (androidx.activity.h_2) this.listener;
                owner.l(callback);
                break;
            case 2:
                ((ExoPlayer) this.target).removeListener((MediaListener) this.listener);
                break;
            case 3:
                ((ExoPlayer) this.target).removeListener((VideoListener) this.listener);
                break;
            case 4:
                ((ExoPlayer) this.target).removeListener((SubtitleTrackListener) this.listener);
                break;
            case 5:
                ((ListenerHolder) this.target).listeners.remove((Listener) this.listener);
                break;
            case 6:
                ((Registry) this.target).items.remove((Registry) this.listener);
                break;
            case 7:
                Registry registry = (Registry) this.target;
                SelectionState selectionState = (SelectionState) this.listener;
                // getClass here only forces a null check on registry before it is used.
                registry.getClass();
                Selection selection = (Selection) selectionState.selection.getValue();
                // A selection state that holds no selection leaves the registry untouched;
                // otherwise only the selected key is removed, so a selection with key K removes K
                // from keys.
                if (selection != null) {
                    SelectionKey key = selection.key;
                    registry.keys.remove(key);
                }
                break;
            case 8:
                ((Registry) this.target).keys.remove((SelectionKey) this.listener);
                break;
            case 9:
                ((Bucket) this.target).items.add(this.listener);
                break;
            case 10:
                ((NavBackStackEntry) this.target).registry.remove((Event) this.listener);
                break;
            default:
                // Reads the current list once and dispatches each entry in list order; an empty
                // back stack dispatches nothing.
                Iterator iterator = ((List<NavBackStackEntry>) ((ListState) this.target).getValue()).iterator();
                while (iterator.hasNext()) {
                    NavBackStackEntry navBackStackEntry = (NavBackStackEntry) iterator.next();
                    ((EventSource) this.listener).channel().dispatch(navBackStackEntry);
                }
                break;
        }
    }
}
