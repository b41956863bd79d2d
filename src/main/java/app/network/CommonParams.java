/*
 * Builds the default request content as JSON: a channel_id array holding one entry and a common
 * object with uid, token and app id.
 */
package app.network;

import app.user.UserSession;

import com.bradetro.whale.gameview.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonParams {
    public static String buildCommonJson() {
        JSONObject params = new JSONObject();
        try {
            JSONArray channel = new JSONArray();
            channel.put("cmcp");
            params.put("channel_id", channel);
            JSONObject common = new JSONObject();
            common.put("uid", String.valueOf(AppUtils.getUid()));
            common.put("token", UserSession.getToken());
            common.put("app_id", AppUtils.getAppId());

            params.put("common", common);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params.toString();
    }

}
