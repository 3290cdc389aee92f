/*
 * Creates the app-wide objects and hands them to the graph. The Room database, API layer, cast
 * manager and data manager are fields made once when the module is constructed. The three manager
 * providers build a new object on each call. FutvivoManager shares the module's EIApiLayer, and
 * the two context-based managers receive the Application.
 */
package com.garvafen.esporteinterativo3.dagger;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.cast.CastManager;
import com.garvafen.esporteinterativo3.data.AppDatabase;
import com.garvafen.esporteinterativo3.futvivo.FutvivoManager;
import com.garvafen.esporteinterativo3.helpers.DataManager;
import com.garvafen.esporteinterativo3.helpers.LiveMatchNotificationManager;
import com.garvafen.esporteinterativo3.helpers.UserTeamManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    private final Application mApplication;
    private final AppDatabase mDB;
    private EIApiLayer mEIApiLayer = new EIApiLayer();
    private final CastManager mCastManager = new CastManager();
    private DataManager mDataManager = new DataManager();


    public ApplicationModule(Application application) {
        mApplication = application;
        // The file name comes from a string resource. On a schema version change with no
        // migration, Room drops and recreates the tables and loses stored rows. Queries are also
        // allowed on the main thread.
        mDB = Room.databaseBuilder(mApplication,
                AppDatabase.class,
                mApplication.getResources().getString(R.string.database_name)
        )
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }

    @Provides
    @Singleton
    AppDatabase provideAppDatabase() {
        return mDB;
    }

    @DaggerInterfaces.ApplicationContext
    @Provides
    Context provideContext() {
        return mApplication;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    FutvivoManager providerFutvivoManager() {
        return new FutvivoManager(mEIApiLayer);
    }

    @Provides
    @Singleton
    UserTeamManager providerChampionshipManager() {
        // Calls provideContext directly rather than taking a parameter, so the manager gets the
        // Application.
        return new UserTeamManager(provideContext());
    }

    @Provides
    @Singleton
    LiveMatchNotificationManager providerLiveMatchManager() {
        return new LiveMatchNotificationManager(provideContext());
    }

    @Provides
    @Singleton
    EIApiLayer provideApiService() {
        return mEIApiLayer;
    }

    @Provides
    @Singleton
    CastManager provideCastManager() {
        return mCastManager;
    }

    @Provides
    @Singleton
    DataManager provideDataManager() {
        return mDataManager;
    }
}
