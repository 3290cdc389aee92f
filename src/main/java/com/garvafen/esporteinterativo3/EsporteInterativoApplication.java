/*
 * Extends the older application class with its own static instance and context, Realm, the Dagger
 * application component and the image loader. onCreate runs the parent setup first, then publishes
 * the statics, initialises Realm, builds and injects the component and last configures
 * ImageLoader.
 */
package com.garvafen.esporteinterativo3;

import android.content.Context;

import com.garvafen.esporteinterativo3.dagger.ApplicationComponent;
import com.garvafen.esporteinterativo3.dagger.ApplicationModule;
import com.garvafen.esporteinterativo3.dagger.DaggerApplicationComponent;
import com.garvafen.esporteinterativo3.dagger.modules.ContextModule;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.realm.Realm;

public class EsporteInterativoApplication extends EsporteInterativo {

    public static Context staticContext;

    /**
     * Separate from the parent's instance field, though both hold this same object after onCreate.
     */
    private static EsporteInterativoApplication instance;

    private ApplicationComponent component;

    public static EsporteInterativoApplication get() {
        return instance;
    }

    public static Context getStaticContext() {
        return staticContext;
    }

    public ApplicationComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component: repositories read the static context when they are built.
        instance = this;
        staticContext = getApplicationContext();
        // Realm must be initialised before any Realm instance is opened, so this precedes building
        // the component.
        Realm.init(this);
        component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .contextModule(new ContextModule(this))
                .build();
        component.inject(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
