/*
 * Composable body whose label picks the branch. Label 0 composes AppLambdas.content; any other
 * label wraps a label-0 instance in a composition provider for the value built from Direction.Rtl.
 * TextStyles.IconRow uses label 1, so the app content ends up nested inside that provider.
 */
package app.theme;

import functions.ScopedAction;

import runtime.ComposerContext;
import runtime.CompositionProvider;
import runtime.ProvidedValues;

import layout.Direction;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import androidx.compose.ui.platform.u0_2;

import core.UnitValue;

import top.valromex.donghova.tv.app.AppLambdas;

public final class ThemeContentLambda implements ScopedAction {
  public final int label;

  public ThemeContentLambda(int label) {
    this.label = label;
  }
  
  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    UnitValue unit = UnitValue.INSTANCE;
    switch(this.label) {
      case 0: {
        ComposerContext composer = (ComposerContext)composerArg;
        // Both branches skip only when the low two bits of the changed argument equal 2 and the
        // composer may skip.
        if((((Number)changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd();
        }
        else {
          Integer changed = 0;
          AppLambdas.content.invoke(composer, changed);
        }
        return unit;
      }
      default: {
        ComposerContext composer = (ComposerContext)composerArg;
        if((((Number)changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd();
        }
        else {
          ProvidedValues direction = u0_2.l.provides(Direction.Rtl);
          ComposableLambda content = AppLambdas.content;
          // The inner label-0 lambda gets its own fixed group key.
          CompositionProvider.provide(direction, ComposableLambdas.composableLambda(-826291392, new ThemeContentLambda(0), composer), composer, 56);
        }
        return unit;
      }
    }
  }
}
