package app.network;

import android.accounts.NetworkErrorException;

import com.bradetro.whale.gameview.utils.AppUtils;
import com.bradetro.whale.gameview.utils.NetworkUtils;

import e.a0;
import e.f_2;
import e.v;
import e.y;

import java.io.IOException;

public class ApiClient {
    private static v client = createClient();

    public static v createClient() {
        return new v.b_2()
                .a();
    }

    static void execute(y request, final LoginCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        if (!NetworkUtils.isNetworkAvailable(AppUtils.getAppContext())) {
            if (callback != null) {
                callback.onError(-101, new NetworkErrorException("No network."));
                callback.onFinish();
            }
            return;
        }
        client.a(request).a(new f_2() {
            @Override
            public void a(e.e_2 call, a0 response) throws IOException {

                if (null != response && response.n()) {
                    ApiClient.handleBody(response, callback);
                } else {
                    notifyFailure(callback);
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void a(e.e_2 call, IOException e) {
                if (callback != null) {
                    callback.onError(-100, new RuntimeException("Response was failure and IOException was null."));
                    callback.onFinish();
                }
            }
        });
    }

    public static RequestBuilder newBuilder() {
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setContent(CommonParams.buildCommonJson());
        return requestBuilder;
    }

    private static void notifyFailure(LoginCallback callback) {
        if (callback != null) {
            callback.onError(-100, new RuntimeException("Response was failure."));
        }
    }

    private static void handleBody(a0 response, LoginCallback callback) throws IOException {
        String str;
        if (response.a() != null) {
            str = response.a().l();
        } else {
            str = "";
        }
        if (str.isEmpty()) {
            if (callback != null) {
                callback.onError(-104, new RuntimeException("Response's body was empty."));
            }
        } else if (callback != null) {
            callback.onResponse(str);
        }
    }
}
