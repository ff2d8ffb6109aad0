/*
 * Builds a drag shadow by running a drawing callback against the platform canvas. onDrawShadow
 * puts the stored density, a left-to-right direction, a wrapper around the given canvas and the
 * stored size into a new scope's draw state. It then runs the callback and restores the earlier
 * values. onProvideShadowMetrics sizes the shadow from the same packed size and places the touch
 * point at its centre.
 */
package app.dragdrop;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import drawing.CanvasDefaults;
import drawing.DrawCanvas;
import drawing.WrappedCanvas;

import functions.Callback2;

import geometry.SizeMath;

import paint.CanvasScope;
import paint.DrawState;

import units.DensityScale;
import units.PixelDensity;
import units.WritingDirection;

public final class DrawingDragShadowBuilder extends View.DragShadowBuilder {
    public final PixelDensity density;
    /**
     * Packed width and height, read back through SizeMath.width and SizeMath.height.
     */
    public final long drawSizePx;
    public final Callback2 onDrawWithContent;

    public DrawingDragShadowBuilder(PixelDensity density, long drawSizePx, Callback2 onDrawWithContent) {
        this.density = density;
        this.drawSizePx = drawSizePx;
        this.onDrawWithContent = onDrawWithContent;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onDrawShadow(Canvas canvas) {
        CanvasScope canvasScope = new CanvasScope();
        WritingDirection direction = WritingDirection.Ltr;
        Canvas emptyCanvas = CanvasDefaults.placeholder;
        WrappedCanvas wrappedCanvas = new WrappedCanvas();
        // The callback draws through this wrapper, so it must point at the canvas Android supplied
        // before the callback runs.
        wrappedCanvas.canvas = canvas;
        DrawState drawState = canvasScope.state;
        // The earlier values are saved so they can be put back once the callback finishes.
        DensityScale previousDensity = drawState.density;
        WritingDirection previousDirection = drawState.direction;
        DrawCanvas previousCanvas = drawState.canvas;
        long previousSize = drawState.size;
        drawState.density = this.density;
        drawState.direction = direction;
        drawState.canvas = wrappedCanvas;
        drawState.size = this.drawSizePx;
        // Save and restore on the wrapper bracket the callback, keeping them paired around
        // everything it draws.
        wrappedCanvas.save();
        this.onDrawWithContent.invoke(canvasScope);
        wrappedCanvas.restore();
        // Undoes the four assignments above in the same field order, returning the scope's state
        // to what it held before this call.
        drawState.density = previousDensity;
        drawState.direction = previousDirection;
        drawState.canvas = previousCanvas;
        drawState.size = previousSize;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onProvideShadowMetrics(Point shadowSize, Point touchPoint) {
        // Each dimension is divided by the density's scale and then rounded to pixels; for
        // example, a width of 200 at scale 2 gives 100 before rounding.
        int widthPx = this.density.roundToPixels(SizeMath.width(this.drawSizePx) / this.density.getDensity());
        PixelDensity density = this.density;
        shadowSize.set(widthPx, density.roundToPixels(SizeMath.height(this.drawSizePx) / density.getDensity()));
        // Integer halving puts the touch point at the centre, so a 101 by 50 shadow gets (50, 25).
        Point center = new Point(shadowSize.x / 2, shadowSize.y / 2);
        touchPoint.set(center.x, center.y);
    }
}
