/*
 * Converts H5GameADConfig to and from JSON objects with the keys "dailydelay" and
 * "firstinteractiondelay". parse walks the object's fields and hands each one to parseField, which
 * sets the matching int. serialize writes both numbers back.
 */
package com.bradetro.whale.gameview.bean;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class H5GameADConfig$$JsonObjectMapper extends JsonMapper<H5GameADConfig> {
    @Override
    public H5GameADConfig parse(JsonParser jsonParser) throws IOException {
        H5GameADConfig instance = new H5GameADConfig();
        // A fresh parser has no current token yet, so it is advanced once to reach the opening
        // brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as a JSON null, is skipped and gives null rather
        // than a default instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // For a key that parseField ignores, a nested object or array value is skipped whole,
            // so the next token the loop sees is a field name. For scalars this does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(H5GameADConfig instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dailydelay".equals(fieldName)) {
            // getValueAsInt turns a JSON null into 0, so "dailydelay": null gives 0, not the
            // default 1. A missing key keeps 1.
            instance.setDailyDelay(jsonParser.getValueAsInt());
        } else if ("firstinteractiondelay".equals(fieldName)) {
            instance.setFirstInteractionDelay(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(H5GameADConfig object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("dailydelay", object.getDailyDelay());
        jsonGenerator.writeNumberField("firstinteractiondelay", object.getFirstInteractionDelay());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
