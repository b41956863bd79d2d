/*
 * Copies the game fields of a settings object into AppUtils' global state and initializes remote
 * config and AppInitializer. After that, callers can launch the H5 game activity and pass resume
 * events on to SessionManager. init must run first: launchGame throws if the application or
 * context is unset, and resume does nothing until init has finished.
 */
package app.sdk;

import android.app.Application;
import android.text.TextUtils;

import app.gamedata.AppSettings;
import app.remoteconfig.RemoteConfigManager;
import app.session.SessionManager;
import com.bradetro.whale.gameview.activity.H5GameActivity;
import com.bradetro.whale.gameview.utils.AppInitializer;
import com.bradetro.whale.gameview.utils.AppUtils;

public class GameSdk {

    /**
     * Set only as init's last step, so if init throws partway through, resume stays a no-op.
     */
    private static boolean initialized;

    /**
     * Stored only after every setter and AppInitializer.init have returned; null until then.
     */
    private static AppSettings config;

    public static AppSettings getConfig(){
        return config;
    }

    /**
     * 初始化sdk，需要调用此方法
     * @param config 配置文件
     */
    public static void init(Application app, AppSettings config, ImageLoader imageLoader){

        // A null config throws NullPointerException here, before any global state is touched. A
        // null or empty game id throws IllegalArgumentException.
        if(TextUtils.isEmpty(config.getGameId())){
            throw new IllegalArgumentException("you must supply app_id");
        }
        RemoteConfigManager.getInstance().init(app);
        AppUtils.setGameId(config.getGameId());
        AppUtils.setContext(app);
        AppUtils.setApplication(app);
        AppUtils.setImageLoader(imageLoader);
        AppUtils.setGameName(config.getGameName());
        AppUtils.setGameIcon(config.getGameIcon());
        AppUtils.setGameUrl(config.getGameUrl());
        AppUtils.setGameType(config.getGameType());
        AppUtils.setGameVersion(config.getGameVersion());
        AppUtils.setGameTag(config.getGameTag());
        AppInitializer.init(app);
        GameSdk.config = config;
        initialized = true;
    }



    public static void launchGame(String gameUrl, String gameName, String gameIcon, String gameId){
        // Checks only the application and context, which init sets early. A later failure inside
        // init therefore does not block this path.
        if(AppUtils.getApplication() == null || AppUtils.getContext() == null){
            throw new IllegalStateException("initGameSdk failed, check");
        }
        SessionManager.onGameLaunch();
        H5GameActivity.start(AppUtils.getContext(), gameUrl, gameName,gameIcon, gameId);
    }

    public static String getApiName(){
        return "cm_api";
    }

    /**
     * Name of the bundled games list in the app's assets.
     */
    public static String getGameDataPath(){
        return "game_list.json";
    }

    public static void resume(){
        if(!initialized)
            return;
        SessionManager.onResume();
    }
}
