/*
 * Draws a fixed label through L1.Q_2.b with the m style of the T_2.a typography read from the
 * composer. Variant 0 and every other variant differ only in the string and the N_2.i values (36,
 * 14 versus 36, 12). The two shared instances cover both branches.
 */
package app.auth2;

import L1.S_2;
import L1.T_2;

import androidx.compose.foundation.layout.N_2;
import androidx.compose.ui.text.Q_2;

import o3.e0_2;

/**
 * Composable function showing text preview with different variants.
 */
public final class TextPreviewComposable implements G3.p_2 {
    /**
     * Shared instances that ComposableConstants wraps in R.c_2; any variant other than 0 behaves
     * like secondVariant.
     */
    public static final TextPreviewComposable firstVariant = new TextPreviewComposable(0);
    public static final TextPreviewComposable secondVariant = new TextPreviewComposable(1);
    public final int variant;

    public TextPreviewComposable(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.variant) {
            case 0:
                // Variant 0: Persian text
                J.t_2 composer0 = (J.t_2) composer;
                // Same skip rule as the other branch: when the low two bits of flags are 2 and s()
                // is true, it calls w() and draws nothing.
                if ((((Number) flags).intValue() & 3) == 2 && composer0.s()) {
                    composer0.w();
                } else {
                    S_2 typography = (S_2) composer0.K(T_2.a);
                    Q_2 style = typography.m;
                    L1.Q_2.b(
                        "تلاش دوباره",
                        N_2.i(V.o_2.a, 36, 14),
                        0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, style, composer0, 54, 0, 65532
                    );
                }
                return e0_2.a;

            default:
                // Variant 1: Another text
                J.t_2 composer1 = (J.t_2) composer;
                if ((((Number) flags).intValue() & 3) == 2 && composer1.s()) {
                    composer1.w();
                } else {
                    S_2 typography = (S_2) composer1.K(T_2.a);
                    Q_2 style = typography.m;
                    L1.Q_2.b(
                        "کد جدید",
                        N_2.i(V.o_2.a, 36, 12),
                        0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, style, composer1, 54, 0, 65532
                    );
                }
                return e0_2.a;
        }
    }
}
