/*
 * Empty package-private interface that only carries dagger.Module and g3.b_2 annotations.
 */
package top.valromex.donghova.tv.app;

@dagger.Module
@g3.b_2
interface TvAppMarker {
}
