/*
 * Assembles an OkHttp request from a URL and optional content and hands it to ApiClient through
 * send. Non-empty content turns the request into an octet-stream POST carrying signature, app id,
 * app key and timestamp headers; empty content leaves a plain GET.
 */
package app.network;

import android.text.TextUtils;

import com.bradetro.whale.gameview.utils.AppUtils;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestBuilder {
    private String url;
    /**
     * Defaults to empty, which produces a GET with no X-CF headers.
     */
    private String content = "";

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    private Request buildRequest() {
        Request.Builder requestBuilder = new Request.Builder();
        if (!TextUtils.isEmpty(content)) {
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), content);
            requestBuilder.post(body);
            // The signature covers the exact content string sent as the body, keyed with the app
            // user key.
            requestBuilder.addHeader("X-CF-Secret", Crc32Signer.sign(content, AppUtils.getAppUserKey()));
            requestBuilder.addHeader("X-CF-Appid", AppUtils.getAppId());
            requestBuilder.addHeader("X-CF-Appkey", AppUtils.getAppKey());
            requestBuilder.addHeader("X-CF-Ts", timestamp());
        }
        requestBuilder.url(url);
        return requestBuilder.build();
    }

    private String timestamp() {
        // Whole seconds since the epoch; for example, 1700000000123 ms becomes "1700000000".
        return "" + (System.currentTimeMillis() / 1000);
    }

    public RequestBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public Request build() {
        return buildRequest();
    }

    public void send(LoginCallback callback) {
        ApiClient.execute(build(), callback);
    }
}
