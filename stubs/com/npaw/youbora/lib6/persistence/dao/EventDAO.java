// Stand-in for Youbora lib6's EventDAO: access to the stored offline events.
package com.npaw.youbora.lib6.persistence.dao;

import android.database.sqlite.SQLiteDatabase;

import com.npaw.youbora.lib6.persistence.entity.Event;

import java.util.List;

public interface EventDAO {
    long insertNewEvent(Event event);

    List<Event> getAll();

    int getLastId();

    List<Event> getByOfflineId(int offlineId);

    int getFirstId();

    int deleteEvents(int id);

    int deleteAll();

    SQLiteDatabase getReadableDatabase();

    SQLiteDatabase getWritableDatabase();
}
