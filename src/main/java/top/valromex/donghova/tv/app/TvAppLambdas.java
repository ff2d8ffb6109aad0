/*
 * Holds two static R.c_2 wrappers, each built from a fixed integer key, one TvAppComposables
 * instance and false.
 */
package top.valromex.donghova.tv.app;

public abstract class TvAppLambdas {

    public static final R.c_2 appContentLambda = new R.c_2(-592631377, TvAppComposables.appLambda, false);

    public static final R.c_2 tvContentLambda = new R.c_2(-744969357, TvAppComposables.tvLambda, false);
}
