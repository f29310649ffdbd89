package com.sollalia.lib.skin.data.db;

import androidx.room.Entity;

/**
 * 一些配置信息的存储
 */

@Entity
public class ConfigurationEntity {
}
