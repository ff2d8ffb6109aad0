/*
 * Serves as a component that creates view model factory parts: a pairs the key set from b with a
 * fresh ViewModelBuilder, and c returns a fresh builder on its own. Every call builds new objects,
 * sharing only the two component references stored at construction.
 */
package top.valromex.donghova.tv.app;

import com.google.common.collect.Z0_2;
import com.google.common.collect.i0_2;

public final class ViewModelFactoryComponent
    implements
        M2.a_2,
        dagger.hilt.android.internal.lifecycle.a_2,
        dagger.hilt.android.internal.lifecycle.l_2,
        S2.i_2,
        S2.m_2,
        Z2.b_2,
        TvAppComponent {
  public final SingletonComponentImpl singleton;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ViewModelFactoryComponent(
      SingletonComponentImpl singleton, ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singleton = singleton;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public final dagger.hilt.android.internal.lifecycle.d_2 a() {
    // The key set is rebuilt on each call rather than cached.
    dagger.internal.k_2 viewModelKeys = b();
    return new dagger.hilt.android.internal.lifecycle.d_2(
        viewModelKeys,
        new ViewModelBuilder(singleton, activityRetainedComponent));
  }

  @Override
  public final dagger.internal.k_2 b() {
    // View model class names, looked up lazily by name.
    com.google.common.collect.A_2.c(14, "expectedSize");
    i0_2 builder = new i0_2(14);
    // Every name maps to this same TRUE value, so only which names are present matters.
    Boolean present = Boolean.TRUE;
    // Fourteen names, matching the count of ids 0 to 13 that ProviderFactory handles; keep the two
    // in step when adding one.
    builder.c("X4.r", present);
    builder.c("U4.a", present);
    builder.c("V4.f", present);
    builder.c("W4.r", present);
    builder.c("Y4.f", present);
    builder.c("Z4.d", present);
    builder.c("Z4.l", present);
    builder.c("a5.m", present);
    builder.c("b5.e", present);
    builder.c("c5.r", present);
    builder.c("c5.N0", present);
    builder.c("d5.h", present);
    builder.c("e5.g", present);
    builder.c("U4.p", present);
    Z0_2 keys = builder.a(true);
    return new dagger.internal.k_2(keys);
  }

  @Override
  public final ViewModelBuilder c() {
    // A new builder per call, so an owner set through one builder's a is not seen by another.
    return new ViewModelBuilder(singleton, activityRetainedComponent);
  }
}
