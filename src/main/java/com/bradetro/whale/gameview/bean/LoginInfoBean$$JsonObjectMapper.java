/*
 * Maps LoginInfoBean to and from JSON. parse consumes one JSON object and returns a new
 * LoginInfoBean, but parseField matches no key, so every value is skipped and both fields stay
 * null. serialize writes an empty object, or nothing when writeStartAndEnd is false.
 */
package com.bradetro.whale.gameview.bean;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class LoginInfoBean$$JsonObjectMapper extends JsonMapper<LoginInfoBean> {
    @Override
    public LoginInfoBean parse(JsonParser jsonParser) throws IOException {
        LoginInfoBean instance = new LoginInfoBean();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a field name, steps to its value and lets skipChildren pass over any
        // nested object or array. The loop therefore ends on this object's own closing brace.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(LoginInfoBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    }

    @Override
    public void serialize(LoginInfoBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
