/*
 * Groups a GameConfig, a two-level map of strings, a CommonRes and a UserInfoBean from one
 * response. ResponseCommonData$$JsonObjectMapper fills it through the setters and reads it through
 * the getters. Any field whose key is absent from the JSON stays null.
 */
package com.bradetro.whale.gameview.bean;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Map;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class ResponseCommonData {


    @JsonField(name = "game_config")
    private GameConfig gameConfig;

    /**
     * Outer values may be null. parse stores null entries for keys whose value is not an object,
     * and serialize writes them as JSON null.
     */
    @JsonField(name = "game_tokens")
    private Map<String, Map<String, String>> game_tokens;

    @JsonField(name = "resp_common")
    private CommonRes respCommon;

    @JsonField(name = "user_info")
    private UserInfoBean userInfo;

    public GameConfig getGameConfig() {
        return gameConfig;
    }

    public Map<String, Map<String, String>> getGame_tokens() {
        return game_tokens;
    }

    public final CommonRes getRespCommon() {
        return this.respCommon;
    }

    public final UserInfoBean getUserInfo() {
        return this.userInfo;
    }

    public void setGameConfig(GameConfig gameConfig) {
        this.gameConfig = gameConfig;
    }

    public void setGame_tokens(Map<String, Map<String, String>> game_tokens) {
        this.game_tokens = game_tokens;
    }

    public final void setRespCommon(CommonRes commonRes) {
        this.respCommon = commonRes;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

}
