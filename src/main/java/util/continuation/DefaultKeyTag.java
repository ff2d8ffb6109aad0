/*
 * Stateless shared singleton implementing t3.g_2.b_2, with no members of its own.
 */
package util.continuation;

public final class DefaultKeyTag implements t3.g_2.b_2 {
    public static final DefaultKeyTag INSTANCE;

    static {
        INSTANCE = new DefaultKeyTag();
    }
}
