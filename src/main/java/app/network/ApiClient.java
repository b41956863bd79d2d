/*
 * Runs prebuilt OkHttp requests asynchronously through one shared client and reports each outcome
 * to a LoginCallback. execute calls onStart, checks connectivity, then enqueues the call. A
 * successful HTTP response has its body read as a string and handed to onResponse. No network, an
 * HTTP failure, a transport error or an empty body goes to onError with a negative code.
 * newBuilder seeds a RequestBuilder with the common JSON.
 */
package app.network;

import android.accounts.NetworkErrorException;

import com.bradetro.whale.gameview.utils.AppUtils;
import com.bradetro.whale.gameview.utils.NetworkUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class ApiClient {
    /**
     * One client instance is reused by every execute call.
     */
    private static OkHttpClient client = createClient();

    public static OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .build();
    }

    static void execute(Request request, final LoginCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        // When offline, code -101 is reported and nothing is enqueued.
        if (!NetworkUtils.isNetworkAvailable(AppUtils.getContext())) {
            if (callback != null) {
                callback.onError(-101, new NetworkErrorException("No network."));
                callback.onFinish();
            }
            return;
        }
        // enqueue runs the call on OkHttp's dispatcher threads, so the callback methods below run
        // off the calling thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (null != response && response.isSuccessful()) {
                    try {
                        ApiClient.handleBody(response, callback);
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.onError(-100, e);
                        }
                    }
                } else {
                    if (null != response) {
                        // The body of a failed response is never read, so it is closed here.
                        response.close();
                    }
                    notifyFailure(callback);
                }
                // onFinish follows a delivered body, a body read error and an HTTP failure alike.
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onError(-100, e != null ? e : new RuntimeException("Response was failure and IOException was null."));
                    callback.onFinish();
                }
            }
        });
    }

    public static RequestBuilder newBuilder() {
        RequestBuilder requestBuilder = new RequestBuilder();
        // Builders start with the common JSON as content, so build() yields a signed POST unless
        // setContent later replaces it with an empty string.
        requestBuilder.setContent(CommonParams.buildCommonJson());
        return requestBuilder;
    }

    private static void notifyFailure(LoginCallback callback) {
        if (callback != null) {
            callback.onError(-100, new RuntimeException("Response was failure."));
        }
    }

    private static void handleBody(Response response, LoginCallback callback) throws IOException {
        String str;
        if (response.body() != null) {
            // string() reads the whole body; a read failure throws IOException, which execute
            // reports as -100.
            str = response.body().string();
        } else {
            str = "";
        }
        // An empty body is reported as -104 instead of being passed to onResponse.
        if (str.isEmpty()) {
            if (callback != null) {
                callback.onError(-104, new RuntimeException("Response's body was empty."));
            }
        } else if (callback != null) {
            callback.onResponse(str);
        }
    }
}
