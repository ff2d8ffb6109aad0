// Stands in for kotlin.Unit under the readable name results.UnitValue: the one value, value.
package results;

public final class UnitValue {
    public static final UnitValue value = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
