/*
 * Annotated, empty component interface; ViewModelFactoryComponent implements it, and
 * TvMainActivityInjector casts to it.
 */
package top.valromex.donghova.tv.app;

@X2.a_2
@Z2.e_2
@dagger.hilt.d_2
public interface TvAppComponent {
}
