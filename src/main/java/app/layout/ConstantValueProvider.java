/*
 * A size resolver that ignores its context and always yields the shared TargetSize.INSTANCE, so
 * any two instances compare equal and share that object's hash code.
 */
package app.layout;

import imaging.ResolverContext;

public final class ConstantValueProvider implements SizeResolver {
    public ConstantValueProvider() {
        super();
        TargetSize size = TargetSize.INSTANCE;
    }

    @Override
    public final Object resolve(ResolverContext resolverContext) {
        return TargetSize.INSTANCE;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Equality depends only on the class, because both sides of the inner comparison are the
        // same shared instance.
        return object instanceof ConstantValueProvider ? TargetSize.INSTANCE.equals(TargetSize.INSTANCE) : false;
    }

    @Override
    public final int hashCode() {
        return TargetSize.INSTANCE.hashCode();
    }
}
