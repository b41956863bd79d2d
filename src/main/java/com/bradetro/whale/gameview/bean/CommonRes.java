/*
 * Holds the five values of the JSON object read and written by CommonRes$$JsonObjectMapper: three
 * text fields, the integer ret, and retryMs, which is kept as text.
 */
package com.bradetro.whale.gameview.bean;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CommonRes {
    @JsonField(name = "echo_token")
    public String echoToken;

    @JsonField(name = "msg")
    public String msg;

    @JsonField(name = "request_id")
    public String requestId;

    /**
     * Stays 0 when the key is absent; a null or non-numeric value also yields 0 through
     * getValueAsInt.
     */
    @JsonField(name = "ret")
    public int ret;

    @JsonField(name = "retry_ms")
    public String retryMs;

    public final String getEchoToken() {
        return echoToken;
    }

    public final String getMsg() {
        return msg;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final int getRet() {
        return ret;
    }

    public final String getRetryMs() {
        return retryMs;
    }

    public final void setEchoToken(String echoToken) {
        this.echoToken = echoToken;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final void setRet(int ret) {
        this.ret = ret;
    }

    public final void setRetryMs(String retryMs) {
        this.retryMs = retryMs;
    }
}
