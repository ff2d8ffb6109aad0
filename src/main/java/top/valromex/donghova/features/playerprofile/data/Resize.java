/*
 * PlayerSetting holding an int mode, compared and hashed by that int alone.
 */
package top.valromex.donghova.features.playerprofile.data;

public final class Resize extends PlayerSetting {
    public final int value;

    public Resize(int mode) {
        this.value = mode;
    }

    public final int getMode() {
        return this.value;
    }

    public final String toString() {
        // The text starts with Resize(mode= even though the field is named value.
        return B.a0_2.m(new StringBuilder("Resize(mode="), this.value, ")");
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof Resize) && this.value == ((Resize) obj).value);
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }
}
