/*
 * Provides the Room database for the SkinConfigEntity and ConfigurationEntity tables as one shared
 * instance per process. getInstance builds it on first use through create. create seeds the
 * settings row when the file is first made and registers the migration from version 1 to 2.
 */
package com.sollalia.lib.skin.data.db;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 皮肤配置数据库
 */
@Database(entities = {SkinConfigEntity.class, ConfigurationEntity.class}, exportSchema = false, version = 2)
public abstract class SkinDatabase extends RoomDatabase {

    public abstract SkinConfigDao getSkinConfigDao();

    // volatile lets the unlocked check in getInstance see a fully built instance before it skips
    // the lock.
    private static volatile SkinDatabase instance;
    //数据库唯一锁对象
    private static volatile Object LOCK = SkinDatabase.class;

    // Only the first caller's context builds the database; later calls return the existing
    // instance and ignore their argument.
    public static SkinDatabase getInstance(Context context) {
        if (null == instance) {
            synchronized (LOCK) {
                if (null == instance) {
                    instance = create(context);
                }
            }
        }
        return instance;
    }

    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {//v1->v2
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The default gives every row that existed in version 1 a type of 0, which satisfies
            // NOT NULL and the int field.
            database.execSQL("ALTER TABLE `SkinConfigEntity`  ADD COLUMN `type` INTEGER  NOT NULL DEFAULT 0");
        }
    };

    private static SkinDatabase create(final Context context) {

        RoomDatabase.Builder<SkinDatabase> databaseBuilder = Room.databaseBuilder(
                context,
                SkinDatabase.class,
                "font_wallpaper_database.db");

        databaseBuilder.addCallback(new RoomDatabase.Callback() {
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                super.onCreate(db);
                Log.e("LaiDianDatabase","onCreate==-------66666");
                // Runs only when the database file is first created, not after a migration, so a
                // database upgraded from version 1 receives no seeded row here.
                db.execSQL("INSERT OR ABORT INTO `ConfigurationEntity` (`_id`,`enable_call_show`,`enable_lock`,`enable_lock_voice`) VALUES (1,1,1,0)");

            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                Log.e("LaiDianDatabase","onOpen==-------66666");
            }

            @Override
            public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
                Log.e("LaiDianDatabase","onDestructiveMigration==-------66666");
            }
        });
        // allowMainThreadQueries lets synchronous database calls run on the main thread without
        // Room rejecting them.
        return databaseBuilder
                .allowMainThreadQueries()
                .addMigrations(MIGRATION_1_2)
                .build();
    }
}
