/*
 * The app content drawn inside the theme, as the theme root reads it: the same lambda as
 * TvAppLambdas.appContentLambda.
 */
package top.valromex.donghova.tv.app;

public abstract class AppLambdas {
    public static final lambdas.ComposableLambda content = TvAppLambdas.appContentLambda;
}
