// Stands in for kotlin.Function (common supertype of the function interfaces) under its R8 name.
package o3;

public interface r_2<R> extends kotlin.Function<R> {
}
