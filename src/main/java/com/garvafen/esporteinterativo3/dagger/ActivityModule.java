/*
 * Wraps one Activity and offers it to the graph both as an Activity and as a Context marked with
 * the activity-context qualifier.
 */
package com.garvafen.esporteinterativo3.dagger;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @DaggerInterfaces.ActivityContext
    @Provides
    Context provideContext() {
        return mActivity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }
}
