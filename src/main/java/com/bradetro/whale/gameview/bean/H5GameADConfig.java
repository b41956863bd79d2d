/*
 * Holds two int delay settings that H5GameADConfig$$JsonObjectMapper reads from and writes to
 * JSON. The initializers 2 and 1 stay in effect whenever the JSON omits the matching key.
 */
package com.bradetro.whale.gameview.bean;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class H5GameADConfig {
    @JsonField(name = "firstinteractiondelay")
    private int firstInteractionDelay = 2;//（首次进入游戏后可以支持广告播放的延时时间）

    @JsonField(name = "dailydelay")
    private int dailyDelay = 1;//（每日首次游戏后可以支持广告播放的延时时间）

    public final int getDailyDelay() {
        return this.dailyDelay;
    }

    public final int getFirstInteractionDelay() {
        return this.firstInteractionDelay;
    }

    /**
     * The mapper passes any int here, including 0 or negative values, and nothing checks the
     * range.
     */
    public final void setDailyDelay(int dailyDelay) {
        this.dailyDelay = dailyDelay;
    }

    public final void setFirstInteractionDelay(int firstInteractionDelay) {
        this.firstInteractionDelay = firstInteractionDelay;
    }
}
