/*
 * Declares the reactive operations on the SkinConfigEntity table. Inserts replace on conflict,
 * full updates and the narrow used/updateTime update locate rows by _id, and reads return rows
 * with used = 1 or a given videoPath. As the implementation shows, each call runs only once its
 * result is subscribed.
 */
package com.sollalia.lib.skin.data.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * 数据操作的类
 */
@Dao
public interface SkinConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertSkinConfig(SkinConfigEntity skinConfigEntity);

    @Update
    Completable updateSkinConfig(SkinConfigEntity skinConfigEntity);

    @Query("update SkinConfigEntity set used = :used, updateTime = :updateTime where _id = :id")
    Completable update(int id, int used, long updateTime);

    @Query("select * from SkinConfigEntity where used = 1")
    Single<List<SkinConfigEntity>>getUsedSkinConfig();

    @Query("select * from SkinConfigEntity where videoPath = :path")
    Single<List<SkinConfigEntity>>getSkinConfigByPath(String path);

}
