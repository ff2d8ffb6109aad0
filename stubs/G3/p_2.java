// Stands in for kotlin.jvm.functions.Function2 under its R8 name; extends the real interface.
package G3;

public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
