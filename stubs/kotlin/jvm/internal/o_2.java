// Stands in for kotlin.jvm.internal.FunctionReferenceImpl under its R8 name; subclasses the real class.
package kotlin.jvm.internal;

public class o_2 extends FunctionReferenceImpl {
    public o_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /** The bound form, in the argument order the callers use. */
    public o_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
