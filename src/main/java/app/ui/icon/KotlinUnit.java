/*
 * A single shared instance that the liveplayer callbacks return when they have no result.
 */
package app.ui.icon;

public final class KotlinUnit {
    public static final KotlinUnit INSTANCE = new KotlinUnit();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
