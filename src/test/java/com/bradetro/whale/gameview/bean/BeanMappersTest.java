/*
 * Checks the LoganSquare mappers of the gameview beans: which JSON shapes parse, which become
 * null, what defaults absent keys keep, and the exact serialized text. q() lets the JSON be
 * written with single quotes.
 */
package com.bradetro.whale.gameview.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bluelinelabs.logansquare.LoganSquare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BeanMappersTest {
    /** Single quotes stand for double quotes. */
    private static String q(String json) {
        return json.replace('\'', '"');
    }

    @Test
    public void responseCommonDataParsesAndSerializes() throws Exception {
        // game_config holds a number and parses to null. Token map a keeps its inner null as an
        // entry, b (a number, not an object) becomes a null value under its key, and unknown keys
        // such as x are skipped.
        ResponseCommonData data = LoganSquare.parse(q("{'game_config':5,'game_tokens':{'a':{'k':'v','n':null},'b':5},"
                + "'resp_common':{'msg':'ok','x':[1]},'user_info':{'token':'t','uid':12345678901}}"), ResponseCommonData.class);
        assertNull(data.getGameConfig());
        Map<String, String> a = data.getGame_tokens().get("a");
        assertEquals("v", a.get("k"));
        assertTrue(a.containsKey("n") && a.get("n") == null);
        assertTrue(data.getGame_tokens().containsKey("b") && data.getGame_tokens().get("b") == null);
        assertEquals("ok", data.getRespCommon().getMsg());
        // ret and token_expire_time are absent, so they keep 0.
        assertEquals(0, data.getRespCommon().getRet());
        assertEquals("t", data.getUserInfo().getToken());
        // A uid beyond int range is read as a long.
        assertEquals(12345678901L, data.getUserInfo().getUid());
        assertEquals(0, data.getUserInfo().getTokenExpireTime());
        assertNull(LoganSquare.parse(q("{'game_tokens':null}"), ResponseCommonData.class).getGame_tokens());
        // Null tokens are written as JSON null and read back as null entries.
        assertEquals(data.getGame_tokens(),
                LoganSquare.parse(LoganSquare.serialize(data), ResponseCommonData.class).getGame_tokens());

        // The serialized text uses a fixed key order and writes ret and token_expire_time as 0,
        // while the unset token and gameConfig are left out.
        ResponseCommonData out = new ResponseCommonData();
        out.setGame_tokens(Collections.singletonMap("a", Collections.singletonMap("k", "v")));
        out.setRespCommon(data.getRespCommon());
        out.setUserInfo(new UserInfoBean());
        out.getUserInfo().setUid(7);
        assertEquals(q("{'game_tokens':{'a':{'k':'v'}},'resp_common':{'msg':'ok','ret':0},"
                + "'user_info':{'token_expire_time':0,'uid':7}}"), LoganSquare.serialize(out));
    }

    @Test
    public void nonObjectsGiveNullAndAbsentKeysKeepDefaults() throws Exception {
        // A top-level number or null parses to null, not to an empty bean.
        assertNull(LoganSquare.parse("5", H5GameADConfig.class));
        assertNull(LoganSquare.parse("null", UserInfoBean.class));
        // A string item and a null item in a list each become null entries, so the size stays 3.
        List<CommonRes> list = LoganSquare.parseList(q("[{'ret':3},'x',null]"), CommonRes.class);
        assertEquals(3, list.size());
        assertEquals(3, list.get(0).getRet());
        assertNull(list.get(1));
        assertNull(list.get(2));
        // Unknown keys are dropped, so a bean with nothing set serializes as {}.
        assertEquals("{}", LoganSquare.serialize(LoganSquare.parse(q("{'a':1}"), LoginInfoBean.class)));

        // With a duplicate key the last value wins, here 7; firstinteractiondelay keeps its
        // default of 2 when absent.
        H5GameADConfig ad = LoganSquare.parse(q("{'dailydelay':5,'dailydelay':7}"), H5GameADConfig.class);
        assertEquals(q("{'dailydelay':7,'firstinteractiondelay':2}"), LoganSquare.serialize(ad));

        // cat_cfg becomes a JSON tree, and h5GameADConfig given as an array becomes null.
        GameInfo game = LoganSquare.parse(q("{'cat_cfg':{'c':1},'h5Game':{'h5_game_url':'u'},'h5GameADConfig':[1]}"),
                GameInfo.class);
        assertEquals(1, game.getCatCfg().get("c").getAsInt());
        assertEquals("u", game.getH5Game().getH5GameUrl());
        // backPosition is absent here and defaults to 1.
        assertEquals(1, game.getH5Game().getBackPosition());
        assertNull(game.getH5GameADConfig());
        String json = LoganSquare.serialize(game);
        // Only fragments are checked because the whole output, with its defaults and key order, is
        // not pinned here.
        assertTrue(json, json.contains(q("'cat_cfg':{'c':1}")) && json.contains(q("'h5_game_url':'u'")));
    }
}
