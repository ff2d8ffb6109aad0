/*
 * Two shared function instances, picked by kind, take a composer and a change mask and return the
 * unit value; each either skips or emits content. Kind 0 emits through m0.c_2.e, any other kind
 * through TextStyles.IconRow, and TvAppLambdas wraps both instances.
 */
package top.valromex.donghova.tv.app;

import o3.e0_2;

public final class TvAppComposables implements G3.p_2 {

    public static final TvAppComposables appLambda = new TvAppComposables(0);

    public static final TvAppComposables tvLambda = new TvAppComposables(1);
    public final int kind;

    public TvAppComposables(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        // Both branches return this same unit object, whichever path runs.
        e0_2 unit = e0_2.a;
        switch (kind) {
            case 0:
                {
                    J.t_2 composer = (J.t_2) composerArg;
                    // Skip when nothing changed and the composer allows skipping.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.s()) {
                        composer.w();
                    } else {
                        m0.c_2.e(null, composer, 0);
                    }
                    return unit;
                }
            default:
                {
                    J.t_2 composer = (J.t_2) composerArg;
                    // Same test as kind 0: mask 6 gives 6 & 3 = 2, so a skippable composer skips;
                    // mask 7 gives 3 and always emits.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.s()) {
                        composer.w();
                    } else {
                        final R.c_2 content = TvAppLambdas.appContentLambda;
                        app.theme.TextStyles.IconRow(composer, 6);
                    }
                    return unit;
                }
        }
    }
}
