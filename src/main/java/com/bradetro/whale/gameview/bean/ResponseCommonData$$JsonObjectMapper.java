/*
 * Converts ResponseCommonData to and from JSON with the keys "game_config", "game_tokens",
 * "resp_common" and "user_info". Three of them are nested objects, handed to the mappers
 * LoganSquare returns for their types. "game_tokens" is a two-level string map that is read and
 * written token by token here. parse drives the field loop, parseField routes one key, and
 * serialize writes the non-null fields in a fixed order.
 */
package com.bradetro.whale.gameview.bean;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ResponseCommonData$$JsonObjectMapper extends JsonMapper<ResponseCommonData> {
    /**
     * Looked up once when the class loads and shared by every call, so nested values need no
     * mapper lookup per call.
     */
    private static final JsonMapper<GameConfig> GAME_CONFIG_MAPPER = LoganSquare.mapperFor(GameConfig.class);
    private static final JsonMapper<CommonRes> COMMON_RES_MAPPER = LoganSquare.mapperFor(CommonRes.class);
    private static final JsonMapper<UserInfoBean> USER_INFO_MAPPER = LoganSquare.mapperFor(UserInfoBean.class);

    @Override
    public ResponseCommonData parse(JsonParser jsonParser) throws IOException {
        ResponseCommonData instance = new ResponseCommonData();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // After a nested mapper returns, the current token is its closing brace and
            // skipChildren does nothing. For an unknown key whose value is an object or array, it
            // skips that whole value.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ResponseCommonData instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("game_config".equals(fieldName)) {
            // The nested mapper starts on the current START_OBJECT. A JSON null here gives a null
            // GameConfig.
            instance.setGameConfig(GAME_CONFIG_MAPPER.parse(jsonParser));
        } else if ("game_tokens".equals(fieldName)) {
            // Any value that is not an object, including null, sets game_tokens to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
                HashMap<String, Map<String, String>> hashMap = new HashMap<String, Map<String, String>>();
                // Each outer key maps to an inner string map. For example,
                // {"g1":{"t":"abc","n":5},"g2":null} becomes g1 -> {t="abc", n="5"} and g2 ->
                // null.
                while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                    // Inside the object the current token is a FIELD_NAME, and its text is the
                    // key.
                    String outerKey = jsonParser.getText();
                    jsonParser.nextToken();
                    // A null or other scalar value is kept as a null entry, so the key is still
                    // present in the map.
                    if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL || jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
                        hashMap.put(outerKey, null);
                        continue;
                    }
                    HashMap<String, String> inner = new HashMap<String, String>();
                    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                        String innerKey = jsonParser.getText();
                        jsonParser.nextToken();
                        if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                            inner.put(innerKey, null);
                        } else {
                            // getValueAsString turns scalars into their text, so the number 5 is
                            // stored as "5".
                            inner.put(innerKey, jsonParser.getValueAsString(null));
                        }
                    }
                    // HashMap.put replaces an earlier entry, so when an outer key appears twice
                    // the last one wins.
                    hashMap.put(outerKey, inner);
                }
                instance.setGame_tokens(hashMap);
            } else {
                instance.setGame_tokens(null);
            }
        } else if ("resp_common".equals(fieldName)) {
            instance.setRespCommon(COMMON_RES_MAPPER.parse(jsonParser));
        } else if ("user_info".equals(fieldName)) {
            instance.setUserInfo(USER_INFO_MAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(ResponseCommonData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getGameConfig() != null) {
            jsonGenerator.writeFieldName("game_config");
            // Passing true makes the nested mapper write its own braces, because only the field
            // name has been written here.
            GAME_CONFIG_MAPPER.serialize(object.getGameConfig(), jsonGenerator, true);
        }
        Map<String, Map<String, String>> game_tokens = object.getGame_tokens();
        // A null map leaves the key out entirely, while an empty map is written as {}.
        if (game_tokens != null) {
            jsonGenerator.writeFieldName("game_tokens");
            jsonGenerator.writeStartObject();
            for (Map.Entry<String, Map<String, String>> entry : game_tokens.entrySet()) {
                jsonGenerator.writeFieldName(entry.getKey().toString());
                // A null inner map is written as JSON null, which parse reads back as a null
                // entry, so such entries survive a round trip.
                if (entry.getValue() != null) {
                    Map<String, String> child1 = entry.getValue();
                    if (child1 != null) {
                        jsonGenerator.writeStartObject();
                        for (Map.Entry<String, String> entry1 : child1.entrySet()) {
                            jsonGenerator.writeFieldName(entry1.getKey().toString());
                            if (entry1.getValue() != null) {
                                // Inner values are always written as JSON strings, so a value read
                                // from the number 5 is written back as "5".
                                jsonGenerator.writeString(entry1.getValue());
                            } else {
                                jsonGenerator.writeNull();
                            }
                        }
                        jsonGenerator.writeEndObject();
                    }
                } else {
                    jsonGenerator.writeNull();
                }
            }
            jsonGenerator.writeEndObject();
        }
        if (object.getRespCommon() != null) {
            jsonGenerator.writeFieldName("resp_common");
            COMMON_RES_MAPPER.serialize(object.getRespCommon(), jsonGenerator, true);
        }
        // Each nested object is written only when it is non-null. When the result is parsed, the
        // key is absent and the field stays null.
        if (object.getUserInfo() != null) {
            jsonGenerator.writeFieldName("user_info");
            USER_INFO_MAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
        }
        // When writeStartAndEnd is false the caller owns the surrounding braces, so these fields
        // can be written into an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
