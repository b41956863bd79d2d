/*
 * Holds the settings of one H5 game and builds its launch URL. Strings default to "" and
 * backPosition to 1. The no-argument constructor is the one parse uses, and the other sets all
 * seven fields at once. getH5_game_url rewrites the stored URL for the current region and appends
 * platform and app id parameters.
 */
package com.bradetro.whale.gameview.bean;

import app.sdk.GameSdk;

import com.bradetro.whale.gameview.utils.AppUtils;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * H5小游戏类型的数据模型
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class H5Game {


    @JsonField(name = "h5_game_url")
    private String h5GameUrl = "";

    @JsonField(name = "h5_game_ver")
    private  String h5GameVer = "";

    @JsonField(name = "pkg_root_url")
    private String pkgRootUrl = "";

    @JsonField(name = "pkg_ver")
    private  String pkgVer = "";

    @JsonField(name = "game_channel_id")
    private String gameChannelId = "";

    @JsonField(name = "back_position")
    private int backPosition = 1;

    @JsonField(name = "rewardvideoid")
    private  String rewardVideoId = "";

    public H5Game() {
    }

    public H5Game(String h5GameUrl, String h5GameVer, String pkgRootUrl, String pkgVer, String gameChannelId,
            int backPosition, String rewardVideoId) {
       this.h5GameUrl = h5GameUrl;
       this.h5GameVer = h5GameVer;
       this.pkgRootUrl = pkgRootUrl;
       this.pkgVer = pkgVer;
       this.gameChannelId = gameChannelId;
       this.backPosition = backPosition;
       this.rewardVideoId = rewardVideoId;
    }


    public final int getBackPosition() {
        return this.backPosition;
    }

    public final String getGameChannelId() {
        return this.gameChannelId;
    }

    public final String getH5GameUrl() {
        return this.h5GameUrl;
    }

    public final String getH5GameVer() {
        return this.h5GameVer;
    }

    public final String getH5_game_url() {

        String htUrlSuffix = "&platform=" + GameSdk.getApiName() + "&appid=" + AppUtils.getAppId();

        // replaceFirst changes only the first match of each pattern, and the patterns have no
        // regex metacharacters, so they match literally.
        String regionStr = "region=" + AppUtils.getRegion();
        // 将url中的region=oversea或region=cn替换为当前地区
        String UrlPrefix = this.getH5GameUrl()
                .replaceFirst("region=oversea", regionStr)
                .replaceFirst("region=cn", regionStr);
        // Any region value left in the URL is kept as it is, including one other than oversea or
        // cn such as region=xx; only the platform and appid suffix is added.
        if (UrlPrefix.contains("region=")){
            return UrlPrefix + htUrlSuffix;
        }else{
            // Picks the separator: the region parameter joins an existing query with & or starts
            // one with ?.
            if (UrlPrefix.contains("?")) {
                return UrlPrefix + "&" + regionStr + htUrlSuffix;
            }else{
                return UrlPrefix + "?" + regionStr + htUrlSuffix;
            }
        }
    }

    public final String getPkgRootUrl() {
        return this.pkgRootUrl;
    }

    public final String getPkgVer() {
        return this.pkgVer;
    }

    public final String getRewardVideoId() {
        return this.rewardVideoId;
    }



    public final void setBackPosition(int backPosition) {
        this.backPosition = backPosition;
    }

    public final void setGameChannelId(String gameChannelId) {
        this.gameChannelId = gameChannelId;
    }

    public final void setH5GameUrl(String h5GameUrl) {
        this.h5GameUrl = h5GameUrl;
    }

    public final void setH5GameVer(String h5GameVer) {
        this.h5GameVer = h5GameVer;
    }

    public final void setPkgRootUrl(String pkgRootUrl) {
        this.pkgRootUrl = pkgRootUrl;
    }

    public final void setPkgVer(String pkgVer) {
        this.pkgVer = pkgVer;
    }

    public final void setRewardVideoId(String rewardVideoId) {
        this.rewardVideoId = rewardVideoId;
    }
}
