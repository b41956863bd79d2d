package com.bradetro.whale.gameview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import app.gamedata.GameDataSource;
import app.remoteconfig.RemoteConfigManager;

import com.bradetro.whale.gameview.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Where the grid's games come from: memory, then the cache file, then the bundled list, with a
 * remote "game_config" replacing a shown list.
 */
@RunWith(RobolectricTestRunner.class)
public class GameContainerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final GameDataSource source = GameDataSource.getInstance();
    private final List<Integer> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        source.getGames().clear();
        // The singleton fetches remote config once per process; let this test's refresh run.
        Field refreshState = GameDataSource.class.getDeclaredField("refreshState");
        refreshState.setAccessible(true);
        refreshState.setInt(source, 0);
        // Listeners stay registered; drop those of earlier tests' grids.
        Field listeners = RemoteConfigManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(RemoteConfigManager.getInstance())).clear();
    }

    @After
    public void tearDown() throws Exception {
        remoteConfig("{}");
        System.clearProperty("remote.config.file");
    }

    @Test
    public void loadsFromMemoryThenCacheThenBundledAndRemoteReplaces() throws Exception {
        GameContainer grid = recordingGrid();

        // Nothing in memory and no cache file: the four bundled games.
        grid.refreshGames();
        waitForShown(1);
        assertEquals(Arrays.asList(4), shown);

        // The cache file wins over the bundled list; the remote list then replaces it and is cached.
        source.getGames().clear();
        shown.clear();
        String cache = FileUtils.getDir(app, "/game/data") + File.separator + "file.json";
        FileUtils.writeFile(cache, "[{\"game_id\":\"7\",\"game_name\":\"Cached\"}]");
        remoteConfig("{\"game_config\":[{\"game_name\":\"Remote A\"},{\"game_name\":\"Remote B\"}]}");
        grid.refreshGames();
        waitForShown(2);
        assertEquals(Arrays.asList(1, 2), shown);
        assertTrue(FileUtils.readFile(cache).contains("Remote B"));

        // Games held in memory show at once.
        shown.clear();
        grid.refreshGames();
        assertEquals(Arrays.asList(2), shown);
    }

    @Test
    public void aFailedRemoteFetchReportsAnErrorAndIsTriedAgain() throws Exception {
        GameContainer grid = recordingGrid();
        remoteConfig("{}");
        System.clearProperty("remote.config.file");

        // The bundled games show; each refresh from memory then fetches, fails and reports it.
        grid.refreshGames();
        waitForShown(1);
        grid.refreshGames();
        waitForShown(3);
        grid.refreshGames();
        waitForShown(5);
        assertEquals(Arrays.asList(4, 4, -1, 4, -1), shown.subList(0, 5));
    }

    /** A grid that records each shown list's size, and -1 for each error, in shown. */
    private GameContainer recordingGrid() {
        final GameContainer grid = new GameContainer(app);
        grid.setGameLoadListener(new GameContainer.GameLoadListener() {
            public void onLoadEmpty() { }
            public void onDataSetChanged() { shown.add(grid.getAdapter().getItemCount()); }
            public void onLoadError() { shown.add(-1); }
            public void onLoadFinished() { }
        });
        return grid;
    }

    private void waitForShown(int count) throws InterruptedException {
        for (int i = 0; i < 100 && shown.size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void remoteConfig(String json) throws Exception {
        File file = File.createTempFile("remote", ".json");
        file.deleteOnExit();
        FileUtils.writeFile(file.getPath(), json);
        System.setProperty("remote.config.file", file.getPath());
        RemoteConfigManager.getInstance().fetchConfig();
        ShadowLooper.idleMainLooper();
    }
}
