package com.sollalia.lib.skin.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.RoomMasterTable;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of SkinDatabase (written in the form room-compiler gives it): creates and
 * checks the SkinConfigEntity and ConfigurationEntity tables and hands out SkinConfigDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SkinDatabase_Impl extends SkinDatabase {
  private volatile SkinConfigDao _skinConfigDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SkinConfigEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `video_id` TEXT, `url` TEXT, `alpha` REAL NOT NULL, `used` INTEGER NOT NULL, `vxSwitch` INTEGER NOT NULL, `qqSwitch` INTEGER NOT NULL, `voiceSwitch` INTEGER NOT NULL, `videoPath` TEXT, `videoImg` TEXT, `videoName` TEXT, `addTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SkinConfigEntity_videoPath` ON `SkinConfigEntity` (`videoPath`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigurationEntity` (`_id` INTEGER NOT NULL, `enable_call_show` INTEGER NOT NULL, `enable_lock` INTEGER NOT NULL, `enable_lock_voice` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery("171b563f6b9090c5b1fb7f581bd2b5b3"));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SkinConfigEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ConfigurationEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSkinConfigEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsSkinConfigEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinConfigEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinConfigEntity.put("video_id", new TableInfo.Column("video_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinConfigEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinConfigEntity.put("alpha", new TableInfo.Column("alpha", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinConfigEntity.put("used", new TableInfo.Column("used", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinConfigEntity.put("vxSwitch", new TableInfo.Column("vxSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinConfigEntity.put("qqSwitch", new TableInfo.Column("qqSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinConfigEntity.put("voiceSwitch", new TableInfo.Column("voiceSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinConfigEntity.put("videoPath", new TableInfo.Column("videoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinConfigEntity.put("videoImg", new TableInfo.Column("videoImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinConfigEntity.put("videoName", new TableInfo.Column("videoName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinConfigEntity.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinConfigEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinConfigEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkinConfigEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkinConfigEntity = new HashSet<TableInfo.Index>(1);
        _indicesSkinConfigEntity.add(new TableInfo.Index("index_SkinConfigEntity_videoPath", true, Arrays.asList("videoPath")));
        final TableInfo _infoSkinConfigEntity = new TableInfo("SkinConfigEntity", _columnsSkinConfigEntity, _foreignKeysSkinConfigEntity, _indicesSkinConfigEntity);
        final TableInfo _existingSkinConfigEntity = TableInfo.read(_db, "SkinConfigEntity");
        if (! _infoSkinConfigEntity.equals(_existingSkinConfigEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SkinConfigEntity(com.sollalia.lib.skin.data.db.SkinConfigEntity).\n"
                  + " Expected:\n" + _infoSkinConfigEntity + "\n"
                  + " Found:\n" + _existingSkinConfigEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsConfigurationEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsConfigurationEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationEntity.put("enable_call_show", new TableInfo.Column("enable_call_show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationEntity.put("enable_lock", new TableInfo.Column("enable_lock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationEntity.put("enable_lock_voice", new TableInfo.Column("enable_lock_voice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigurationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigurationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigurationEntity = new TableInfo("ConfigurationEntity", _columnsConfigurationEntity, _foreignKeysConfigurationEntity, _indicesConfigurationEntity);
        final TableInfo _existingConfigurationEntity = TableInfo.read(_db, "ConfigurationEntity");
        if (! _infoConfigurationEntity.equals(_existingConfigurationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigurationEntity(com.sollalia.lib.skin.data.db.ConfigurationEntity).\n"
                  + " Expected:\n" + _infoConfigurationEntity + "\n"
                  + " Found:\n" + _existingConfigurationEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "171b563f6b9090c5b1fb7f581bd2b5b3", "171b563f6b9090c5b1fb7f581bd2b5b3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SkinConfigEntity","ConfigurationEntity");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SkinConfigEntity`");
      _db.execSQL("DELETE FROM `ConfigurationEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SkinConfigDao.class, SkinConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SkinConfigDao getSkinConfigDao() {
    if (_skinConfigDao != null) {
      return _skinConfigDao;
    } else {
      synchronized(this) {
        if(_skinConfigDao == null) {
          _skinConfigDao = new SkinConfigDao_Impl(this);
        }
        return _skinConfigDao;
      }
    }
  }
}
