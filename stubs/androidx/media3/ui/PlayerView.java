// Stands in for media3's androidx.media3.ui.PlayerView: a view holding the player it shows, its
// controller/buffering/resize settings and a SubtitleView; no video surface. It prints as its
// resize mode and whether it keeps the screen on.
package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    private Player player;
    private boolean useController = true;
    private int showBuffering;
    private int resizeMode;
    private final SubtitleView subtitleView;

    public PlayerView(Context context) {
        super(context);
        subtitleView = new SubtitleView(context);
        addView(subtitleView);
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public boolean getUseController() {
        return useController;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setShowBuffering(int showBuffering) {
        this.showBuffering = showBuffering;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }

    @Override
    public String toString() {
        return "PlayerView resizeMode=" + resizeMode + (getKeepScreenOn() ? " keepScreenOn" : "");
    }
}
