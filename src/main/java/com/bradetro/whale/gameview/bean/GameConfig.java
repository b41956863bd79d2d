/*
 * Holds the games under "game_lists"; the field is null when that key is missing or its value is
 * not an array.
 */
package com.bradetro.whale.gameview.bean;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class GameConfig {

    @JsonField(name = "game_lists")
    public List<GameInfo> gameList;
}
