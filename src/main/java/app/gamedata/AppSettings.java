/*
 * Holds the game's settings as plain fields: ID, name, icon URL, game URL, type, version, tag, and
 * the AdIds read by the ad manager. Every string field starts empty rather than null, so getters
 * return "" until set.
 */
package app.gamedata;

import app.ads.AdIds;

/**
 * App配置信息
 */

public class AppSettings {
    /**
     * 游戏ID
     */
    private String gameId = "";

    /**
     * 游戏的广告ID
     */
    private AdIds adIds;

    public AdIds getAdIds() {
        return adIds;
    }

    public void setAdIds(AdIds adIds) {
        this.adIds = adIds;
    }

    public AppSettings() {
        // Gives each settings object its own AdIds, so getAdIds returns non-null unless setAdIds
        // is later given null.
        adIds = new AdIds();
    }

    // 游戏名称
    private String gameName = "";

    // 游戏图标Url
    private String gameIcon = "";

    // 游戏链接Url
    private String gameUrl = "";

    // 游戏类型
    private String gameType = "";

    private String gameVersion = "";

    private String gameTag = "";

    public final void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public final String getGameId() {
        return gameId;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameTag(String gameTag) {
        this.gameTag = gameTag;
    }

    public String getGameTag() {
        return gameTag;
    }
}
