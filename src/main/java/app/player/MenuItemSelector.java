/*
 * Maps a fixed menu position to a MenuItemKind and hands it to the onSelected callback on each
 * invocation, returning unit.
 */
package app.player;

import base.UnitValue;

public final class MenuItemSelector implements functions.Callback {

    public final int index;
    public final functions.Callback2 onSelected;

    public MenuItemSelector(int index, functions.Callback2 onSelected) {
        this.index = index;
        this.onSelected = onSelected;
    }

    public final Object invoke() {
        MenuItemKind kind;
        // Positions 0 to 3 map to Subtitles, Quality, Speed and Episodes. Any other index,
        // including negatives or 4 and above, falls through to Party.
        switch (index) {
            case 0:
                kind = MenuItemKind.Subtitles;
                onSelected.invoke(kind);
                break;
            case 1:
                kind = MenuItemKind.Quality;
                onSelected.invoke(kind);
                break;
            case 2:
                kind = MenuItemKind.Speed;
                onSelected.invoke(kind);
                break;
            case 3:
                kind = MenuItemKind.Episodes;
                onSelected.invoke(kind);
                break;
            default:
                kind = MenuItemKind.Party;
                onSelected.invoke(kind);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
