package app.session;

import app.network.ApiClient;
import app.network.ApiUrls;
import app.network.LoginCallback;
import app.user.UserSession;

import com.bradetro.whale.gameview.bean.LoginInfoBean;
import com.bradetro.whale.gameview.utils.AppUtils;
import com.bradetro.whale.gameview.utils.OnlineNumStore;

/**
 * Logs the user in when a game launches or the app resumes and no unexpired token is stored.
 */
public class SessionManager {

    public static void onGameLaunch() {
        loginIfNeeded();
    }

    public static void onResume() {
        loginIfNeeded();
    }

    private static void loginIfNeeded() {
        if (UserSession.isValid()) {
            // The stored session outlives a restart; its uid goes back into AppUtils for the requests.
            AppUtils.setUid(UserSession.getUid());
            return;
        }
        ApiClient.newBuilder().setUrl(ApiUrls.loginUrl).send(new LoginCallback() {
            @Override
            public void onError(int code, Exception e) {
                // The old session stays as it is.
            }

            @Override
            public void onSuccess(LoginInfoBean loginInfoBean) {
                UserSession.save(loginInfoBean.getUserInfo());
                AppUtils.setUid(loginInfoBean.getUserInfo().getUid());
                // GameJsBridge.getGameToken() reads the "cmcp" game token from the store.
                OnlineNumStore.set("cmcp", loginInfoBean.getGame_tokens().get("cmcp").get("token"));
            }
        });
    }
}
