/*
 * Stores and reads match records in a SQLite table through Room. The constructor builds two
 * statement adapters over the shared database handle: one writes all twenty columns with
 * insert-or-replace, and the other deletes by match_id. Each write method wraps one adapter call
 * in its own transaction. Each of the four read methods acquires a pooled query, binds its
 * arguments, runs it on the same handle and copies each row's columns field by field into a new
 * Match. Every read closes its cursor and releases its query in a finally block, so the pooled
 * query goes back even when mapping throws.
 */
package com.garvafen.esporteinterativo3.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvafen.esporteinterativo3.api.model.ChampionshipMatchesModel.Match;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MatchDao against one RoomDatabase. Its only state is the handle and the two final
 * adapters, so calls need no particular order. The adapter fields use raw types, and calling
 * methods on them is what raises the unchecked warnings suppressed here.
 */
@SuppressWarnings("unchecked")
public final class MatchDao_Impl implements MatchDao {
  /**
   * Database handle shared by both adapters and every query; each write brackets its work in a
   * transaction on this handle.
   */
  private final RoomDatabase __db;

  /**
   * Adapter holding the twenty-column insert-or-replace statement defined in the constructor;
   * insert and insertAll both go through it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMatch;

  /**
   * Adapter whose statement deletes by match_id alone; only delete uses it.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMatch;

  public MatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the SQL from createQuery, calls bind once per entity and then executes
    // the statement.
    this.__insertionAdapterOfMatch = new EntityInsertionAdapter<Match>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a unique or primary-key
        // column removes the old row before inserting. If match_id is such a key, inserting the
        // same id twice leaves one row holding the newer values. The order of the column list
        // fixes the 1-based indexes used in bind: placeholder 1 is match_id and placeholder 20 is
        // championshipName. A new column means changing the list, the placeholder count and bind
        // together.
        return "INSERT OR REPLACE INTO `Match`(`match_id`,`date_utc`,`time_utc`,`match_date`,`team_A_id`,`team_A_name`,`team_A_country`,`team_B_id`,`team_B_name`,`team_B_country`,`status`,`gameweek`,`winner`,`fs_A`,`fs_B`,`ps_A`,`ps_B`,`last_updated`,`eiplus`,`championshipName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Match value) {
        // match_id is bound as an integer with no null check. Each string field below is tested
        // first, because binding a null string is rejected, so a null field is stored as SQL NULL
        // instead.
        stmt.bindLong(1, value.match_id);
        if (value.date_utc == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.date_utc);
        }
        if (value.time_utc == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.time_utc);
        }
        if (value.match_date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.match_date);
        }
        if (value.team_A_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.team_A_id);
        }
        if (value.team_A_name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.team_A_name);
        }
        if (value.team_A_country == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.team_A_country);
        }
        if (value.team_B_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.team_B_id);
        }
        if (value.team_B_name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.team_B_name);
        }
        if (value.team_B_country == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.team_B_country);
        }
        if (value.status == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.status);
        }
        if (value.gameweek == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.gameweek);
        }
        if (value.winner == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.winner);
        }
        if (value.fs_A == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.fs_A);
        }
        if (value.fs_B == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.fs_B);
        }
        if (value.ps_A == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.ps_A);
        }
        if (value.ps_B == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.ps_B);
        }
        if (value.last_updated == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.last_updated);
        }
        if (value.eiplus == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.eiplus);
        }
        // championshipName goes through its getter here and its setter in the reads, while every
        // other column uses the field directly. The getter is called twice, once for the test and
        // once for the bind.
        if (value.getChampionshipName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getChampionshipName());
        }
      }
    };
    // Only the key is bound, so every other field of the passed Match is ignored. A Match whose
    // match_id has no row deletes nothing.
    this.__deletionAdapterOfMatch = new EntityDeletionOrUpdateAdapter<Match>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Match` WHERE `match_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Match value) {
        // Index 1 is the single placeholder in the WHERE clause.
        stmt.bindLong(1, value.match_id);
      }
    };
  }

  /**
   * Inserts every given match inside one transaction: either all rows are written or, if any
   * insert throws, none are kept. With zero arguments the transaction commits and no rows are
   * written.
   */
  @Override
  public void insertAll(Match... matches) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatch.insert(matches);
      // Marking success must be the last step in the try. If an exception skips it, endTransaction
      // in the finally rolls the work back instead of committing it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern as insertAll for a single match; a clash on a unique column
   * replaces the stored row.
   */
  @Override
  public void insert(Match match) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatch.insert(match);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose match_id equals the argument's, inside its own transaction.
   */
  @Override
  public void delete(Match match) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but it is not returned here, so the caller
      // cannot tell whether anything was deleted.
      __deletionAdapterOfMatch.handle(match);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every stored match in a new list; an empty table yields an empty list, never null. The
   * query has no ORDER BY, so the order of the list is not fixed by it.
   */
  @Override
  public List<Match> getAll() {
    // The table is written `match` here and `Match` in the adapters; SQLite matches table names
    // without regard to case, so both name the same table.
    final String _sql = "SELECT * FROM `match`";
    // acquire takes a query object from Room's shared pool, sized for zero arguments. It must be
    // released in the finally after the cursor is closed and must not be used afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop rather than per row. A missing column
      // throws IllegalArgumentException here, before any Match is built.
      final int _cursorIndexOfMatchId = _cursor.getColumnIndexOrThrow("match_id");
      final int _cursorIndexOfDateUtc = _cursor.getColumnIndexOrThrow("date_utc");
      final int _cursorIndexOfTimeUtc = _cursor.getColumnIndexOrThrow("time_utc");
      final int _cursorIndexOfMatchDate = _cursor.getColumnIndexOrThrow("match_date");
      final int _cursorIndexOfTeamAId = _cursor.getColumnIndexOrThrow("team_A_id");
      final int _cursorIndexOfTeamAName = _cursor.getColumnIndexOrThrow("team_A_name");
      final int _cursorIndexOfTeamACountry = _cursor.getColumnIndexOrThrow("team_A_country");
      final int _cursorIndexOfTeamBId = _cursor.getColumnIndexOrThrow("team_B_id");
      final int _cursorIndexOfTeamBName = _cursor.getColumnIndexOrThrow("team_B_name");
      final int _cursorIndexOfTeamBCountry = _cursor.getColumnIndexOrThrow("team_B_country");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfGameweek = _cursor.getColumnIndexOrThrow("gameweek");
      final int _cursorIndexOfWinner = _cursor.getColumnIndexOrThrow("winner");
      final int _cursorIndexOfFsA = _cursor.getColumnIndexOrThrow("fs_A");
      final int _cursorIndexOfFsB = _cursor.getColumnIndexOrThrow("fs_B");
      final int _cursorIndexOfPsA = _cursor.getColumnIndexOrThrow("ps_A");
      final int _cursorIndexOfPsB = _cursor.getColumnIndexOrThrow("ps_B");
      final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("last_updated");
      final int _cursorIndexOfEiplus = _cursor.getColumnIndexOrThrow("eiplus");
      final int _cursorIndexOfChampionshipName = _cursor.getColumnIndexOrThrow("championshipName");
      // getCount presizes the list to the row count, so adding every row needs no regrowth.
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Match _item;
        _item = new Match();
        _item.match_id = _cursor.getInt(_cursorIndexOfMatchId);
        // getString returns null for an SQL NULL, so a string field that bind stored as NULL comes
        // back null.
        _item.date_utc = _cursor.getString(_cursorIndexOfDateUtc);
        _item.time_utc = _cursor.getString(_cursorIndexOfTimeUtc);
        _item.match_date = _cursor.getString(_cursorIndexOfMatchDate);
        _item.team_A_id = _cursor.getString(_cursorIndexOfTeamAId);
        _item.team_A_name = _cursor.getString(_cursorIndexOfTeamAName);
        _item.team_A_country = _cursor.getString(_cursorIndexOfTeamACountry);
        _item.team_B_id = _cursor.getString(_cursorIndexOfTeamBId);
        _item.team_B_name = _cursor.getString(_cursorIndexOfTeamBName);
        _item.team_B_country = _cursor.getString(_cursorIndexOfTeamBCountry);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.gameweek = _cursor.getString(_cursorIndexOfGameweek);
        _item.winner = _cursor.getString(_cursorIndexOfWinner);
        _item.fs_A = _cursor.getString(_cursorIndexOfFsA);
        _item.fs_B = _cursor.getString(_cursorIndexOfFsB);
        _item.ps_A = _cursor.getString(_cursorIndexOfPsA);
        _item.ps_B = _cursor.getString(_cursorIndexOfPsB);
        _item.last_updated = _cursor.getString(_cursorIndexOfLastUpdated);
        _item.eiplus = _cursor.getString(_cursorIndexOfEiplus);
        _item.setChampionshipName(_cursor.getString(_cursorIndexOfChampionshipName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the matches whose match_id is in the array, with one placeholder per element. For {3,
   * 7} the SQL ends in IN (?,?), argument 1 is bound to 3 and argument 2 to 7. An id with no row
   * is simply absent, and a repeated id still yields its row once because IN only tests
   * membership. The list need not follow the order of the array.
   */
  @Override
  public List<Match> loadAllByIds(int[] matchesIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `match` WHERE match_id IN (");
    // A null array throws NullPointerException here, before any query is acquired.
    final int _inputSize = matchesIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Zero fixed arguments plus one per id. This count must equal the number of placeholders,
    // because acquire sizes the binding slots from it.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind indexes start at 1 and advance once per id in array order, matching the placeholders
    // from left to right.
    for (int _item : matchesIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMatchId = _cursor.getColumnIndexOrThrow("match_id");
      final int _cursorIndexOfDateUtc = _cursor.getColumnIndexOrThrow("date_utc");
      final int _cursorIndexOfTimeUtc = _cursor.getColumnIndexOrThrow("time_utc");
      final int _cursorIndexOfMatchDate = _cursor.getColumnIndexOrThrow("match_date");
      final int _cursorIndexOfTeamAId = _cursor.getColumnIndexOrThrow("team_A_id");
      final int _cursorIndexOfTeamAName = _cursor.getColumnIndexOrThrow("team_A_name");
      final int _cursorIndexOfTeamACountry = _cursor.getColumnIndexOrThrow("team_A_country");
      final int _cursorIndexOfTeamBId = _cursor.getColumnIndexOrThrow("team_B_id");
      final int _cursorIndexOfTeamBName = _cursor.getColumnIndexOrThrow("team_B_name");
      final int _cursorIndexOfTeamBCountry = _cursor.getColumnIndexOrThrow("team_B_country");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfGameweek = _cursor.getColumnIndexOrThrow("gameweek");
      final int _cursorIndexOfWinner = _cursor.getColumnIndexOrThrow("winner");
      final int _cursorIndexOfFsA = _cursor.getColumnIndexOrThrow("fs_A");
      final int _cursorIndexOfFsB = _cursor.getColumnIndexOrThrow("fs_B");
      final int _cursorIndexOfPsA = _cursor.getColumnIndexOrThrow("ps_A");
      final int _cursorIndexOfPsB = _cursor.getColumnIndexOrThrow("ps_B");
      final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("last_updated");
      final int _cursorIndexOfEiplus = _cursor.getColumnIndexOrThrow("eiplus");
      final int _cursorIndexOfChampionshipName = _cursor.getColumnIndexOrThrow("championshipName");
      final List<Match> _result = new ArrayList<Match>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Match _item_1;
        _item_1 = new Match();
        _item_1.match_id = _cursor.getInt(_cursorIndexOfMatchId);
        _item_1.date_utc = _cursor.getString(_cursorIndexOfDateUtc);
        _item_1.time_utc = _cursor.getString(_cursorIndexOfTimeUtc);
        _item_1.match_date = _cursor.getString(_cursorIndexOfMatchDate);
        _item_1.team_A_id = _cursor.getString(_cursorIndexOfTeamAId);
        _item_1.team_A_name = _cursor.getString(_cursorIndexOfTeamAName);
        _item_1.team_A_country = _cursor.getString(_cursorIndexOfTeamACountry);
        _item_1.team_B_id = _cursor.getString(_cursorIndexOfTeamBId);
        _item_1.team_B_name = _cursor.getString(_cursorIndexOfTeamBName);
        _item_1.team_B_country = _cursor.getString(_cursorIndexOfTeamBCountry);
        _item_1.status = _cursor.getString(_cursorIndexOfStatus);
        _item_1.gameweek = _cursor.getString(_cursorIndexOfGameweek);
        _item_1.winner = _cursor.getString(_cursorIndexOfWinner);
        _item_1.fs_A = _cursor.getString(_cursorIndexOfFsA);
        _item_1.fs_B = _cursor.getString(_cursorIndexOfFsB);
        _item_1.ps_A = _cursor.getString(_cursorIndexOfPsA);
        _item_1.ps_B = _cursor.getString(_cursorIndexOfPsB);
        _item_1.last_updated = _cursor.getString(_cursorIndexOfLastUpdated);
        _item_1.eiplus = _cursor.getString(_cursorIndexOfEiplus);
        _item_1.setChampionshipName(_cursor.getString(_cursorIndexOfChampionshipName));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose championshipName equals the argument, or null when none does. If
   * several rows match, which one comes first is not fixed by the query, because it has no ORDER
   * BY.
   */
  @Override
  public Match findMatchByChampionshipName(String championshipName) {
    final String _sql = "SELECT * FROM `match` WHERE championshipName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL, and a comparison with NULL using = is never true. A null
    // argument therefore always makes this method return null, even when rows with a null
    // championshipName exist.
    if (championshipName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, championshipName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMatchId = _cursor.getColumnIndexOrThrow("match_id");
      final int _cursorIndexOfDateUtc = _cursor.getColumnIndexOrThrow("date_utc");
      final int _cursorIndexOfTimeUtc = _cursor.getColumnIndexOrThrow("time_utc");
      final int _cursorIndexOfMatchDate = _cursor.getColumnIndexOrThrow("match_date");
      final int _cursorIndexOfTeamAId = _cursor.getColumnIndexOrThrow("team_A_id");
      final int _cursorIndexOfTeamAName = _cursor.getColumnIndexOrThrow("team_A_name");
      final int _cursorIndexOfTeamACountry = _cursor.getColumnIndexOrThrow("team_A_country");
      final int _cursorIndexOfTeamBId = _cursor.getColumnIndexOrThrow("team_B_id");
      final int _cursorIndexOfTeamBName = _cursor.getColumnIndexOrThrow("team_B_name");
      final int _cursorIndexOfTeamBCountry = _cursor.getColumnIndexOrThrow("team_B_country");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfGameweek = _cursor.getColumnIndexOrThrow("gameweek");
      final int _cursorIndexOfWinner = _cursor.getColumnIndexOrThrow("winner");
      final int _cursorIndexOfFsA = _cursor.getColumnIndexOrThrow("fs_A");
      final int _cursorIndexOfFsB = _cursor.getColumnIndexOrThrow("fs_B");
      final int _cursorIndexOfPsA = _cursor.getColumnIndexOrThrow("ps_A");
      final int _cursorIndexOfPsB = _cursor.getColumnIndexOrThrow("ps_B");
      final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("last_updated");
      final int _cursorIndexOfEiplus = _cursor.getColumnIndexOrThrow("eiplus");
      final int _cursorIndexOfChampionshipName = _cursor.getColumnIndexOrThrow("championshipName");
      final Match _result;
      // moveToFirst returns false on an empty cursor, which is the only way to a null result; rows
      // after the first are never read.
      if(_cursor.moveToFirst()) {
        _result = new Match();
        _result.match_id = _cursor.getInt(_cursorIndexOfMatchId);
        _result.date_utc = _cursor.getString(_cursorIndexOfDateUtc);
        _result.time_utc = _cursor.getString(_cursorIndexOfTimeUtc);
        _result.match_date = _cursor.getString(_cursorIndexOfMatchDate);
        _result.team_A_id = _cursor.getString(_cursorIndexOfTeamAId);
        _result.team_A_name = _cursor.getString(_cursorIndexOfTeamAName);
        _result.team_A_country = _cursor.getString(_cursorIndexOfTeamACountry);
        _result.team_B_id = _cursor.getString(_cursorIndexOfTeamBId);
        _result.team_B_name = _cursor.getString(_cursorIndexOfTeamBName);
        _result.team_B_country = _cursor.getString(_cursorIndexOfTeamBCountry);
        _result.status = _cursor.getString(_cursorIndexOfStatus);
        _result.gameweek = _cursor.getString(_cursorIndexOfGameweek);
        _result.winner = _cursor.getString(_cursorIndexOfWinner);
        _result.fs_A = _cursor.getString(_cursorIndexOfFsA);
        _result.fs_B = _cursor.getString(_cursorIndexOfFsB);
        _result.ps_A = _cursor.getString(_cursorIndexOfPsA);
        _result.ps_B = _cursor.getString(_cursorIndexOfPsB);
        _result.last_updated = _cursor.getString(_cursorIndexOfLastUpdated);
        _result.eiplus = _cursor.getString(_cursorIndexOfEiplus);
        _result.setChampionshipName(_cursor.getString(_cursorIndexOfChampionshipName));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one match by id and returns it, or null if no row has that id; at most the first row
   * is mapped.
   */
  @Override
  public Match findMatchById(int matchId) {
    final String _sql = "SELECT * FROM `match` WHERE match_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding.
    _statement.bindLong(_argIndex, matchId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMatchId = _cursor.getColumnIndexOrThrow("match_id");
      final int _cursorIndexOfDateUtc = _cursor.getColumnIndexOrThrow("date_utc");
      final int _cursorIndexOfTimeUtc = _cursor.getColumnIndexOrThrow("time_utc");
      final int _cursorIndexOfMatchDate = _cursor.getColumnIndexOrThrow("match_date");
      final int _cursorIndexOfTeamAId = _cursor.getColumnIndexOrThrow("team_A_id");
      final int _cursorIndexOfTeamAName = _cursor.getColumnIndexOrThrow("team_A_name");
      final int _cursorIndexOfTeamACountry = _cursor.getColumnIndexOrThrow("team_A_country");
      final int _cursorIndexOfTeamBId = _cursor.getColumnIndexOrThrow("team_B_id");
      final int _cursorIndexOfTeamBName = _cursor.getColumnIndexOrThrow("team_B_name");
      final int _cursorIndexOfTeamBCountry = _cursor.getColumnIndexOrThrow("team_B_country");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfGameweek = _cursor.getColumnIndexOrThrow("gameweek");
      final int _cursorIndexOfWinner = _cursor.getColumnIndexOrThrow("winner");
      final int _cursorIndexOfFsA = _cursor.getColumnIndexOrThrow("fs_A");
      final int _cursorIndexOfFsB = _cursor.getColumnIndexOrThrow("fs_B");
      final int _cursorIndexOfPsA = _cursor.getColumnIndexOrThrow("ps_A");
      final int _cursorIndexOfPsB = _cursor.getColumnIndexOrThrow("ps_B");
      final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("last_updated");
      final int _cursorIndexOfEiplus = _cursor.getColumnIndexOrThrow("eiplus");
      final int _cursorIndexOfChampionshipName = _cursor.getColumnIndexOrThrow("championshipName");
      final Match _result;
      if(_cursor.moveToFirst()) {
        _result = new Match();
        _result.match_id = _cursor.getInt(_cursorIndexOfMatchId);
        _result.date_utc = _cursor.getString(_cursorIndexOfDateUtc);
        _result.time_utc = _cursor.getString(_cursorIndexOfTimeUtc);
        _result.match_date = _cursor.getString(_cursorIndexOfMatchDate);
        _result.team_A_id = _cursor.getString(_cursorIndexOfTeamAId);
        _result.team_A_name = _cursor.getString(_cursorIndexOfTeamAName);
        _result.team_A_country = _cursor.getString(_cursorIndexOfTeamACountry);
        _result.team_B_id = _cursor.getString(_cursorIndexOfTeamBId);
        _result.team_B_name = _cursor.getString(_cursorIndexOfTeamBName);
        _result.team_B_country = _cursor.getString(_cursorIndexOfTeamBCountry);
        _result.status = _cursor.getString(_cursorIndexOfStatus);
        _result.gameweek = _cursor.getString(_cursorIndexOfGameweek);
        _result.winner = _cursor.getString(_cursorIndexOfWinner);
        _result.fs_A = _cursor.getString(_cursorIndexOfFsA);
        _result.fs_B = _cursor.getString(_cursorIndexOfFsB);
        _result.ps_A = _cursor.getString(_cursorIndexOfPsA);
        _result.ps_B = _cursor.getString(_cursorIndexOfPsB);
        _result.last_updated = _cursor.getString(_cursorIndexOfLastUpdated);
        _result.eiplus = _cursor.getString(_cursorIndexOfEiplus);
        _result.setChampionshipName(_cursor.getString(_cursorIndexOfChampionshipName));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
