/*
 * PlayerSetting wrapping one boolean, compared and hashed by that value alone, so two
 * AutoNext(true) instances are equal.
 */
package top.valromex.donghova.features.playerprofile.data;

public final class AutoNext extends PlayerSetting {
    public final boolean value;

    public AutoNext(boolean value) {
        this.value = value;
    }

    public final boolean getEnabled() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        // Only another AutoNext with the same flag is equal; other PlayerSetting kinds never are.
        return this == obj || ((obj instanceof AutoNext) && this.value == ((AutoNext) obj).value);
    }

    public final int hashCode() {
        return Boolean.hashCode(this.value);
    }

    public final String toString() {
        return "AutoNext(value=" + this.value + ")";
    }
}
