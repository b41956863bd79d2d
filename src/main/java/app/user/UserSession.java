package app.user;

import com.bradetro.whale.gameview.bean.UserInfoBean;
import com.bradetro.whale.gameview.utils.OnlineNumStore;

/**
 * The logged-in user's token, its expiry time and uid, kept across restarts in OnlineNumStore.
 * The server sends the expiry time ("token_expire_time") in epoch seconds.
 */
public class UserSession {
    private static final String KEY_TOKEN = "user_token";
    private static final String KEY_EXPIRE_TIME = "user_token_expire_time";
    private static final String KEY_UID = "user_uid";

    public static String getToken() {
        return OnlineNumStore.get(KEY_TOKEN, "");
    }

    public static long getUid() {
        return OnlineNumStore.getLong(KEY_UID, 0);
    }

    /**
     * True while a token is stored and its expiry time lies ahead. An expiry time of 0 (none sent)
     * counts as expired.
     */
    public static boolean isValid() {
        return !getToken().isEmpty()
                && System.currentTimeMillis() / 1000 < OnlineNumStore.getLong(KEY_EXPIRE_TIME, 0);
    }

    public static void save(UserInfoBean userInfo) {
        OnlineNumStore.set(KEY_TOKEN, userInfo.getToken());
        OnlineNumStore.setLong(KEY_EXPIRE_TIME, userInfo.getTokenExpireTime());
        OnlineNumStore.setLong(KEY_UID, userInfo.getUid());
    }
}
