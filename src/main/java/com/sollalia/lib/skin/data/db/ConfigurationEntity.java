/*
 * Holds on/off flags in a single-row settings table; SkinDatabase inserts row _id 1 with the first
 * two flags on and the third off when the file is created.
 */
package com.sollalia.lib.skin.data.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 一些配置信息的存储
 */

@Entity
public class ConfigurationEntity {

    @PrimaryKey
    public int _id;

    //来电秀开关
    @ColumnInfo(name = "enable_call_show")
    public boolean enableCallShow;

    //锁屏开关
    @ColumnInfo(name = "enable_lock")
    public boolean enableLock;

    //锁屏声音开关
    @ColumnInfo(name = "enable_lock_voice")
    public boolean enableLockVoice;
}
