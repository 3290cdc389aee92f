/*
 * Builds the per-activity component from an ApplicationComponent and injects BaseActivity by
 * copying five bindings from it. The builder must receive the application component before build,
 * which otherwise fails. An ActivityModule given to the builder is checked for null and then
 * discarded. Each inject call asks the application component again, so singleton bindings arrive
 * as the shared instances.
 */
package com.garvafen.esporteinterativo3.dagger;

import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerActivityComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BaseActivity mainActivity) {
    injectBaseActivity(mainActivity);
  }

  /**
   * Only the five fields below are filled; CastManager, though exposed by the application
   * component, is not injected here.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    // Each getter result is null-checked before it is set. A null stops injection at that field
    // with the stated message and leaves the later fields unset.
    BaseActivity_MembersInjector.injectMEIApiLayer(instance, Preconditions.checkNotNull(applicationComponent.getApiLayer(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMDB(instance, Preconditions.checkNotNull(applicationComponent.getAppDatabase(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMLiveMatchNotificationManager(instance, Preconditions.checkNotNull(applicationComponent.getLiveMatchManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMFutvivoManager(instance, Preconditions.checkNotNull(applicationComponent.getFutvivoManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMChampManager(instance, Preconditions.checkNotNull(applicationComponent.getChampionshipManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(applicationComponent);
    }
  }
}
