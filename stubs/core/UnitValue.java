// Stands in for kotlin.Unit under the renamed name core.UnitValue: the one value, INSTANCE.
package core;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
