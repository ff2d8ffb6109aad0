// Stands in for kotlin.jvm.internal.Lambda under its R8 name; subclasses the real class.
package kotlin.jvm.internal;

public abstract class t_2 extends Lambda<Object> {
    public t_2(int arity) {
        super(arity);
    }
}
