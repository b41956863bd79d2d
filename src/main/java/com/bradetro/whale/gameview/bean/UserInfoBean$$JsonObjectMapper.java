/*
 * Converts UserInfoBean to and from JSON with the keys "token", "token_expire_time" and "uid".
 * parse walks the object's fields and passes each one to parseField, which coerces the value into
 * the matching String or long. serialize always writes both numbers but writes "token" only when
 * it is set.
 */
package com.bradetro.whale.gameview.bean;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class UserInfoBean$$JsonObjectMapper extends JsonMapper<UserInfoBean> {

    @Override
    public UserInfoBean parse(JsonParser jsonParser) throws IOException {
        UserInfoBean instance = new UserInfoBean();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null or array here is skipped and gives null, which ResponseCommonData's mapper
        // stores as a null userInfo.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(UserInfoBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("token".equals(fieldName)) {
            // getValueAsString(null) leaves a JSON null or a nested object as null and turns a
            // number into text, so 123 becomes "123".
            instance.setToken(jsonParser.getValueAsString(null));
        } else if ("token_expire_time".equals(fieldName)) {
            // getValueAsLong gives 0 for null or unparseable text and parses numeric text, so "42"
            // and 42 both give 42.
            instance.setTokenExpireTime(jsonParser.getValueAsLong());
        } else if ("uid".equals(fieldName)) {
            instance.setUid(jsonParser.getValueAsLong());
        }
    }

    @Override
    public void serialize(UserInfoBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null token is left out rather than written as JSON null. Parsing the result leaves the
        // token null either way.
        if (object.getToken() != null) {
            jsonGenerator.writeStringField("token", object.getToken());
        }
        jsonGenerator.writeNumberField("token_expire_time", object.getTokenExpireTime());
        jsonGenerator.writeNumberField("uid", object.getUid());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
