// Stands in for media3's androidx.media3.ui.SubtitleView: keeps the caption style settings it is
// given (it draws nothing).
package androidx.media3.ui;

import android.content.Context;
import android.view.View;

public final class SubtitleView extends View {
    public boolean applyEmbeddedStyles = true;
    public boolean applyEmbeddedFontSizes = true;
    public CaptionStyleCompat style;

    public SubtitleView(Context context) {
        super(context);
    }

    public void setApplyEmbeddedStyles(boolean apply) {
        this.applyEmbeddedStyles = apply;
    }

    public void setApplyEmbeddedFontSizes(boolean apply) {
        this.applyEmbeddedFontSizes = apply;
    }

    public void setStyle(CaptionStyleCompat style) {
        this.style = style;
    }
}
