/*
 * Callback that hands the captured item to callback, either whole or as its name, depending on
 * kind.
 */
package app.liveplayer;

import functions.Clock;
import kotlin.jvm.functions.Function1;
import app.channels.ChannelInfo;

import app.ui.icon.KotlinUnit;

public final class TextAction implements Clock {
    public final int kind;
    public final Function1 callback;
    public final ChannelInfo item;

    public TextAction(Function1 callback, ChannelInfo item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    public Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 passes the ChannelInfo itself; any other kind passes only the item.name
                // string.
                callback.invoke(item);
                return KotlinUnit.INSTANCE;
            default:
                String name = item.getName();
                callback.invoke(name);
                return KotlinUnit.INSTANCE;
        }
    }
}
