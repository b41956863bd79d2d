package com.bradetro.whale.gameview.bean;

import b.c.a.a.d_2;
import b.c.a.a.g;
import b.c.a.a.j;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class UserInfoBean$$JsonObjectMapper extends JsonMapper<UserInfoBean> {

    @Override
    public UserInfoBean parse(g jsonParser) throws IOException {
        UserInfoBean instance = new UserInfoBean();
        if (jsonParser.m() == null) {
            jsonParser.x();
        }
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
    public void parseField(UserInfoBean instance, String fieldName, g jsonParser) throws IOException {
        if ("token".equals(fieldName)) {
            instance.setToken(jsonParser.c(null));
        } else if ("token_expire_time".equals(fieldName)) {
            // token_expire_time and uid are both read as longs, because their fields are long.
            instance.setTokenExpireTime(jsonParser.w());
        } else if ("uid".equals(fieldName)) {
            instance.setUid(jsonParser.w());
        }
    }

    @Override
    public void serialize(UserInfoBean object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.n();
        }
        // A null token is left out, but token_expire_time and uid are always written, even when
        // they are 0.
        if (object.getToken() != null) {
            jsonGenerator.a("token", object.getToken());
        }
        jsonGenerator.a("token_expire_time", object.getTokenExpireTime());
        jsonGenerator.a("uid", object.getUid());
        if (writeStartAndEnd) {
            jsonGenerator.e();
        }
    }
}
