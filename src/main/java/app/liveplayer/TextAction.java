/*
 * Callback that hands the captured item to callback, either whole or as its name, depending on
 * kind.
 */
package app.liveplayer;

import functions.Clock;
import functions.Function1;
import model.StreamItem;

import app.ui.icon.KotlinUnit;

public final class TextAction implements Clock {
    public final int kind;
    public final Function1 callback;
    public final StreamItem item;

    public TextAction(Function1 callback, StreamItem item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    public Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 passes the StreamItem itself; any other kind passes only the item.name
                // string.
                callback.invoke(item);
                return KotlinUnit.INSTANCE;
            default:
                String name = item.name;
                callback.invoke(name);
                return KotlinUnit.INSTANCE;
        }
    }
}
