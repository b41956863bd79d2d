/*
 * Keeps one shared list of games and fills it from four sources: a bundled asset, a cache file,
 * the "game_config" remote config value, or a server request. The async methods package a weak
 * Context and a callback into a Message for a single background thread. That thread runs the
 * matching loader and posts the outcome back through callbackHandler, so results come back in the
 * order requests were queued. Each loader that gets a non-empty list swaps it into the shared list
 * under its lock. The remote-config and server paths also write the cache file that
 * readCachedGames parses later. fetchGames runs on the caller's thread and is guarded by
 * refreshState.
 */
package app.gamedata;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import app.sdk.GameSdk;
import app.remoteconfig.RemoteConfigManager;
import app.network.ApiClient;
import app.network.ApiUrls;
import app.network.RequestBuilder;

import com.bradetro.whale.gameview.bean.CommonRes;
import com.bradetro.whale.gameview.bean.GameConfig;
import com.bradetro.whale.gameview.bean.GameInfo;
import com.bradetro.whale.gameview.bean.ResponseCommonData;
import com.bradetro.whale.gameview.utils.AppUtils;
import com.bradetro.whale.gameview.utils.AssetUtils;
import com.bradetro.whale.gameview.utils.FileUtils;
import com.bradetro.whale.gameview.utils.NetworkUtils;
import com.bluelinelabs.logansquare.LoganSquare;

import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 游戏配置数据管理中心
 */
public class GameDataSource {
    // 游戏配置信息缓存文件名
    private final String cacheFileName = File.separator + "file.json";

    // 远程获取数据状态
    private int refreshState = RefreshState.REFRESH_NONE;

    // 回调Handler
    private Handler callbackHandler;

    // 异步工作Handler，划分子线程，保证操作的有序性
    private Handler workHandler;

    // 游戏列表
    private List<GameInfo> games;

    // 工作线程
    private HandlerThread workThread;

    /**
     * Set on the work thread after each ASYNC_REFRESH request, to STATUS_LOAD_SUCCESS when
     * requestGamesFromServer returns, even with null, or to STATUS_LOAD_FAILED when it throws.
     */
    private int loadStatus = LoadState.STATUS_NONE;

    // 静态内部类持有单例
    private static class SingletonHolder {
        /**
         * The holder class is initialized on the first getInstance call, and class initialization
         * runs only once across threads, so exactly one instance is built lazily.
         */
        static GameDataSource instance = new GameDataSource();
    }

    private GameDataSource() {
        // A Handler made with no Looper binds to the current thread's Looper. All callbacks from
        // the async loaders therefore run on the thread that first called getInstance, which must
        // have a Looper, typically the main thread.
        callbackHandler = new Handler();
        // The synchronized wrapper guards single calls only. Compound steps such as replaceGames,
        // or iterating from getGames, must hold the list's own lock.
        games = Collections.synchronizedList(new ArrayList<GameInfo>());
        workThread = new HandlerThread("GameDataSource-Work");
        workThread.start();
        // Must come after start(), since the handler needs the thread's Looper. getLooper waits
        // until that Looper exists.
        initWorkHandler();
    }

    public static GameDataSource getInstance() {
        return SingletonHolder.instance;
    }

    private void initWorkHandler() {
        workHandler = new Handler(workThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Every sender stores a Pair of a WeakReference to the Context and the
                // GameLoadCallback.
                Pair pair = (Pair) msg.obj;
                switch (msg.what) {
                    case AsyncState.ASYNC_CACHE: {
                        final GameLoadCallback callback = (GameLoadCallback) pair.second;
                        try {
                            // A null result, from a cleared Context or an empty cache file, is
                            // posted as a success with null games, so the callback sees both
                            // arguments null.
                            List<GameInfo> cacheGames = readCachedGames((WeakReference) pair.first);
                            postResult(cacheGames, null, callback);
                        } catch (Exception ex) {
                            postResult(null, ex, callback);
                        }
                        break;
                    }
                    case AsyncState.ASYNC_REFRESH: {
                        final GameLoadCallback callback = (GameLoadCallback) pair.second;
                        try {
                            List<GameInfo> refreshGames = requestGamesFromServer((WeakReference) pair.first);
                            loadStatus = LoadState.STATUS_LOAD_SUCCESS;
                            postResult(refreshGames, null, callback);
                        } catch (Exception ex) {
                            loadStatus = LoadState.STATUS_LOAD_FAILED;
                            postResult(null, ex, callback);
                        }
                        break;
                    }
                    case AsyncState.ASYNC_LOCAL: {
                        final GameLoadCallback callback = (GameLoadCallback) pair.second;
                        try {
                            List<GameInfo> localGames = loadLocalGames((WeakReference) pair.first);
                            postResult(localGames, null, callback);
                        } catch (Exception ex) {
                            postResult(null, ex, callback);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

            /**
             * 回调前检查资源
             * @param games 游戏列表
             * @param ex 异常
             * @param callback 回调对象
             */
            private void postResult(final List<GameInfo> games, final Exception ex, final GameLoadCallback callback) {
                // Hands the result to callbackHandler's thread so the callback never runs on the
                // work thread. A null callback is checked there and simply dropped.
                callbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        callback.onResult(ex, games);
                    }
                });
            }
        };
    }

