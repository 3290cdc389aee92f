/*
 * Declares the Room database that exposes the match and video data access objects.
 */
package com.garvafen.esporteinterativo3.data;

import androidx.room.RoomDatabase;

import javax.inject.Singleton;

@Singleton
public abstract class AppDatabase extends RoomDatabase {
    public abstract MatchDao matchDao();
    public abstract VideosDao videosDao();
}
