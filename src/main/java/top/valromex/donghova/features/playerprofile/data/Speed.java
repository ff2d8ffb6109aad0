/*
 * PlayerSetting holding a float value, compared through Float.compare and hashed with
 * Float.hashCode so the two agree.
 */
package top.valromex.donghova.features.playerprofile.data;

public final class Speed extends PlayerSetting {
    public final float value;

    public Speed(float value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        // Float.compare makes NaN equal to NaN and keeps 0.0f and -0.0f unequal, which matches
        // Float.hashCode.
        return this == obj || ((obj instanceof Speed) && Float.compare(this.value, ((Speed) obj).value) == 0);
    }

    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    public final String toString() {
        return "Speed(value=" + this.value + ")";
    }
}
