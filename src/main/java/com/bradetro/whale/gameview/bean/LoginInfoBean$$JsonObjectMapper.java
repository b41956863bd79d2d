package com.bradetro.whale.gameview.bean;

import b.c.a.a.d_2;
import b.c.a.a.g;
import b.c.a.a.j;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class LoginInfoBean$$JsonObjectMapper extends JsonMapper<LoginInfoBean> {
    @Override
    public LoginInfoBean parse(g jsonParser) throws IOException {
        LoginInfoBean instance = new LoginInfoBean();
        if (jsonParser.m() == null) {
            jsonParser.x();
        }
        // A non-object input gives null, as in the other mappers.
        if (jsonParser.m() != j.START_OBJECT) {
            jsonParser.y();
            return null;
        }
        while (jsonParser.x() != j.END_OBJECT) {
            String fieldName = jsonParser.l();
            jsonParser.x();
            parseField(instance, fieldName, jsonParser);
            jsonParser.y();
        }
        return instance;
    }

    @Override
    public void parseField(LoginInfoBean instance, String fieldName, g jsonParser) throws IOException {
    }

    @Override
    public void serialize(LoginInfoBean object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.n();
        }
        // With writeStartAndEnd true the output is only "{}", and with false nothing is written.
        if (writeStartAndEnd) {
            jsonGenerator.e();
        }
    }
}
