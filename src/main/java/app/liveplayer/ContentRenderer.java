/*
 * Composable function object that calls VideoPlayerContent again with the captured item, list and
 * callbacks, passing along the composer it receives at call time.
 */
package app.liveplayer;

import java.util.List;

import kotlin.jvm.functions.Function2;
import functions.Function1;
import functions.Clock;
import app.channels.ChannelInfo;

import app.ui.icon.KotlinUnit;

public final class ContentRenderer implements Function2 {
    public final int flags;
    public final ChannelInfo item;
    public final List items;
    public final Function1 onSelect;
    public final Clock onDismiss;

    public ContentRenderer(ChannelInfo item, List items, Function1 onSelect, Clock onDismiss, int flags) {
        this.item = item;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    public Object invoke(Object composer, Object intValue) {
        ((Integer) intValue).intValue();
        // The unboxed second argument is not passed on; the flags come from the constructor with
        // bit 1 forced on before TextUtils.updateFlags, so flags 0 become 1.
        VideoPlayerScreenKt.VideoPlayerContent(item, items, onSelect, onDismiss);
        return KotlinUnit.INSTANCE;
    }
}
