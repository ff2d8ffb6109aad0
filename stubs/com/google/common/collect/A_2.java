// Stands in for the R8-renamed Guava CollectPreconditions (package-private in Guava).
package com.google.common.collect;

import com.google.common.base.Preconditions;

public final class A_2 {
    private A_2() {
    }

    /** checkNonnegative(value, name) */
    public static int c(int value, String name) {
        Preconditions.checkArgument(value >= 0, "%s cannot be negative but was: %s", name, value);
        return value;
    }
}
