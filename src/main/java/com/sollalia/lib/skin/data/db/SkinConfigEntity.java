package com.sollalia.lib.skin.data.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 用来存储皮肤配置的地方
 */

@Entity(indices = {@Index(value = "videoPath", unique = true)})
public class SkinConfigEntity {

    @ColumnInfo(name = "video_id")
    public String videoID;
    public String url;
    public int id;
    //数据库唯一id
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public int _id;

    //添加时间
    public long addTime;

    //更新时间
    public long updateTime;

    //精灵透明度
    public float alpha;

    //是否在使用
    public boolean used;

    //美化微信
    public boolean vxSwitch;

    //美化QQ
    public boolean qqSwitch;

    //自定义来电铃声开关
    public boolean voiceSwitch;

    //视频路径
    public String videoPath;

    //封面图
    public String videoImg;

    //名字
    public String videoName;

    //资源类型
    public int type;

    // Leaves _id at 0, which the insert turns into a new rowid. It marks the entity as in use and
    // gives addTime and updateTime the same current millisecond value.
    public SkinConfigEntity(float alpha, boolean vxSwitch, boolean qqSwitch, boolean voiceSwitch, String videoPath, String videoImg, String videoName, String videoID, String url, int id, int type) {
        this.alpha = alpha;
        this.vxSwitch = vxSwitch;
        this.qqSwitch = qqSwitch;
        this.voiceSwitch = voiceSwitch;
        this.videoPath = videoPath;
        this.videoImg = videoImg;
        this.videoName = videoName;
        this.videoID = videoID;
        this.url = url;
        this.id = id;
        this.type = type;
        this.used = true;
        this.updateTime = this.addTime = System.currentTimeMillis();
    }
}
