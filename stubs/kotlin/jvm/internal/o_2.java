// Stands in for kotlin.jvm.internal.FunctionReferenceImpl under its R8 name: the bound-reference
// constructor, taking its arguments in the order the decompiled subclass (app.nav.FunctionAdapter)
// passes them, hands on to the real one.
package kotlin.jvm.internal;

public class o_2 extends FunctionReferenceImpl {
    public o_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
