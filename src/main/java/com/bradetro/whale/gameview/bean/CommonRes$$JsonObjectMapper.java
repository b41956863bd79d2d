/*
 * Converts CommonRes to and from JSON with the streaming Jackson API used by LoganSquare. parse
 * walks one object, hands each key to parseField, and returns null when the input is not an
 * object. serialize writes the five keys back.
 */
package com.bradetro.whale.gameview.bean;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class CommonRes$$JsonObjectMapper extends JsonMapper<CommonRes> {
  public CommonRes parse(JsonParser jp) throws IOException {
    CommonRes instance = new CommonRes();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Covers input such as a JSON null or an array: skipChildren passes over an array's contents
    // and the method returns null instead of an instance.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Passes over the value of a key that parseField ignored when that value is an object or
      // array, so the loop resumes at the next key; on scalars it does nothing.
      jp.skipChildren();
    }
    return instance;
  }

  public void parseField(CommonRes instance, String fieldName, JsonParser jp) throws IOException {
    if ("echo_token".equals(fieldName)) {
      instance.setEchoToken(jp.getValueAsString(null));
    } else if ("msg".equals(fieldName)) {
      instance.setMsg(jp.getValueAsString(null));
    } else if ("request_id".equals(fieldName)) {
      instance.setRequestId(jp.getValueAsString(null));
    } else if ("ret".equals(fieldName)) {
      instance.setRet(jp.getValueAsInt());
    } else if ("retry_ms".equals(fieldName)) {
      // getValueAsString turns a number into its text, so "retry_ms": 1500 is stored as "1500"; a
      // null or nested value stores null.
      instance.setRetryMs(jp.getValueAsString(null));
    }
  }

  public void serialize(CommonRes instance, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (instance.getEchoToken() != null) {
      jgen.writeStringField("echo_token", instance.getEchoToken());
    }
    if (instance.getMsg() != null) {
      jgen.writeStringField("msg", instance.getMsg());
    }
    if (instance.getRequestId() != null) {
      jgen.writeStringField("request_id", instance.getRequestId());
    }
    // ret is a primitive, so it is always written, as 0 when never set.
    jgen.writeNumberField("ret", instance.getRet());
    if (instance.getRetryMs() != null) {
      jgen.writeStringField("retry_ms", instance.getRetryMs());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