    /**
     * Returns the live list, not a copy. The work thread and fetchGames clear and refill it while
     * holding its lock.
     */
    public List<GameInfo> getGames() {
        // Callers that iterate this list should synchronize on it, because the work thread may
        // clear and refill it at any moment.
        return games;
    }

    /**
     * Clears and refills the list under its lock, so a reader that locks it sees a whole list.
     */
    private void replaceGames(List<GameInfo> newGames) {
        synchronized (games) {
            games.clear();
            games.addAll(newGames);
        }
    }

    /**
     * 获取本地缓存数据
     * @return 游戏列表
     * @throws IOException 异常
     */
    public List<GameInfo> readCachedGames(WeakReference<Context> contextRef) throws IOException {
        // If the Context has already been collected, this returns null without touching the file
        // or the list.
        final Context context = contextRef.get();
        if (context == null) {
            return null;
        }
        final String rootDir = FileUtils.getDir(context, "/game/data").getAbsolutePath();
        // cacheFileName begins with the file separator, so the path is the data directory followed
        // by /file.json, the same file that fetchGames and requestGamesFromServer write.
        final String json = FileUtils.readFile(rootDir + cacheFileName);
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        List<GameInfo> gameInfoList = LoganSquare.parseList(json, GameInfo.class);

        // A null or empty parse leaves the previous list in place but is still returned to the
        // caller.
        if (gameInfoList != null && gameInfoList.size() > 0) {
            replaceGames(gameInfoList);
        }
        return gameInfoList;
    }

