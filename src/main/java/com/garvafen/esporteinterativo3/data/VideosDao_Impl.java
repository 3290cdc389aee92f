/*
 * Maps VODVideoModel and VODSearchSuggestion objects to and from SQLite rows through one
 * RoomDatabase. Writes go through three adapters built in the constructor, and each write runs in
 * its own transaction. Each read builds and binds its statement when the method is called and
 * leaves the cursor work to a shared helper, readVideos or readSuggestions, which builds a fresh
 * object per row. Each returned Rx source keeps its bound statement, so subscribing again reruns
 * the same query with the same arguments.
 */
package com.garvafen.esporteinterativo3.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvafen.esporteinterativo3.utils.floatingsearchview.VODSearchSuggestion;
import com.gardelio.core.domain.VODVideoModel;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of VideosDao over the `VODVideoModel` and `VODSearchSuggestion`
 * tables. Reads run when the returned Flowable, Maybe or Single is subscribed, and emit once.
 */
@SuppressWarnings("unchecked")
public final class VideosDao_Impl implements VideosDao {
  /**
   * The three adapters and both read helpers all run on this database. Each write method opens and
   * closes its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes all eight video columns. It is built once in the constructor and reused by both insert
   * methods and by insertAll.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVODVideoModel;

  private final EntityInsertionAdapter __insertionAdapterOfVODSearchSuggestion;

  /**
   * Deletes by id only; every other field of the passed video is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVODVideoModel;

  public VideosDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVODVideoModel = new EntityInsertionAdapter<VODVideoModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a key constraint is replaced by the new values
        // rather than raising an error.
        return "INSERT OR REPLACE INTO `VODVideoModel`(`id`,`url`,`titulo`,`descricao`,`imagem`,`html_titulo`,`html_descricao`,`privado`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VODVideoModel value) {
        // Placeholders are 1-based and follow the column list above. The string columns bind NULL
        // explicitly because Android's bindString rejects a null value.
        stmt.bindLong(1, value.getId());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getTitulo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitulo());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescricao());
        }
        if (value.getImagem() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImagem());
        }
        if (value.getHtml_titulo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHtml_titulo());
        }
        if (value.getHtml_descricao() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHtml_descricao());
        }
        // SQLite has no boolean type, so privado is stored as 1 or 0; readVideos turns any nonzero
        // value back into true.
        final int _tmp = value.isPrivado() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.__insertionAdapterOfVODSearchSuggestion = new EntityInsertionAdapter<VODSearchSuggestion>(__db) {
      @Override
      public String createQuery() {
        // A suggestion that collides on a key constraint replaces the stored row instead of
        // failing.
        return "INSERT OR REPLACE INTO `VODSearchSuggestion`(`mSearchQuery`,`insertDate`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VODSearchSuggestion value) {
        if (value.getSearchQuery() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearchQuery());
        }
        // insertDate is stored as a long and is the sort key for both suggestion queries, newest
        // first.
        stmt.bindLong(2, value.getInsertDate());
      }
    };
    this.__deletionAdapterOfVODVideoModel = new EntityDeletionOrUpdateAdapter<VODVideoModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `VODVideoModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VODVideoModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertAll(VODVideoModel... posts) {
    // One transaction covers the whole array. If any insert throws, endTransaction runs without
    // setTransactionSuccessful, so none of the rows are kept. An empty array commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVODVideoModel.insert(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(VODVideoModel post) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfVODVideoModel.insert(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(VODSearchSuggestion searchSuggestion) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfVODSearchSuggestion.insert(searchSuggestion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(VODVideoModel post) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE with the video's id bound; if no row has that id, nothing changes
      // and no error is raised.
      __deletionAdapterOfVODVideoModel.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<VODVideoModel>> getAll() {
    final String _sql = "SELECT * FROM `VODVideoModel`";
    // The statement is acquired as soon as getAll is called, not on subscribe; only the query
    // itself waits for a subscriber.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Flowable.fromCallable(new Callable<List<VODVideoModel>>() {
      @Override
      public List<VODVideoModel> call() throws Exception {
        return readVideos(_statement);
      }
    });
  }

  @Override
  public Flowable<List<VODVideoModel>> loadAllByIds(int[] videoIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `VODVideoModel` WHERE id IN (");
    // Example: videoIds {3, 7} gives "... WHERE id IN (?,?)" with 3 bound at index 1 and 7 at
    // index 2. A null array throws NullPointerException here, before any Flowable exists.
    final int _inputSize = videoIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : videoIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    return Flowable.fromCallable(new Callable<List<VODVideoModel>>() {
      @Override
      public List<VODVideoModel> call() throws Exception {
        return readVideos(_statement);
      }
    });
  }

  @Override
  public Maybe<VODVideoModel> findVideoByName(String videoName) {
    // The name goes to LIKE exactly as passed, with no wildcards added. It therefore matches whole
    // titles only, case-insensitively for ASCII letters, unless the caller includes % or _.
    final String _sql = "SELECT * FROM `VODVideoModel` WHERE titulo LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (videoName == null) {
      // Binding NULL makes titulo LIKE NULL evaluate to NULL for every row, so the Maybe completes
      // without a value.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoName);
    }
    return Maybe.fromCallable(new Callable<VODVideoModel>() {
      @Override
      public VODVideoModel call() throws Exception {
        final List<VODVideoModel> _result = readVideos(_statement);
        // A null from the callable makes Maybe.fromCallable complete empty instead of erroring;
        // this is how "not found" reaches subscribers.
        return _result.isEmpty() ? null : _result.get(0);
      }
    });
  }

  @Override
  public Maybe<VODVideoModel> findVideoById(int videoId) {
    // LIMIT 1 on an id match still comes back as a list from readVideos, so the first element is
    // taken, or the Maybe completes empty.
    final String _sql = "SELECT * FROM `VODVideoModel` WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoId);
    return Maybe.fromCallable(new Callable<VODVideoModel>() {
      @Override
      public VODVideoModel call() throws Exception {
        final List<VODVideoModel> _result = readVideos(_statement);
        return _result.isEmpty() ? null : _result.get(0);
      }
    });
  }

  @Override
  public Single<List<VODSearchSuggestion>> getSuggestions(String query) {
    // The argument is wrapped in % on both sides inside the SQL, so "gol" matches any stored query
    // that contains it. A null argument makes the whole pattern NULL, and the Single emits an
    // empty list.
    final String _sql = "SELECT * FROM `VODSearchSuggestion` WHERE mSearchQuery LIKE '%' || ? || '%' ORDER BY insertDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return Single.fromCallable(new Callable<List<VODSearchSuggestion>>() {
      @Override
      public List<VODSearchSuggestion> call() throws Exception {
        return readSuggestions(_statement);
      }
    });
  }

  @Override
  public Single<List<VODSearchSuggestion>> getLastSuggestions() {
    // Returns at most the five newest suggestions with no filter; fewer stored rows give a shorter
    // list, never an error.
    final String _sql = "SELECT * FROM `VODSearchSuggestion` ORDER BY insertDate DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<VODSearchSuggestion>>() {
      @Override
      public List<VODSearchSuggestion> call() throws Exception {
        return readSuggestions(_statement);
      }
    });
  }

  /**
   * Shared by all four video reads. It runs the statement, resolves each column index by name
   * once, then builds one VODVideoModel per row. getColumnIndexOrThrow throws
   * IllegalArgumentException if a column is missing from the result, and the finally block closes
   * the cursor even then.
   */
  private List<VODVideoModel> readVideos(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfTitulo = _cursor.getColumnIndexOrThrow("titulo");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfImagem = _cursor.getColumnIndexOrThrow("imagem");
      final int _cursorIndexOfHtmlTitulo = _cursor.getColumnIndexOrThrow("html_titulo");
      final int _cursorIndexOfHtmlDescricao = _cursor.getColumnIndexOrThrow("html_descricao");
      final int _cursorIndexOfPrivado = _cursor.getColumnIndexOrThrow("privado");
      // The list is sized to the row count. An empty result gives an empty list, never null, which
      // the Maybe readers rely on when they call isEmpty.
      final List<VODVideoModel> _result = new ArrayList<VODVideoModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VODVideoModel _item;
        _item = new VODVideoModel();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setTitulo(_cursor.getString(_cursorIndexOfTitulo));
        _item.setDescricao(_cursor.getString(_cursorIndexOfDescricao));
        _item.setImagem(_cursor.getString(_cursorIndexOfImagem));
        _item.setHtml_titulo(_cursor.getString(_cursorIndexOfHtmlTitulo));
        _item.setHtml_descricao(_cursor.getString(_cursorIndexOfHtmlDescricao));
        final int _tmp = _cursor.getInt(_cursorIndexOfPrivado);
        _item.setPrivado(_tmp != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same steps as readVideos, for the two suggestion columns. The result must never be null
   * because Single.fromCallable turns a null value into an error.
   */
  private List<VODSearchSuggestion> readSuggestions(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMSearchQuery = _cursor.getColumnIndexOrThrow("mSearchQuery");
      final int _cursorIndexOfInsertDate = _cursor.getColumnIndexOrThrow("insertDate");
      final List<VODSearchSuggestion> _result = new ArrayList<VODSearchSuggestion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VODSearchSuggestion _item;
        _item = new VODSearchSuggestion();
        _item.setSearchQuery(_cursor.getString(_cursorIndexOfMSearchQuery));
        _item.setInsertDate(_cursor.getLong(_cursorIndexOfInsertDate));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
