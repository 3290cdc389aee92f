package com.npaw.youbora.lib6.persistence.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.npaw.youbora.lib6.YouboraLog;
import com.npaw.youbora.lib6.persistence.AppDatabaseSingleton;
import com.npaw.youbora.lib6.persistence.entity.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the "Event" table. Every call opens the database from AppDatabaseSingleton and
 * closes it before returning. With no singleton, calls return 0 or an empty list.
 */
public class EventDAOImpl implements EventDAO {

    private static EventDAOImpl instance = null;

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static EventDAOImpl getInstance() {
        if (instance == null) {
            instance = new EventDAOImpl();
        }
        return instance;
    }

    @Override
    public long insertNewEvent(Event event) {
        // Stays 0 when there is no database. SQLiteDatabase.insert returns -1 on failure, so
        // callers can tell the two cases apart.
        long id = 0;

        SQLiteDatabase db = getWritableDatabase();

        if (db == null) {
            return id;
        }
        ContentValues values = new ContentValues();

        values.put("json_events", event.getJsonEvents());
        // date_update is always the insertion time in epoch milliseconds, never a value taken from
        // the event.
        values.put("date_update", System.currentTimeMillis());
        values.put("offline_id", event.getOfflineId());

        id = db.insert(
                "Event",
                null,
                values);

        db.close();

        return id;
    }

    @Override
    public List<Event> getAll() {
        SQLiteDatabase db = getReadableDatabase();
        List<Event> events = new ArrayList<>();

        if (db == null) {
            return events;
        }

        Cursor c = db.query(
                "Event",            // The table to query
                getAllColumns(),    // The array of columns to return (pass null to get all)
                null,               // The columns for the WHERE clause
                null,               // The values for the WHERE clause
                null,       // don't group the rows
                null,        // don't filter by row groups
                null            // The sort order, null sorted in ascending orders by default
        );

        while (c.moveToNext()) {
            events.add(generateEvent(c));
        }

        c.close();

        db.close();

        return events;
    }

    @Override
    public int getLastId() {
        SQLiteDatabase db = getReadableDatabase();

        if (db == null) {
            return 0;
        }

        // Highest offline_id via ORDER BY DESC LIMIT 1. For stored ids 3, 5 and 9 this returns 9.
        // An empty table or a missing database also yields 0, so 0 means "none".
        Cursor c = db.query(
                "Event", // The table to query
                new String[]{"offline_id"}, // The array of columns to return (pass null to get all)
                null,               // The columns for the WHERE clause
                null,               // The values for the WHERE clause
                null,       // don't group the rows
                null,        // don't filter by row groups
                "offline_id DESC",  // The order to sorting events
                "1"                 // Set number of return values
        );

        if (c.moveToNext()) {
            int offlineEventId = c.getInt(c.getColumnIndex("offline_id"));
            c.close();
            db.close();
            return offlineEventId;
        }

        c.close();
        db.close();

        return 0;
    }

    @Override
    public List<Event> getByOfflineId(int offlineId) {
        SQLiteDatabase db = getReadableDatabase();
        List<Event> events = new ArrayList<>();

        if (db == null) {
            return events;
        }

        String selection = "offline_id = ?";
        String[] selectionArgs = {String.valueOf(offlineId)};

        Cursor c = db.query(
                "Event",            // The table to query
                getAllColumns(),    // The array of columns to return (pass null to get all)
                selection,          // The columns for the WHERE clause
                selectionArgs,      // The values for the WHERE clause
                null,       // don't group the rows
                null,        // don't filter by row groups
                null            // The sort order, null sorted in ascending orders by default
        );

        while (c.moveToNext()) {
            events.add(generateEvent(c));
        }

        c.close();

        db.close();

        return events;
    }

    @Override
    public int getFirstId() {
        SQLiteDatabase db = getReadableDatabase();

        if (db == null) {
            return 0;
        }

        // Lowest offline_id via ORDER BY ASC LIMIT 1. For ids 3, 5 and 9 this returns 3, and 0
        // when there is nothing.
        Cursor c = db.query(
                "Event", // The table to query
                new String[]{"offline_id"}, // The array of columns to return (pass null to get all)
                null,               // The columns for the WHERE clause
                null,               // The values for the WHERE clause
                null,       // don't group the rows
                null,        // don't filter by row groups
                "offline_id ASC",   // The order to sorting events
                "1"                 // Set number of return values
        );

        if (c.moveToNext()) {
            int offlineEventId = c.getInt(c.getColumnIndex("offline_id"));
            c.close();
            db.close();
            return offlineEventId;
        }

        c.close();
        db.close();

        return 0;
    }

    @Override
    public int deleteEvents(int id) {
        SQLiteDatabase db = getWritableDatabase();

        if (db == null) {
            return 0;
        }
        // The argument has no wildcards, so LIKE matches text equal to the id: 7 matches rows
        // whose offline_id is 7, not 17. Returns the number of rows removed, which can be several.
        int deletedRow = db.delete(
                "Event",
                "offline_id LIKE ?",
                new String[]{String.valueOf(id)});

        db.close();

        return deletedRow;
    }

    @Override
    public int deleteAll() {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            return 0;
        }
        // A null WHERE clause deletes every row and returns how many were removed.
        int deletedRow = db.delete("Event", null, null);
        db.close();
        return deletedRow;
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return AppDatabaseSingleton.getInstance() == null ?
                    null :
                    AppDatabaseSingleton.getInstance().getReadableDatabase();
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return AppDatabaseSingleton.getInstance() == null ?
                    null :
                    AppDatabaseSingleton.getInstance().getWritableDatabase();
    }

    private String[] getAllColumns() {
        return new String[]{
                "uid",
                "json_events",
                "date_update",
                "offline_id"
        };
    }

    /**
     * Builds an Event from the cursor's current row. A missing column or read error is logged, and
     * the defaults ("" and zeros) are kept for the fields not yet read, so a partial Event is
     * returned instead of throwing.
     */
    private Event generateEvent(Cursor cursor) {
        String eventJson = "";
        int eventOfflineId = 0;
        int uid = 0;
        long dateUpdate = 0;
        try {
            uid = cursor.getInt(cursor.getColumnIndexOrThrow("uid"));
            eventJson = cursor.getString(cursor.getColumnIndex("json_events"));
            dateUpdate = cursor.getLong(cursor.getColumnIndex("date_update"));
            eventOfflineId = cursor.getInt(cursor.getColumnIndex("offline_id"));
        } catch (Exception e) {
            YouboraLog.error(e);
        }

        return new Event(uid, eventJson, dateUpdate, eventOfflineId);
    }
}
