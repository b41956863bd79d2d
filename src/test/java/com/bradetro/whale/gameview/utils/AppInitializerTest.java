/*
 * Parses GameInfo JSON whose cat_cfg holds a string and an array with a nested null. It checks
 * that the converter yields a JSON tree, that game_name after cat_cfg is still read, and that
 * serializing and parsing again gives an equal tree.
 */
package com.bradetro.whale.gameview.utils;

import static org.junit.Assert.assertEquals;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bradetro.whale.gameview.bean.GameInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The "cat_cfg" converter that the app's start registers with LoganSquare.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    @Test
    public void catCfgSurvivesParseAndSerialize() throws Exception {
        GameInfo info = LoganSquare.parse(
                "{\"cat_cfg\":{\"tab\":\"puzzle\",\"order\":[1,{\"x\":null}]},\"game_name\":\"Maze\"}",
                GameInfo.class);
        assertEquals("puzzle", info.getCatCfg().get("tab").getAsString());
        // The array keeps both items, including the object whose only value is null.
        assertEquals(2, info.getCatCfg().getAsJsonArray("order").size());
        // The fields after cat_cfg are still read.
        assertEquals("Maze", info.getName());

        GameInfo again = LoganSquare.parse(LoganSquare.serialize(info), GameInfo.class);
        assertEquals(info.getCatCfg(), again.getCatCfg());
        assertEquals("Maze", again.getName());
    }
}
