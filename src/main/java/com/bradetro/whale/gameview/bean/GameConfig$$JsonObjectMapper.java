/*
 * Reads and writes GameConfig JSON. Its only handled key is "game_lists"; each array element goes
 * to the GameInfo mapper, and every other key is skipped.
 */
package com.bradetro.whale.gameview.bean;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;

public final class GameConfig$$JsonObjectMapper extends JsonMapper<GameConfig> {
  /**
   * Looked up once when this class loads and shared by parse and serialize.
   */
  private static final JsonMapper<GameInfo> GAME_INFO_MAPPER = LoganSquare.mapperFor(GameInfo.class);

  public GameConfig parse(JsonParser jp) throws IOException {
    GameConfig instance = new GameConfig();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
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

  public void parseField(GameConfig instance, String fieldName, JsonParser jp) throws IOException {
    if ("game_lists".equals(fieldName)) {
      ArrayList<GameInfo> collection1;

      // Any non-array value, including null, leaves gameList null rather than empty; an object
      // value is then skipped by skipChildren in parse.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        collection1 = new ArrayList<GameInfo>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          GameInfo item1;

          // A JSON null element makes the GameInfo mapper return null, and that null is added, so
          // the list can hold nulls.
          item1 = GAME_INFO_MAPPER.parse(jp);
          collection1.add(item1);
        }
      } else {
        collection1 = null;
      }
      instance.gameList = collection1;
    }
  }

  public void serialize(GameConfig instance, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (instance.gameList != null) {
      jgen.writeFieldName("game_lists");
      jgen.writeStartArray();
      for (GameInfo item1 : instance.gameList) {
        // Null elements are left out, so a list read with nulls is written back shorter; for
        // example, [a, null] becomes [a].
        if (item1 != null) {
          GAME_INFO_MAPPER.serialize(item1, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
