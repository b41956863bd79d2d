/*
 * Carries a two-level map of strings and a UserInfoBean. Both fields are private and have no
 * @JsonField, so under the NONPRIVATE_FIELDS policy its mapper reads and writes neither; they are
 * filled through the setters.
 */
package com.bradetro.whale.gameview.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Map;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class LoginInfoBean {
    private Map<String, Map<String, String>> game_tokens;
    private UserInfoBean userInfo;

    public Map<String, Map<String, String>> getGame_tokens() {
        return game_tokens;
    }

    public final UserInfoBean getUserInfo() {
        return this.userInfo;
    }

    public void setGame_tokens(Map<String, Map<String, String>> game_tokens) {
        this.game_tokens = game_tokens;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
