/*
 * Declares the per-activity scope and the qualifiers that tell apart bindings of one type, such as
 * the application and activity Context; all have runtime retention.
 */
package com.garvafen.esporteinterativo3.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;
import javax.inject.Scope;

public class DaggerInterfaces {
    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PerActivity {

    }
    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    public @interface DatabaseInfo {}


    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ApplicationContext {
    }

    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ActivityContext {
    }
}
