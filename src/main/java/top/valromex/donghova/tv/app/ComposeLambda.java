/*
 * Implements two Compose content lambdas in one class: invoke takes a composer and a changed-flags
 * number, and index picks the body. When the low two flag bits equal 2 and the composer reports it
 * is skipping, the group is skipped; otherwise the body is composed, and the Kotlin unit singleton
 * is returned either way.
 */
package top.valromex.donghova.tv.app;

import app.ui.icon.KotlinUnit;

public final class ComposeLambda implements functions.BinaryFunction {
    public static final ComposeLambda contentLambda = new ComposeLambda(0);
    public static final ComposeLambda previewLambda = new ComposeLambda(1);
    public final int index;

    public ComposeLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        switch (this.index) {
            case 0:
                runtime.ComposeHost composer = (runtime.ComposeHost) obj;
                // Example: flags 2 with a skipping composer skip the group; flags 3 gives 3 & 3 =
                // 3, not 2, so content is composed even while skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    common.Helpers.content(null, composer, 0);
                } else {
                    composer.skipGroup();
                }
                return kotlinUnit;
            // Every index other than 0, including 1, lands here.
            default:
                runtime.ComposeHost composer2 = (runtime.ComposeHost) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    composables.ComposableBlock lambda = ComposableLambdas.firstLambda;
                    screen.Screen.content(composer2, 6);
                } else {
                    composer2.skipGroup();
                }
                return kotlinUnit;
        }
    }
}
