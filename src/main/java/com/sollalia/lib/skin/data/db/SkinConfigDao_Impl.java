/*
 * Implements SkinConfigDao over a RoomDatabase. The constructor prepares reusable SQL statements
 * and binding adapters once. Each DAO method wraps its work in a Callable that runs only when the
 * returned Completable or Single is subscribed. Writes bind a SkinConfigEntity field by field,
 * storing booleans as 1 or 0 and null strings as SQL NULL, inside a transaction that commits only
 * if the statement finishes. Reads map each cursor row back into a SkinConfigEntity by column
 * name, calling its constructor and then overwriting the fields that the constructor defaults.
 */
package com.sollalia.lib.skin.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SkinConfigDao_Impl implements SkinConfigDao {
  // Database that every adapter, statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // Binds all fifteen columns of an entity into the INSERT OR REPLACE statement; used only by
  // insertSkinConfig.
  private final EntityInsertionAdapter<SkinConfigEntity> __insertionAdapterOfSkinConfigEntity;

  // Binds all fifteen columns plus the _id for the WHERE clause; used only by updateSkinConfig.
  private final EntityDeletionOrUpdateAdapter<SkinConfigEntity> __updateAdapterOfSkinConfigEntity;

  // Pooled statement for update(id, used, updateTime); each acquire must be paired with a release
  // after use.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSkinConfig;

  public SkinConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSkinConfigEntity = new EntityInsertionAdapter<SkinConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, so SQLite assigns a fresh rowid to an unsaved
        // entity, while a non-zero _id targets that row: _id 0 inserts a new row, and _id 5
        // replaces row 5. OR REPLACE also applies to the unique videoPath index, so any other row
        // already holding the same path is deleted before the new row goes in.
        return "INSERT OR REPLACE INTO `SkinConfigEntity` (`_id`,`id`,`video_id`,`url`,`alpha`,`used`,`vxSwitch`,`qqSwitch`,`voiceSwitch`,`videoPath`,`videoImg`,`videoName`,`addTime`,`updateTime`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkinConfigEntity value) {
        // Parameter indices must follow the column list in createQuery exactly; a shifted index
        // would write a value into the wrong column.
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value.id);
        // Null strings are bound explicitly as SQL NULL rather than passed to bindString.
        if (value.videoID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.videoID);
        }
        if (value.url == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.url);
        }
        stmt.bindDouble(5, value.alpha);
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the reads below treat any
        // non-zero value as true.
        _tmp = value.used ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.vxSwitch ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.qqSwitch ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.voiceSwitch ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.videoPath == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.videoPath);
        }
        if (value.videoImg == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.videoImg);
        }
        if (value.videoName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.videoName);
        }
        stmt.bindLong(13, value.addTime);
        stmt.bindLong(14, value.updateTime);
        stmt.bindLong(15, value.type);
      }
    };
    this.__updateAdapterOfSkinConfigEntity = new EntityDeletionOrUpdateAdapter<SkinConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure, such as another row already holding this videoPath,
        // throws instead of replacing. An _id with no row simply matches nothing, and the table is
        // left unchanged.
        return "UPDATE OR ABORT `SkinConfigEntity` SET `_id` = ?,`id` = ?,`video_id` = ?,`url` = ?,`alpha` = ?,`used` = ?,`vxSwitch` = ?,`qqSwitch` = ?,`voiceSwitch` = ?,`videoPath` = ?,`videoImg` = ?,`videoName` = ?,`addTime` = ?,`updateTime` = ?,`type` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkinConfigEntity value) {
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value.id);
        if (value.videoID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.videoID);
        }
        if (value.url == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.url);
        }
        stmt.bindDouble(5, value.alpha);
        final int _tmp;
        _tmp = value.used ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.vxSwitch ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.qqSwitch ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.voiceSwitch ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.videoPath == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.videoPath);
        }
        if (value.videoImg == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.videoImg);
        }
        if (value.videoName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.videoName);
        }
        stmt.bindLong(13, value.addTime);
        stmt.bindLong(14, value.updateTime);
        stmt.bindLong(15, value.type);
        // The sixteenth parameter fills WHERE _id = ?, so the row is found by the entity's current
        // _id; column 1 rewrites _id to that same value.
        stmt.bindLong(16, value._id);
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders appear in the order used, updateTime, id, and update() must bind them in
        // that order.
        final String _query = "update SkinConfigEntity set used = ?, updateTime = ? where _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSkinConfig = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from SkinConfigEntity where _id=?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertSkinConfig(final SkinConfigEntity skinConfigEntity) {
    // Nothing touches the database until subscription, and each new subscription runs the insert
    // again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
        // the Completable errors and no partial write remains.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSkinConfigEntity.insert(skinConfigEntity);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable updateSkinConfig(final SkinConfigEntity skinConfigEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The row count returned by handle is not checked, so an _id with no matching row still
          // completes normally.
          __updateAdapterOfSkinConfigEntity.handle(skinConfigEntity);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable update(final int id, final int used, final long updateTime) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is bound before the transaction starts and released in finally
        // after it ends, so it returns to the pool even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        // Binding follows the SQL placeholder order (used, updateTime, id), not the method's
        // parameter order (id, used, updateTime).
        _stmt.bindLong(_argIndex, used);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, updateTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // The affected-row count is discarded; an id that matches no row leaves the table
          // unchanged without an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdate.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Single<List<SkinConfigEntity>> getUsedSkinConfig() {
    final String _sql = "select * from SkinConfigEntity where used = 1";
    // The query object is acquired once per call to getUsedSkinConfig, with zero arguments, and
    // every subscription to the returned Single reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SkinConfigEntity>>() {
      @Override
      public List<SkinConfigEntity> call() throws Exception {
        // The SELECT runs anew on each subscription, and the cursor is closed in finally even when
        // mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, and a missing column throws
          // rather than a wrong field being read. _cursorIndexOfId points at the _id primary key,
          // and _cursorIndexOfId_1 points at the separate id column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoID = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
          final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
          final int _cursorIndexOfVxSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "vxSwitch");
          final int _cursorIndexOfQqSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "qqSwitch");
          final int _cursorIndexOfVoiceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceSwitch");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
          final int _cursorIndexOfVideoImg = CursorUtil.getColumnIndexOrThrow(_cursor, "videoImg");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // The result is never null; with no rows where used = 1, the Single emits an empty list.
          final List<SkinConfigEntity> _result = new ArrayList<SkinConfigEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId_1);
            final String _tmpVideoID;
            if (_cursor.isNull(_cursorIndexOfVideoID)) {
              _tmpVideoID = null;
            } else {
              _tmpVideoID = _cursor.getString(_cursorIndexOfVideoID);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final float _tmpAlpha;
            _tmpAlpha = _cursor.getFloat(_cursorIndexOfAlpha);
            final boolean _tmpVxSwitch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVxSwitch);
            _tmpVxSwitch = _tmp != 0;
            final boolean _tmpQqSwitch;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfQqSwitch);
            _tmpQqSwitch = _tmp_1 != 0;
            final boolean _tmpVoiceSwitch;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVoiceSwitch);
            _tmpVoiceSwitch = _tmp_2 != 0;
            final String _tmpVideoPath;
            if (_cursor.isNull(_cursorIndexOfVideoPath)) {
              _tmpVideoPath = null;
            } else {
              _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            }
            final String _tmpVideoImg;
            if (_cursor.isNull(_cursorIndexOfVideoImg)) {
              _tmpVideoImg = null;
            } else {
              _tmpVideoImg = _cursor.getString(_cursorIndexOfVideoImg);
            }
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
              _tmpVideoName = null;
            } else {
              _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            // The constructor sets used to true and both timestamps to the current time, so the
            // stored _id, used, addTime and updateTime must be assigned after it. Without that,
            // every row read back would look in use and freshly timestamped.
            final SkinConfigEntity _item = new SkinConfigEntity(_tmpAlpha,_tmpVxSwitch,_tmpQqSwitch,_tmpVoiceSwitch,_tmpVideoPath,_tmpVideoImg,_tmpVideoName,_tmpVideoID,_tmpUrl,_tmpId,_tmpType);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfId);
            _item._id = _tmp_3;
            final boolean _tmpUsed;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUsed);
            _tmpUsed = _tmp_4 != 0;
            _item.used = _tmpUsed;
            _item.addTime = _cursor.getLong(_cursorIndexOfAddTime);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only once the Callable is garbage collected, because the Single
      // may be subscribed more than once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SkinConfigEntity>> getSkinConfigByPath(final String path) {
    final String _sql = "select * from SkinConfigEntity where videoPath = ?";
    // The path is bound here, when getSkinConfigByPath is called rather than when the Single is
    // subscribed, so every subscription queries that same path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds SQL NULL, and videoPath = NULL is never true in SQL, so the Single then
    // emits an empty list.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    return RxRoom.createSingle(new Callable<List<SkinConfigEntity>>() {
      @Override
      public List<SkinConfigEntity> call() throws Exception {
        // Mapping matches getUsedSkinConfig; because videoPath has a unique index, a non-null path
        // yields at most one entity.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoID = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
          final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
          final int _cursorIndexOfVxSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "vxSwitch");
          final int _cursorIndexOfQqSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "qqSwitch");
          final int _cursorIndexOfVoiceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceSwitch");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
          final int _cursorIndexOfVideoImg = CursorUtil.getColumnIndexOrThrow(_cursor, "videoImg");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<SkinConfigEntity> _result = new ArrayList<SkinConfigEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId_1);
            final String _tmpVideoID;
            if (_cursor.isNull(_cursorIndexOfVideoID)) {
              _tmpVideoID = null;
            } else {
              _tmpVideoID = _cursor.getString(_cursorIndexOfVideoID);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final float _tmpAlpha;
            _tmpAlpha = _cursor.getFloat(_cursorIndexOfAlpha);
            final boolean _tmpVxSwitch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVxSwitch);
            _tmpVxSwitch = _tmp != 0;
            final boolean _tmpQqSwitch;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfQqSwitch);
            _tmpQqSwitch = _tmp_1 != 0;
            final boolean _tmpVoiceSwitch;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVoiceSwitch);
            _tmpVoiceSwitch = _tmp_2 != 0;
            final String _tmpVideoPath;
            if (_cursor.isNull(_cursorIndexOfVideoPath)) {
              _tmpVideoPath = null;
            } else {
              _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            }
            final String _tmpVideoImg;
            if (_cursor.isNull(_cursorIndexOfVideoImg)) {
              _tmpVideoImg = null;
            } else {
              _tmpVideoImg = _cursor.getString(_cursorIndexOfVideoImg);
            }
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
              _tmpVideoName = null;
            } else {
              _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            // As in getUsedSkinConfig, the stored _id, used and timestamps overwrite the
            // constructor's defaults after construction.
            final SkinConfigEntity _item = new SkinConfigEntity(_tmpAlpha,_tmpVxSwitch,_tmpQqSwitch,_tmpVoiceSwitch,_tmpVideoPath,_tmpVideoImg,_tmpVideoName,_tmpVideoID,_tmpUrl,_tmpId,_tmpType);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfId);
            _item._id = _tmp_3;
            final boolean _tmpUsed;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUsed);
            _tmpUsed = _tmp_4 != 0;
            _item.used = _tmpUsed;
            _item.addTime = _cursor.getLong(_cursorIndexOfAddTime);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, because every column maps directly to a primitive, a String or a
  // boolean stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
