/*
 * Converts GameInfo to and from JSON. parse reads one object key by key and hands each key to
 * parseField, which fills the instance through its setters. Nested h5Game and h5GameADConfig
 * objects go to their own mappers, and cat_cfg goes through the TypeConverter that LoganSquare
 * holds for Gson's JsonObject. serialize writes the same keys back, leaving out null references
 * but always writing the primitive fields.
 */
package com.bradetro.whale.gameview.bean;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.google.gson.JsonObject;

import java.io.IOException;

public final class GameInfo$$JsonObjectMapper extends JsonMapper<GameInfo> {
  private static final JsonMapper<H5GameADConfig> H5_GAME_AD_CONFIG_MAPPER = LoganSquare.mapperFor(H5GameADConfig.class);

  private static final JsonMapper<H5Game> H5_GAME_MAPPER = LoganSquare.mapperFor(H5Game.class);

  private static TypeConverter<JsonObject> jsonObjectConverter;

  /**
   * Looked up on first use and then cached in the static field, unlike the two mappers above,
   * which are fetched when the class loads.
   */
  private static final TypeConverter<JsonObject> getJsonObjectConverter() {
    if (jsonObjectConverter == null) {
      jsonObjectConverter = LoganSquare.typeConverterFor(JsonObject.class);
    }
    return jsonObjectConverter;
  }

  public GameInfo parse(JsonParser jp) throws IOException {
    GameInfo instance = new GameInfo();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      // Non-object input such as JSON null gives null, which the GameConfig mapper then adds to
      // its list.
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  public void parseField(GameInfo instance, String fieldName, JsonParser jp) throws IOException {
    if ("cat_cfg".equals(fieldName)) {
      instance.setCatCfg(getJsonObjectConverter().parse(jp));
    } else if ("game_id".equals(fieldName)) {
      // A key present with a null value overrides GameInfo's defaults: "game_id": null stores null
      // instead of "", while a missing key keeps "".
      instance.setGameId(jp.getValueAsString(null));
    } else if ("game_id_server".equals(fieldName)) {
      instance.setGameIdServer(jp.getValueAsInt());
    } else if ("game_type".equals(fieldName)) {
      instance.setGameType(jp.getValueAsString(null));
    } else if ("h5Game".equals(fieldName)) {
      // "h5Game": null stores null. The same holds for h5GameADConfig, where null replaces the
      // instance that GameInfo creates by default.
      instance.setH5Game(H5_GAME_MAPPER.parse(jp));
    } else if ("h5GameADConfig".equals(fieldName)) {
      instance.setH5GameADConfig(H5_GAME_AD_CONFIG_MAPPER.parse(jp));
    } else if ("haveSetState".equals(fieldName)) {
      // Keeps three states: a JSON null stays null, and any other value is read as a boolean, so
      // serialize can later leave the key out.
      instance.setHaveSetState(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsBoolean() : null);
    } else if ("game_icon_url".equals(fieldName)) {
      instance.setIconUrl(jp.getValueAsString(null));
    } else if ("isBQGame".equals(fieldName)) {
      // getValueAsBoolean gives false for a null value, so this field cannot record that the value
      // was absent.
      instance.setIsBQGame(jp.getValueAsBoolean());
    } else if ("game_name".equals(fieldName)) {
      instance.setName(jp.getValueAsString(null));
    } else if ("type".equals(fieldName)) {
      instance.setType(jp.getValueAsInt());
    }
  }

  public void serialize(GameInfo instance, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (instance.getCatCfg() != null) {
      // Passing true makes the converter write the "cat_cfg" field name itself, so no
      // writeFieldName call comes before it.
      getJsonObjectConverter().serialize(instance.getCatCfg(), "cat_cfg", true, jgen);
    }
    if (instance.getGameId() != null) {
      jgen.writeStringField("game_id", instance.getGameId());
    }
    jgen.writeNumberField("game_id_server", instance.getGameIdServer());
    if (instance.getGameType() != null) {
      jgen.writeStringField("game_type", instance.getGameType());
    }
    if (instance.getH5Game() != null) {
      jgen.writeFieldName("h5Game");
      H5_GAME_MAPPER.serialize(instance.getH5Game(), jgen, true);
    }
    if (instance.getH5GameADConfig() != null) {
      jgen.writeFieldName("h5GameADConfig");
      H5_GAME_AD_CONFIG_MAPPER.serialize(instance.getH5GameADConfig(), jgen, true);
    }
    if (instance.getHaveSetState() != null) {
      jgen.writeBooleanField("haveSetState", instance.getHaveSetState());
    }
    if (instance.getIconUrl() != null) {
      jgen.writeStringField("game_icon_url", instance.getIconUrl());
    }
    // isBQGame, game_id_server and type are primitives and are written every time.
    jgen.writeBooleanField("isBQGame", instance.getIsBQGame());
    if (instance.getName() != null) {
      jgen.writeStringField("game_name", instance.getName());
    }
    jgen.writeNumberField("type", instance.getType());
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
