/*
 * Holds a token string, a long expiry value and a long uid, which UserInfoBean$$JsonObjectMapper
 * reads from and writes to JSON.
 */
package com.bradetro.whale.gameview.bean;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class UserInfoBean {

    @JsonField(name = "token")
    private String token;

    /**
     * Stays 0 when the JSON lacks the key, and becomes 0 when it holds null. Like any other value,
     * 0 is written out as a number.
     */
    @JsonField(name = "token_expire_time")
    private long tokenExpireTime = 0;

    @JsonField(name = "uid")
    private long uid;

    public final String getToken() {
        return this.token;
    }

    public long getTokenExpireTime() {
        return tokenExpireTime;
    }

    public final long getUid() {
        return this.uid;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public void setTokenExpireTime(long tokenExpireTime) {
        this.tokenExpireTime = tokenExpireTime;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
