package com.bradetro.whale.gameview.bean;

import b.c.a.a.d_2;
import b.c.a.a.g;
import b.c.a.a.j;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class H5GameADConfig$$JsonObjectMapper extends JsonMapper<H5GameADConfig> {
    @Override
    public H5GameADConfig parse(g jsonParser) throws IOException {
        H5GameADConfig instance = new H5GameADConfig();
        if (jsonParser.m() == null) {
            jsonParser.x();
        }
        // Input that is not a JSON object gives null, not an instance with the default delays.
        if (jsonParser.m() != j.START_OBJECT) {
            jsonParser.y();
            return null;
        }
        // Keys are read one by one until END_OBJECT, so a key that appears twice is applied twice
        // and the later value wins.
        while (jsonParser.x() != j.END_OBJECT) {
            String fieldName = jsonParser.l();
            jsonParser.x();
            parseField(instance, fieldName, jsonParser);
            jsonParser.y();
        }
        return instance;
    }

    @Override
    public void parseField(H5GameADConfig instance, String fieldName, g jsonParser) throws IOException {
        // Unknown keys match neither branch and leave the instance unchanged.
        if ("dailydelay".equals(fieldName)) {
            instance.setDailyDelay(jsonParser.v());
        } else if ("firstinteractiondelay".equals(fieldName)) {
            instance.setFirstInteractionDelay(jsonParser.v());
        }
    }

    @Override
    public void serialize(H5GameADConfig object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.n();
        }
        // Both delays are always written, including the defaults, so a round trip keeps 1 and 2
        // even if they never came from the server.
        jsonGenerator.a("dailydelay", object.getDailyDelay());
        jsonGenerator.a("firstinteractiondelay", object.getFirstInteractionDelay());
        if (writeStartAndEnd) {
            jsonGenerator.e();
        }
    }
}
