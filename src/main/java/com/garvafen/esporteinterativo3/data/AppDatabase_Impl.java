/*
 * Backs the app's Room database with three tables, Match, VODVideoModel and VODSearchSuggestion,
 * and hands out lazily built DAO instances. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops and validates the schema at version 7, then builds the platform open helper from
 * the supplied configuration. onOpen records the open database and starts the invalidation
 * tracker, whose table list must match the created tables so observers learn of writes.
 * clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.garvafen.esporteinterativo3.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unsynchronized first check in matchDao sees a fully built instance published
   * by another thread.
   */
  private volatile MatchDao _matchDao;

  private volatile VideosDao _videosDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 7 is the schema version Room compares with the stored database to decide whether
    // migrations run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and nullability here must stay in step with the TableInfo expected
        // in validateMigration; a mismatch makes the schema check throw.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Match` (`match_id` INTEGER NOT NULL, `date_utc` TEXT, `time_utc` TEXT, `match_date` TEXT, `team_A_id` TEXT, `team_A_name` TEXT, `team_A_country` TEXT, `team_B_id` TEXT, `team_B_name` TEXT, `team_B_country` TEXT, `status` TEXT, `gameweek` TEXT, `winner` TEXT, `fs_A` TEXT, `fs_B` TEXT, `ps_A` TEXT, `ps_B` TEXT, `last_updated` TEXT, `eiplus` TEXT, `championshipName` TEXT, PRIMARY KEY(`match_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VODVideoModel` (`id` INTEGER NOT NULL, `url` TEXT, `titulo` TEXT, `descricao` TEXT, `imagem` TEXT, `html_titulo` TEXT, `html_descricao` TEXT, `privado` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VODSearchSuggestion` (`mSearchQuery` TEXT NOT NULL, `insertDate` INTEGER NOT NULL, PRIMARY KEY(`mSearchQuery`))");
        // room_master_table holds a single row with id 42 whose stored string Room compares on
        // later opens; it is the same string passed first to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1733c489ab480e0adcca3168d4ef6660\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity tables are dropped; room_master_table stays, and the next
        // createAllTables replaces its row through INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `Match`");
        _db.execSQL("DROP TABLE IF EXISTS `VODVideoModel`");
        _db.execSQL("DROP TABLE IF EXISTS `VODSearchSuggestion`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered; otherwise each registered callback
        // is notified in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised and before
        // callbacks run, so all of them see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes name, SQL type, not-null flag and primary key position; 0 means not
        // part of the key, so match_id with position 1 is the sole key column.
        final HashMap<String, TableInfo.Column> _columnsMatch = new HashMap<String, TableInfo.Column>(20);
        _columnsMatch.put("match_id", new TableInfo.Column("match_id", "INTEGER", true, 1));
        _columnsMatch.put("date_utc", new TableInfo.Column("date_utc", "TEXT", false, 0));
        _columnsMatch.put("time_utc", new TableInfo.Column("time_utc", "TEXT", false, 0));
        _columnsMatch.put("match_date", new TableInfo.Column("match_date", "TEXT", false, 0));
        _columnsMatch.put("team_A_id", new TableInfo.Column("team_A_id", "TEXT", false, 0));
        _columnsMatch.put("team_A_name", new TableInfo.Column("team_A_name", "TEXT", false, 0));
        _columnsMatch.put("team_A_country", new TableInfo.Column("team_A_country", "TEXT", false, 0));
        _columnsMatch.put("team_B_id", new TableInfo.Column("team_B_id", "TEXT", false, 0));
        _columnsMatch.put("team_B_name", new TableInfo.Column("team_B_name", "TEXT", false, 0));
        _columnsMatch.put("team_B_country", new TableInfo.Column("team_B_country", "TEXT", false, 0));
        _columnsMatch.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsMatch.put("gameweek", new TableInfo.Column("gameweek", "TEXT", false, 0));
        _columnsMatch.put("winner", new TableInfo.Column("winner", "TEXT", false, 0));
        _columnsMatch.put("fs_A", new TableInfo.Column("fs_A", "TEXT", false, 0));
        _columnsMatch.put("fs_B", new TableInfo.Column("fs_B", "TEXT", false, 0));
        _columnsMatch.put("ps_A", new TableInfo.Column("ps_A", "TEXT", false, 0));
        _columnsMatch.put("ps_B", new TableInfo.Column("ps_B", "TEXT", false, 0));
        _columnsMatch.put("last_updated", new TableInfo.Column("last_updated", "TEXT", false, 0));
        _columnsMatch.put("eiplus", new TableInfo.Column("eiplus", "TEXT", false, 0));
        _columnsMatch.put("championshipName", new TableInfo.Column("championshipName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatch = new TableInfo("Match", _columnsMatch, _foreignKeysMatch, _indicesMatch);
        final TableInfo _existingMatch = TableInfo.read(_db, "Match");
        // Any difference in columns, types, nullability, keys, foreign keys or indices aborts
        // opening, with both expected and found descriptions in the message.
        if (! _infoMatch.equals(_existingMatch)) {
          throw new IllegalStateException("Migration didn't properly handle Match(com.garvafen.esporteinterativo3.api.model.ChampionshipMatchesModel.Match).\n"
                  + " Expected:\n" + _infoMatch + "\n"
                  + " Found:\n" + _existingMatch);
        }
        final HashMap<String, TableInfo.Column> _columnsVODVideoModel = new HashMap<String, TableInfo.Column>(8);
        _columnsVODVideoModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVODVideoModel.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsVODVideoModel.put("titulo", new TableInfo.Column("titulo", "TEXT", false, 0));
        _columnsVODVideoModel.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0));
        _columnsVODVideoModel.put("imagem", new TableInfo.Column("imagem", "TEXT", false, 0));
        _columnsVODVideoModel.put("html_titulo", new TableInfo.Column("html_titulo", "TEXT", false, 0));
        _columnsVODVideoModel.put("html_descricao", new TableInfo.Column("html_descricao", "TEXT", false, 0));
        // privado is the only not-null column besides id, matching the create statement above.
        _columnsVODVideoModel.put("privado", new TableInfo.Column("privado", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVODVideoModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVODVideoModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVODVideoModel = new TableInfo("VODVideoModel", _columnsVODVideoModel, _foreignKeysVODVideoModel, _indicesVODVideoModel);
        final TableInfo _existingVODVideoModel = TableInfo.read(_db, "VODVideoModel");
        if (! _infoVODVideoModel.equals(_existingVODVideoModel)) {
          throw new IllegalStateException("Migration didn't properly handle VODVideoModel(com.gardelio.core.domain.VODVideoModel).\n"
                  + " Expected:\n" + _infoVODVideoModel + "\n"
                  + " Found:\n" + _existingVODVideoModel);
        }
        final HashMap<String, TableInfo.Column> _columnsVODSearchSuggestion = new HashMap<String, TableInfo.Column>(2);
        // The search text itself is the primary key, so the table keeps at most one row per
        // distinct query.
        _columnsVODSearchSuggestion.put("mSearchQuery", new TableInfo.Column("mSearchQuery", "TEXT", true, 1));
        _columnsVODSearchSuggestion.put("insertDate", new TableInfo.Column("insertDate", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVODSearchSuggestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVODSearchSuggestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVODSearchSuggestion = new TableInfo("VODSearchSuggestion", _columnsVODSearchSuggestion, _foreignKeysVODSearchSuggestion, _indicesVODSearchSuggestion);
        final TableInfo _existingVODSearchSuggestion = TableInfo.read(_db, "VODSearchSuggestion");
        if (! _infoVODSearchSuggestion.equals(_existingVODSearchSuggestion)) {
          throw new IllegalStateException("Migration didn't properly handle VODSearchSuggestion(com.garvafen.esporteinterativo3.utils.floatingsearchview.VODSearchSuggestion).\n"
                  + " Expected:\n" + _infoVODSearchSuggestion + "\n"
                  + " Found:\n" + _existingVODSearchSuggestion);
        }
      }
    }, "1733c489ab480e0adcca3168d4ef6660", "f3686fcae3f44ddd165f910b0045df98");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory builds the concrete helper, so the SQLite backing can be swapped
    // without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names are the tables observers can subscribe to; a table left out here would not
    // trigger change notifications.
    return new InvalidationTracker(this, "Match","VODVideoModel","VODSearchSuggestion");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit or roll back together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Match`");
      _db.execSQL("DELETE FROM `VODVideoModel`");
      _db.execSQL("DELETE FROM `VODSearchSuggestion`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a delete throws, so the transaction never stays open.
      super.endTransaction();
      // A full WAL checkpoint moves pending pages into the main file before VACUUM; the cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MatchDao matchDao() {
    // Double-checked locking: the fast path avoids the lock once the DAO exists, and the recheck
    // under the lock keeps two threads from each building one.
    if (_matchDao != null) {
      return _matchDao;
    } else {
      synchronized(this) {
        if(_matchDao == null) {
          _matchDao = new MatchDao_Impl(this);
        }
        return _matchDao;
      }
    }
  }

  @Override
  public VideosDao videosDao() {
    // Same lazy pattern as matchDao, guarded by the same lock on this database object.
    if (_videosDao != null) {
      return _videosDao;
    } else {
      synchronized(this) {
        if(_videosDao == null) {
          _videosDao = new VideosDao_Impl(this);
        }
        return _videosDao;
      }
    }
  }
}
