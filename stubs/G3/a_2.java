// Stands in for kotlin.jvm.functions.Function0 under its R8 name; extends the real interface.
package G3;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
