/*
 * Dimension marker with no value, exposed through a shared instance that prints as
 * "Dimension.Undefined".
 */
package app.layout;

import app.util.QualityUtils;

public final class UndefinedDimension extends QualityUtils {

    public static final UndefinedDimension instance = new UndefinedDimension();

    public final String toString() {
        return "Dimension.Undefined";
    }
}
