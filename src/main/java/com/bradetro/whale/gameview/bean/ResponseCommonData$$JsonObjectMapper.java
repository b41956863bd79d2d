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
     * The nested mappers are looked up once, when the class loads, and shared by every parse and
     * serialize call.
     */
    private static final JsonMapper<GameConfig> COM_BLUE_WHALE_GAMEVIEW_BEAN_GAMECONFIG__JSONOBJECTMAPPER = LoganSquare.mapperFor(GameConfig.class);
    private static final JsonMapper<CommonRes> COM_BLUE_WHALE_GAMEVIEW_BEAN_COMMONRES__JSONOBJECTMAPPER = LoganSquare.mapperFor(CommonRes.class);
    private static final JsonMapper<UserInfoBean> COM_BLUE_WHALE_GAMEVIEW_BEAN_USERINFOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserInfoBean.class);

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
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ResponseCommonData instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("game_config".equals(fieldName)) {
            // The nested mapper returns null for a non-object value, so a malformed "game_config"
            // clears the field rather than failing.
            instance.setGameConfig(COM_BLUE_WHALE_GAMEVIEW_BEAN_GAMECONFIG__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("game_tokens".equals(fieldName)) {
            // A "game_tokens" value that is not an object, null included, sets the map to null
            // rather than leaving the previous map in place.
            if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
                HashMap<String, Map<String, String>> hashMap = new HashMap<String, Map<String, String>>();
                while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                    String string = jsonParser.getText();
                    jsonParser.nextToken();
                    // An outer value that is not an object is kept as a null entry under its key.
                    // For example, {"a":{"k":"v"},"b":5} gives {a={k=v}, b=null}.
                    if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL || jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
                        hashMap.put(string, null);
                        continue;
                    }
                    HashMap<String, String> inner = new HashMap<String, String>();
                    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                        String innerKey = jsonParser.getText();
                        jsonParser.nextToken();
                        // A JSON null inner value is stored as a null entry, so containsKey is
                        // true but get returns null.
                        if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                            inner.put(innerKey, null);
                        } else {
                            inner.put(innerKey, jsonParser.getValueAsString(null));
                        }
                    }
                    // The outer map is a HashMap, so a repeated outer key keeps only the last
                    // inner map, and the original key order is not kept.
                    hashMap.put(string, inner);
                }
                instance.setGame_tokens(hashMap);
            } else {
                instance.setGame_tokens(null);
            }
        } else if ("resp_common".equals(fieldName)) {
            instance.setRespCommon(COM_BLUE_WHALE_GAMEVIEW_BEAN_COMMONRES__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("user_info".equals(fieldName)) {
            instance.setUserInfo(COM_BLUE_WHALE_GAMEVIEW_BEAN_USERINFOBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(ResponseCommonData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null nested objects are left out entirely instead of being written as JSON null.
        if (object.getGameConfig() != null) {
            jsonGenerator.writeFieldName("game_config");
            COM_BLUE_WHALE_GAMEVIEW_BEAN_GAMECONFIG__JSONOBJECTMAPPER.serialize(object.getGameConfig(), jsonGenerator, true);
        }
        Map<String, Map<String, String>> game_tokens = object.getGame_tokens();
        if (game_tokens != null) {
            jsonGenerator.writeFieldName("game_tokens");
            jsonGenerator.writeStartObject();
            for (Map.Entry<String, Map<String, String>> entry : game_tokens.entrySet()) {
                // A null outer key would throw here, because toString is called on it.
                jsonGenerator.writeFieldName(entry.getKey().toString());
                if (entry.getValue() != null) {
                    Map<String, String> child1 = entry.getValue();
                    if (child1 != null) {
                        jsonGenerator.writeStartObject();
                        for (Map.Entry<String, String> entry1 : child1.entrySet()) {
                            jsonGenerator.writeFieldName(entry1.getKey().toString());
                            if (entry1.getValue() != null) {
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
            COM_BLUE_WHALE_GAMEVIEW_BEAN_COMMONRES__JSONOBJECTMAPPER.serialize(object.getRespCommon(), jsonGenerator, true);
        }
        if (object.getUserInfo() != null) {
            jsonGenerator.writeFieldName("user_info");
            COM_BLUE_WHALE_GAMEVIEW_BEAN_USERINFOBEAN__JSONOBJECTMAPPER.serialize(object.getUserInfo(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
