/*
 * Immutable color value made of a label and red, green and blue integers, with equality, hashing
 * and text output all covering those four fields.
 */
package top.valromex.donghova.features.player.data;

import B.a0_2;

public final class Swatch {
    public final String label;
    public final int red;
    public final int green;
    public final int blue;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Swatch) {
            Swatch swatch = (Swatch) obj;
            // label must be non-null, since both equals and hashCode call methods on it; the
            // channels compare as plain ints.
            return this.label.equals(swatch.label) && this.red == swatch.red && this.green == swatch.green && this.blue == swatch.blue;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.blue) + b0.e_2.C(this.green, b0.e_2.C(this.red, this.label.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Swatch(label=");
        sb.append(this.label);
        sb.append(", r=");
        sb.append(this.red);
        sb.append(", g=");
        sb.append(this.green);
        sb.append(", b=");
        return a0_2.m(sb, this.blue, ")");
    }

    /**
     * The constructor takes red, green, blue and then label, unlike the field order, and stores
     * the channels without any range check.
     */
    public Swatch(int red, int green, int blue, String label) {
        this.label = label;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
