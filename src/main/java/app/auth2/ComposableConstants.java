/*
 * Builds two shared R.c_2 objects once, at class load, each wrapping one of the two preset
 * TextPreviewComposable instances with its own fixed integer and false.
 */
package app.auth2;

/**
 * Constants for composable lambdas.
 */
public abstract class ComposableConstants {
    public static final R.c_2 lambdaOne;
    public static final R.c_2 lambdaTwo;

    static {
        TextPreviewComposable variant1 = TextPreviewComposable.firstVariant;
        lambdaOne = new R.c_2(147804005, variant1, false);
        
        TextPreviewComposable variant2 = TextPreviewComposable.secondVariant;
        lambdaTwo = new R.c_2(1933984643, variant2, false);
    }
}
