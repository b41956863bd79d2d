/*
 * Converts H5Game to and from JSON. parse reads one object and hands each key to parseField, which
 * stores it through H5Game's setters. serialize writes the seven keys back, leaving out null
 * strings and always writing back_position.
 */
package com.bradetro.whale.gameview.bean;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class H5Game$$JsonObjectMapper extends JsonMapper<H5Game> {
  public H5Game parse(JsonParser jp) throws IOException {
    H5Game instance = new H5Game();
    // A fresh parser has no current token yet, so it is moved to the first one; when called from
    // the GameInfo mapper, the parser already sits on the value.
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
      // Lets the loop step over object or array values of keys that parseField does not handle.
      jp.skipChildren();
    }
    return instance;
  }

  public void parseField(H5Game instance, String fieldName, JsonParser jp) throws IOException {
    if ("back_position".equals(fieldName)) {
      // A present key with a null or non-numeric value gives 0, replacing H5Game's default of 1;
      // an absent key keeps 1.
      instance.setBackPosition(jp.getValueAsInt());
    } else if ("game_channel_id".equals(fieldName)) {
      instance.setGameChannelId(jp.getValueAsString(null));
    } else if ("h5_game_url".equals(fieldName)) {
      instance.setH5GameUrl(jp.getValueAsString(null));
    } else if ("h5_game_ver".equals(fieldName)) {
      instance.setH5GameVer(jp.getValueAsString(null));
    } else if ("pkg_root_url".equals(fieldName)) {
      instance.setPkgRootUrl(jp.getValueAsString(null));
    } else if ("pkg_ver".equals(fieldName)) {
      instance.setPkgVer(jp.getValueAsString(null));
    } else if ("rewardvideoid".equals(fieldName)) {
      // getValueAsString(null) makes a JSON null, object or array store null in place of the ""
      // default.
      instance.setRewardVideoId(jp.getValueAsString(null));
    }
  }

  public void serialize(H5Game instance, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Written every time because back_position is a primitive int.
    jgen.writeNumberField("back_position", instance.getBackPosition());
    if (instance.getGameChannelId() != null) {
      jgen.writeStringField("game_channel_id", instance.getGameChannelId());
    }
    if (instance.getH5GameUrl() != null) {
      jgen.writeStringField("h5_game_url", instance.getH5GameUrl());
    }
    if (instance.getH5GameVer() != null) {
      jgen.writeStringField("h5_game_ver", instance.getH5GameVer());
    }
    if (instance.getPkgRootUrl() != null) {
      jgen.writeStringField("pkg_root_url", instance.getPkgRootUrl());
    }
    if (instance.getPkgVer() != null) {
      jgen.writeStringField("pkg_ver", instance.getPkgVer());
    }
    if (instance.getRewardVideoId() != null) {
      jgen.writeStringField("rewardvideoid", instance.getRewardVideoId());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
