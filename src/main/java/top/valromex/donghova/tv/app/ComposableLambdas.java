/*
 * Holds two shared ComposableBlock instances, each built once from a fixed integer key, false, and
 * the index-0 or index-1 ComposeLambda.
 */
package top.valromex.donghova.tv.app;

/**
 * Composable lambdas kept in static fields.
 */
public abstract class ComposableLambdas {
    public static final composables.ComposableBlock firstLambda = new composables.ComposableBlock(-592631377, ComposeLambda.contentLambda, false);
    public static final composables.ComposableBlock secondLambda = new composables.ComposableBlock(-744969357, ComposeLambda.previewLambda, false);
}
