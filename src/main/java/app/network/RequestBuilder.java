package app.network;

import android.text.TextUtils;

import com.bradetro.whale.gameview.utils.AppUtils;

import e.u;
import e.y;
import e.z;

public class RequestBuilder {
    private String url;
    private String content = "";

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    private y buildRequest() {
        y.a_2 requestBuilder = new y.a_2();
        if (!TextUtils.isEmpty(content)) {
            z body = z.a(u.b("application/octet-stream"), content);
            requestBuilder.a(body);
            requestBuilder.a("X-CF-Secret", Crc32Signer.sign(content, AppUtils.getAppUserKey()));
            requestBuilder.a("X-CF-Appid", AppUtils.getAppId());
            requestBuilder.a("X-CF-Appkey", AppUtils.getAppKey());
            requestBuilder.a("X-CF-Ts", timestamp());
        }
        requestBuilder.b(url);
        return requestBuilder.a();
    }

    private String timestamp() {
        return "" + (System.currentTimeMillis() / 1000);
    }

    public RequestBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public y build() {
        return buildRequest();
    }

    public void send(LoginCallback callback) {
        ApiClient.execute(build(), callback);
    }
}
