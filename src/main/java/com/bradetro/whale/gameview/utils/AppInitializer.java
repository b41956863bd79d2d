package com.bradetro.whale.gameview.utils;

import android.app.Application;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.StringWriter;

/**
 * One-time setup run by GameSdk.init.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    /**
     * Registers the Gson JsonObject converter that GameInfo's "cat_cfg" field needs.
     */
    public static void init(Application app) {
        LoganSquare.registerTypeConverter(JsonObject.class, new JsonObjectConverter());
    }

    /**
     * Copies the current JSON value into a Gson JsonObject and writes it back as raw JSON. A value
     * that is not an object parses to null.
     */
    private static class JsonObjectConverter implements TypeConverter<JsonObject> {

        @Override
        public JsonObject parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
            StringWriter writer = new StringWriter();
            JsonGenerator generator = LoganSquare.JSON_FACTORY.createGenerator(writer);
            generator.copyCurrentStructure(jsonParser);
            generator.close();
            JsonElement element = com.google.gson.JsonParser.parseString(writer.toString());
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        }

        @Override
        public void serialize(JsonObject object, String fieldName, boolean writeFieldNameForObject,
                JsonGenerator jsonGenerator) throws IOException {
            if (writeFieldNameForObject) {
                jsonGenerator.writeFieldName(fieldName);
            }
            jsonGenerator.writeRawValue(object.toString());
        }
    }
}
