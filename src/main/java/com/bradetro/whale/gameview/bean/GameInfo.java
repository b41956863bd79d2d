/*
 * Holds one game entry. Its fields are bound to JSON keys by @JsonField, and
 * GameInfo$$JsonObjectMapper reads and writes them through the getters and setters. Three flags,
 * isNew, isRecommend and isLastPlayed, have no JSON key. GameAdapter reads type, name, iconUrl and
 * gameId to draw a cell.
 */
package com.bradetro.whale.gameview.bean;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GameInfo {

    //游戏分类
    @JsonField(name = "cat_cfg")
    private com.google.gson.JsonObject catCfg;

    @JsonField(name = "game_id")
    private String gameId = "";

    @JsonField(name = "game_id_server")
    private int gameIdServer = 0;

    @JsonField(name = "game_name")
    private String name = "";

    //图标地址
    @JsonField(name = "game_icon_url")
    private String iconUrl = "";

    @JsonField(name = "isBQGame")
    private boolean isBQGame;

    @JsonField(name = "haveSetState")
    private Boolean haveSetState;

    //游戏是否新游客户端控制
    private boolean isNew;

    //游戏是否推荐客户端控制
    private boolean isRecommend;

    //是否是最近玩的游戏
    private boolean isLastPlayed;

    //游戏类型：0=敬请期待（暂未上线），1=已上线
    @JsonField(name = "type")
    private int type = 1;

    //H5广告配置
    @JsonField(name = "h5GameADConfig")
    private  H5GameADConfig h5GameADConfig = new H5GameADConfig();

    @JsonField(name = "game_type")
    private String gameType = "";

    @JsonField(name = "h5Game")
    private H5Game h5Game;



    public com.google.gson.JsonObject getCatCfg() {
        return catCfg;
    }

    public String getGameId() {
        return gameId;
    }

    public int getGameIdServer() {
        return gameIdServer;
    }

    public String getGameType() {
        return gameType;
    }

    /**
     * Null unless the JSON supplies an h5Game object or setH5Game is called.
     */
    public H5Game getH5Game() {
        return h5Game;
    }

    /**
     * Non-null on an instance built with new GameInfo(), but null after parsing "h5GameADConfig":
     * null or after setH5GameADConfig(null).
     */
    public H5GameADConfig getH5GameADConfig() {
        return h5GameADConfig;
    }

    public Boolean getHaveSetState() {
        return haveSetState;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean getIsBQGame() {
        return isBQGame;
    }

    public String getName() {
        return name;
    }

    /**
     * GameAdapter treats 0 as the placeholder case; any other value is drawn as a playable game,
     * including the default 1 when the key is absent.
     */
    public int getType() {
        return type;
    }

    /**
     * Like isNew and isRecommend, this flag has no JSON key, so a freshly parsed GameInfo reports
     * false until setLastPlayed is called.
     */
    public boolean isLastPlayed() {
        return isLastPlayed;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setCatCfg(com.google.gson.JsonObject catCfg) {
        this.catCfg = catCfg;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameIdServer(int gameIdServer) {
        this.gameIdServer = gameIdServer;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setH5Game(H5Game h5Game) {
        this.h5Game = h5Game;
    }

    public void setH5GameADConfig(H5GameADConfig h5GameADConfig) {
        this.h5GameADConfig = h5GameADConfig;
    }

    public void setHaveSetState(Boolean haveSetState) {
        this.haveSetState = haveSetState;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIsBQGame(boolean isBQGame) {
        this.isBQGame = isBQGame;
    }

    public void setLastPlayed(boolean lastPlayed) {
        this.isLastPlayed = lastPlayed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setRecommend(boolean recommend) {
        this.isRecommend = recommend;
    }

     public void  setType(int  type) {    this.type = type;   }
}
