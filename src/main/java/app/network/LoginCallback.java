/*
 * Receives an ApiClient outcome; onResponse parses the body and routes it to onSuccess or onError,
 * while onStart and onFinish are optional hooks.
 */
package app.network;

import com.bradetro.whale.gameview.bean.CommonRes;
import com.bradetro.whale.gameview.bean.LoginInfoBean;
import com.bradetro.whale.gameview.bean.ResponseCommonData;
import com.bluelinelabs.logansquare.LoganSquare;

public abstract class LoginCallback {
    public void onStart() {
    }

    public abstract void onError(int code, Exception e);

    public abstract void onSuccess(LoginInfoBean loginInfoBean);

    public void onResponse(String response) {
        try {
            ResponseCommonData commonData = LoganSquare.parse(response, ResponseCommonData.class);
            CommonRes respCommon = commonData.getRespCommon();
            // A ret of 0 means success; any other ret becomes the error code, with the server
            // message as the exception text.
            if (respCommon == null) {
                onError(-100, new IllegalStateException("response without RespCommon"));
            } else if (respCommon.getRet() == 0) {
                LoginInfoBean loginInfoBean = new LoginInfoBean();
                loginInfoBean.setUserInfo(commonData.getUserInfo());
                loginInfoBean.setGame_tokens(commonData.getGame_tokens());
                onSuccess(loginInfoBean);
            } else {
                onError(respCommon.getRet(), new Exception(respCommon.getMsg()));
            }
        } catch (Exception e) {
            // Parse errors, a null parse result and exceptions thrown from onSuccess all arrive
            // here as -100.
            onError(-100, e);
        }
    }

    public void onFinish() {
    }
}
