/*
 * Defines the font family, a fifteen-slot typography and a composable that builds a palette and
 * hands it, with that typography and a content lambda, to ThemeProvider. createTextStyle turns an
 * sp size and a line-height multiplier into a Q_2, and createDefaultTextStyle fixes that
 * multiplier. Static fields must initialise in their written order because textSizes reads
 * defaultFontFamily.
 */
package app.theme;

import font.FontEntry;
import font.FontSet;
import font.Weight;

import runtime.Composer;
import runtime.ComposerContext;
import runtime.CompositionLocal;
import runtime.RecomposeScope;

import content.ColorLocals;
import content.ColorPalette;
import app.ui.content.Typography;

import palette.ColorScheme;

import jobs.RecomposeLambda;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import theming.ThemeProvider;

import util.Utils;

import androidx.compose.ui.text.Q_2;

import graphics.ColorFactory;

import kotlin.collections.l_2;

import top.valromex.donghova.tv.app.AppLambdas;

public abstract class TextStyles {
    /**
     * Line height is size times lineHeightMult, so 48 with 1.3 gives 62.4. defaultFontFamily is
     * read at call time, so it must already be set.
     */
    public static final Q_2 createTextStyle(int size, Weight fontWeight, float lineHeightMult) {
        long fontSize2 = Utils.sp(size);
        return new Q_2(0L, fontSize2, fontWeight, defaultFontFamily, 0L, null, 0, Utils.textUnit(((float) size) * lineHeightMult, 4294967296L), 16646105);
    }

    // Bit 2 of the mask replaces the given weight with the normal one.
    public static Q_2 createDefaultTextStyle(
            int i,
            Weight weight,
            int mask
    ) {
        // The multiplier is fixed at 1.45, so 22 gives a line height of 31.9. Mask 4 keeps the
        // given weight, while mask 6 has the value-2 bit and yields NORMAL.
        return createTextStyle(i, (mask & 2) != 0 ? Weight.NORMAL : weight, 1.45F);
    }

    /**
     * Declared above textSizes because Java initialises static fields in order; otherwise
     * createTextStyle would see a null family.
     */
    public static final FontSet defaultFontFamily = new FontSet(l_2.S(new FontEntry[]{
            Utils.font(2131230723, Weight.LIGHT),
            Utils.font(2131230724, Weight.NORMAL),
            Utils.font(2131230724, Weight.MEDIUM),
            Utils.font(2131230722, Weight.SEMI_BOLD),
            Utils.font(2131230721, Weight.BOLD)
    }));

    /**
     * Fifteen styles passed by position: six with explicit multipliers from 1.3 to 1.4, then nine
     * at 1.45. The mask-6 entries with a null weight resolve to NORMAL, so reordering arguments
     * changes which slot gets which style.
     */
    public static final Typography textSizes = new Typography(
            createTextStyle(48, Weight.BOLD, 1.3f),
            createTextStyle(40, Weight.BOLD, 1.3f),
            createTextStyle(34, Weight.SEMI_BOLD, 1.3f),
            createTextStyle(32, Weight.SEMI_BOLD, 1.35f),
            createTextStyle(28, Weight.SEMI_BOLD, 1.35f),
            createTextStyle(24, Weight.SEMI_BOLD, 1.4f),
            createDefaultTextStyle(22, Weight.SEMI_BOLD, 4),
            createDefaultTextStyle(20, Weight.SEMI_BOLD, 4),
            createDefaultTextStyle(18, Weight.SEMI_BOLD, 4),
            createDefaultTextStyle(20, null, 6),
            createDefaultTextStyle(18, null, 6),
            createDefaultTextStyle(16, null, 6),
            createDefaultTextStyle(18, Weight.SEMI_BOLD, 4),
            createDefaultTextStyle(16, Weight.SEMI_BOLD, 4),
            createDefaultTextStyle(14, Weight.SEMI_BOLD, 4)
    );

    /**
     * Composes the theme root inside a restart group. The body is skipped only when the low two
     * bits of $changed equal 2 and the composer reports it may skip.
     */
    public static final void IconRow(ComposerContext $composer, int $changed) {
        ComposableLambda appContent = AppLambdas.content;
        Composer composer = $composer.startRestartGroup(760684756);
        if (($changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long whiteColor = ThemeColors.whiteColor;
            long darkTint = ColorFactory.fromArgb(4279505162L);
            long greyColor = ThemeColors.greyColor;
            long blueLight = ThemeColors.blueLight;
            long opaqueWhite = ThemeColors.opaqueWhite;
            long tealLight = ThemeColors.tealLight;
            long greenLight = ThemeColors.greenLight;
            long faintBlue = ThemeColors.faintBlue;
            long limeLight = ThemeColors.limeLight;
            long paleRose = ThemeColors.paleRose;
            CompositionLocal colorLocal = ColorLocals.local;
            long schemePaleRose = ColorScheme.paleRose;
            long schemeIvory = ColorScheme.ivoryColor;
            long schemeGreen = ColorScheme.greenLight;
            long schemeGrey = ColorScheme.greyColor;
            long schemeShadowGrey = ColorScheme.shadowGrey;
            long schemeOpaqueWhite = ColorScheme.opaqueWhite;
            long schemeShadowNavy = ColorScheme.shadowNavy;
            long schemeFaintBlue = ColorScheme.faintBlue;
            long schemeShadowAccent = ColorScheme.shadowAccent;
            long schemeFaintIndigo = ColorScheme.faintIndigo;
            long schemeLime = ColorScheme.limeLight;
            long schemeTeal = ColorScheme.tealLight;
            long schemeWhite = ColorScheme.whiteColor;
            long schemeBlue = ColorScheme.blueLight;
            long schemePaleYellow = ColorScheme.paleYellow;
            long schemeDarkBlue = ColorScheme.darkBlue;
            long schemeShadowBlack = ColorScheme.shadowBlack;

            // Twenty-nine colors passed by position, mixing ThemeColors, ColorScheme and one
            // inline tint. whiteColor and opaqueWhite each fill two slots, so each argument must
            // line up with the ColorPalette constructor order.
            ColorPalette colorScheme = new ColorPalette(
                    whiteColor,
                    darkTint,
                    schemePaleRose,
                    schemeIvory,
                    schemeGreen,
                    greyColor,
                    schemeGrey,
                    schemeShadowGrey,
                    schemeOpaqueWhite,
                    schemeShadowNavy,
                    schemeFaintBlue,
                    schemeShadowAccent,
                    schemeFaintIndigo,
                    blueLight,
                    opaqueWhite,
                    tealLight,
                    opaqueWhite,
                    greenLight,
                    faintBlue,
                    whiteColor,
                    schemeLime,
                    schemeTeal,
                    paleRose,
                    schemeWhite,
                    schemeBlue,
                    schemePaleYellow,
                    limeLight,
                    schemeDarkBlue,
                    schemeShadowBlack
            );

            // Wraps ThemeContentLambda(1) under a fixed group key, so the content runs that
            // class's non-zero branch.
            ComposableLambda content = ComposableLambdas.composableLambda(
                    -1433381248,
                    new ThemeContentLambda(1),
                    composer
            );
            // The palette and the shared textSizes object go to ThemeProvider together with the
            // wrapped content.
            ThemeProvider.provide(colorScheme, null, TextStyles.textSizes, content, composer, 3456);
        }
        // A null scope leaves nothing to rerun; otherwise the rerun block is built from this
        // call's $changed value.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RecomposeLambda($changed);
        }
    }
}
