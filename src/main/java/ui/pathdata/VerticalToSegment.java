/*
 * Immutable path segment holding one y coordinate; equality and hash depend on that value alone,
 * so segments with the same y are interchangeable as map or set keys.
 */
package ui.pathdata;

import ui.pathdata.A_2;

public final class VerticalToSegment extends A_2 {
    public final float y;

    public VerticalToSegment(float y) {
        super(3);
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalToSegment)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode below.
        return Float.compare(this.y, ((VerticalToSegment)(obj)).y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y);
    }

    @Override
    public final String toString() {
        return b0.e_2.q(new StringBuilder("VerticalTo(y="), this.y, ')');
    }
}
