/*
 * Checks that H5Game sets the region parameter to AppUtils' region, either in place of an existing
 * region or after any other query, and then appends platform and appid. For example,
 * "a.html?v=1&region=cn" keeps v=1 and replaces the old region value with the current region.
 */
package com.bradetro.whale.gameview.bean;

import static org.junit.Assert.assertEquals;

import com.bradetro.whale.gameview.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H5GameTest {

    private static String url(String h5GameUrl) {
        return new H5Game(h5GameUrl, "", "", "", "", 1, "").getH5_game_url();
    }

    /** No query, a query without region, and a query whose region is replaced by the current one. */
    @Test
    public void gameUrlAddsRegionPlatformAndAppId() {
        String region = "region=" + AppUtils.getRegion();
        String tail = "&platform=cm_api&appid=" + AppUtils.getAppId();
        assertEquals("http://h/a.html?" + region + tail, url("http://h/a.html"));
        assertEquals("http://h/a.html?v=1&" + region + tail, url("http://h/a.html?v=1"));
        assertEquals("http://h/a.html?" + region + "&v=1" + tail, url("http://h/a.html?region=oversea&v=1"));
        assertEquals("http://h/a.html?v=1&" + region + tail, url("http://h/a.html?v=1&region=cn"));
    }
}
