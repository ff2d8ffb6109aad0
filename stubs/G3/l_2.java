// Stands in for kotlin.jvm.functions.Function1 under its R8 name; extends the real interface.
package G3;

public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
