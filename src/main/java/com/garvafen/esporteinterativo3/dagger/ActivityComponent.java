/*
 * Declares a per-activity scoped component that takes its bindings from ApplicationComponent and
 * injects BaseActivity instances.
 */
package com.garvafen.esporteinterativo3.dagger;

import com.garvafen.esporteinterativo3.view.BaseActivity;

import dagger.Component;

@DaggerInterfaces.PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(BaseActivity mainActivity);
}
