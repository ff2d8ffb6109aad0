/*
 * Holds five shape values, each initialized from x_2, and compares, hashes and prints instances by
 * those five fields.
 */
package app.ui.content

class Shapes {
    @JvmField
    val extraSmall: A.e_2 = x_2.a

    @JvmField
    val small: A.e_2 = x_2.b

    @JvmField
    val medium: A.e_2 = x_2.c

    @JvmField
    val large: A.e_2 = x_2.d

    @JvmField
    val extraLarge: A.e_2 = x_2.e

    /**
     * Checks the same five fields that hashCode combines, so equal instances always produce equal
     * hash codes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shapes) return false
        if (extraSmall != other.extraSmall) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false
        if (extraLarge != other.extraLarge) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the five hashes as ((((h1*31+h2)*31+h3)*31+h4)*31+h5) with Int wraparound;
        // hashes 1 through 5 give 986115.
        var result = extraSmall.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + extraLarge.hashCode()
        return result
    }

    override fun toString(): String {
        return "Shapes(extraSmall=$extraSmall, small=$small, medium=$medium, large=$large, extraLarge=$extraLarge)"
    }
}