    /**
     * Runs the parse, file write and list swap on the caller's thread and holds a strong reference
     * to the Context in the listener. When the config is already present, the callback fires
     * before this method returns.
     */
    public void fetchGames(final Context context, final GameLoadCallback callback) {
        // Proceeds only from REFRESH_NONE, to which a failed fetch or parse returns. While
        // REFRESH_START, later calls return without calling back.
        if (refreshState != RefreshState.REFRESH_START && refreshState != RefreshState.REFRESH_DONE) {
            refreshState = RefreshState.REFRESH_START;
            String configStr = RemoteConfigManager.getInstance().getString("game_config", null);
            if (TextUtils.isEmpty(configStr)) {
                // With no config value yet, this asks for a remote fetch and finishes the work in
                // the listener below.
                RemoteConfigManager.getInstance().fetchConfig();
                RemoteConfigManager.getInstance().addListener(new RemoteConfigManager.ConfigListener() {

                    @Override
                    public void onSuccess() {
                        String latestConfig = RemoteConfigManager.getInstance().getString("game_config", null);
                        if (TextUtils.isEmpty(latestConfig)) {
                            return;
                        }

                        List<GameInfo> gameInfoList = null;
                        try {
                            gameInfoList = LoganSquare.parseList(latestConfig, GameInfo.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Returning to REFRESH_NONE lets the next fetchGames call try again.
                            refreshState = RefreshState.REFRESH_NONE;
                            callback.onResult(e, null);
                            return;
                        }

                        // The callback gets a non-empty parsed list, or the error of a failed
                        // parse or fetch; an empty config leaves it uncalled. Here it runs on the
                        // thread delivering onSuccess, not through callbackHandler.
                        if (gameInfoList != null && gameInfoList.size() > 0) {
                            final String rootDir = FileUtils.getDir(context, "/game/data").getAbsolutePath();
                            // Caches the raw config string as-is, so readCachedGames later parses
                            // the same JSON array.
                            FileUtils.writeFile(rootDir + cacheFileName, latestConfig);
                            replaceGames(gameInfoList);
                            callback.onResult(null, gameInfoList);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        refreshState = RefreshState.REFRESH_NONE;
                        callback.onResult(exception, null);
                    }
                });
            } else {
                List<GameInfo> gameInfoList = null;
                try {
                    gameInfoList = LoganSquare.parseList(configStr, GameInfo.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    refreshState = RefreshState.REFRESH_NONE;
                    callback.onResult(e, null);
                    return;
                }
                if (gameInfoList != null && gameInfoList.size() > 0) {
                    final String rootDir = FileUtils.getDir(context, "/game/data").getAbsolutePath();
                    FileUtils.writeFile(rootDir + cacheFileName, configStr);
                    replaceGames(gameInfoList);
                    callback.onResult(null, gameInfoList);
                }
            }
        }
    }

    /**
     * 加载本地游戏数据
     * @param contextRef Context的弱引用
     * @return 游戏列表
     * @throws IOException 异常
     */
    public List<GameInfo> loadLocalGames(WeakReference<Context> contextRef) throws IOException {
        final Context context = contextRef.get();
        if (context == null) {
            return null;
        }

        // Reads the bundled JSON from the asset path GameSdk supplies. A parse error propagates as
        // an IOException and is posted as the error.
        final String data = AssetUtils.readAsset(context, GameSdk.getGameDataPath());
        List<GameInfo> gameInfoList = LoganSquare.parseList(data, GameInfo.class);

        if (gameInfoList != null && gameInfoList.size() > 0) {
            replaceGames(gameInfoList);
        }
        return gameInfoList;
    }

    /**
     * 加载本地游戏数据
     * @param context 上下文
     * @param callback 回调
     */
    public void loadLocalGamesAsync(Context context, final GameLoadCallback callback) {
        // The weak reference keeps a queued message from holding the Activity alive. If it is
        // collected before the work thread runs, the loader returns null.
        WeakReference<Context> contextRef = new WeakReference<>(context);
        Message message = Message.obtain();
        message.obj = new Pair<WeakReference<Context>, GameLoadCallback>(contextRef, callback);
        message.what = AsyncState.ASYNC_LOCAL;
        // Messages run one at a time on the work thread. If a local load and a cache load are both
        // queued, the one handled later decides the shared list.
        workHandler.sendMessage(message);
    }

    /**
     * 请求游戏数据
     * @param contextRef 弱引用
     * @return 游戏列表
     * @throws Exception 异常
     */
    public List<GameInfo> requestGamesFromServer(WeakReference<Context> contextRef) throws Exception {
        // The network check uses the application context, so it happens even if the caller's
        // Context is already gone.
        if (!NetworkUtils.isNetworkAvailable(AppUtils.getContext())) {
            throw new Exception("Network Can't Available!");
        }
        final Context context = contextRef.get();
        if (context == null) {
            throw new Exception("Context Can't Available!");
        }

        RequestBuilder builder = ApiClient.newBuilder();
        builder.setUrl(ApiUrls.gameListUrl);
        Request request = builder.build();

        final Response response = ApiClient.createClient().newCall(request).execute();

        if (response == null) {
            return null;
        }
        // A non-success HTTP status closes the response and returns null, which the handler posts
        // as success with null games rather than as an error.
        if (!response.isSuccessful()) {
            response.close();
            return null;
        }

        String respData = "";
        if (response.body() != null) {
            // Reading the body as a string consumes it and closes the response.
            respData = response.body().string();
        }

        if (respData.isEmpty()) {
            throw new Exception("ResponseBody Is Null!");
        }

        final ResponseCommonData respCommonData = LoganSquare.parse(respData, ResponseCommonData.class);

        GameConfig gameConfig = null;
        CommonRes respCommon = respCommonData.getRespCommon();
        // A game config is taken only when the common response header exists and its ret code is
        // 0. Anything else ends in the exception below.
        if (respCommon != null && respCommon.getRet() == 0) {
            gameConfig = respCommonData.getGameConfig();
        }

        if (gameConfig == null) {
            throw new Exception("Convert ResponseBody To CommonConfigInfo Error!");
        }

        // An empty game list returns null and leaves both the cache file and the shared list
        // unchanged.
        if (gameConfig.gameList == null || gameConfig.gameList.size() <= 0) {
            return null;
        }

        List<GameInfo> newGames = gameConfig.gameList;
        // Only the game list is re-serialized, not the whole response, so the cache holds a plain
        // JSON array that readCachedGames can parse with parseList.
        respData = LoganSquare.serialize(newGames);

        final String rootDir = FileUtils.getDir(context, "/game/data").getAbsolutePath();
        FileUtils.writeFile(rootDir + cacheFileName, respData);

        replaceGames(newGames);

        return newGames;
    }

    /**
     * 加载本地缓存数据，返回成功或失败
     * @param context 上下文
     * @param callback 回调
     */
    public void loadCachedGamesAsync(Context context, final GameLoadCallback callback) {
        WeakReference<Context> contextRef = new WeakReference<>(context);
        Message message = Message.obtain();
        message.obj = new Pair<WeakReference<Context>, GameLoadCallback>(contextRef, callback);
        message.what = AsyncState.ASYNC_CACHE;
        workHandler.sendMessage(message);
    }

    /**
     * e is non-null on failure. games may still be null when e is null, for example when the
     * Context was collected or the data was empty.
     */
    public interface GameLoadCallback {
        void onResult(Exception e, List<GameInfo> games);
    }

    private static class LoadState {
        private static final int STATUS_NONE = 0;
        private static final int STATUS_LOAD_SUCCESS = 2;
        private static final int STATUS_LOAD_FAILED = 3;
    }

    /**
     * These are the Message.what codes that the work handler switches on, so they must stay
     * distinct.
     */
    private static class AsyncState {
        private static final int ASYNC_CACHE = 1;
        private static final int ASYNC_REFRESH = 2;
        private static final int ASYNC_LOCAL = 3;
    }

    /**
     * fetchGames starts work only from REFRESH_NONE, the value the field is initialized to.
     */
    private static class RefreshState {
        private static final int REFRESH_NONE = 0;
        private static final int REFRESH_START = 1;
        private static final int REFRESH_DONE = 2;
    }
}
