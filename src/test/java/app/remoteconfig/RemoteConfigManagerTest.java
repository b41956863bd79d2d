/*
 * Tests RemoteConfigManager reading its values from the JSON file named by the remote.config.file
 * system property. Before any fetch the getters return the given defaults. fetchConfig delivers
 * its result only once the main looper runs; then each added listener gets one onSuccess, or one
 * onFailure when the file is missing.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {
    /**
     * Counters indexed by listener, so calls to each of the two listeners are checked separately.
     */
    private final int[] successes = new int[2];
    private final int[] failures = new int[2];

    private RemoteConfigManager.ConfigListener listener(final int i) {
        return new RemoteConfigManager.ConfigListener() {
            @Override
            public void onSuccess() {
                successes[i]++;
            }

            @Override
            public void onFailure(Exception e) {
                failures[i]++;
            }
        };
    }

    private static void write(File file, String json) throws IOException {
        FileWriter writer = new FileWriter(file);
        writer.write(json);
        writer.close();
    }

    @Test
    public void fetchConfigAnswersTheFileOrFails() throws IOException {
        RemoteConfigManager manager = new RemoteConfigManager();
        assertTrue(manager.getBoolean("show_rate", true));
        assertNull(manager.getString("game_config", null));

        File file = File.createTempFile("remote", ".json");
        write(file, "{\"show_rate\":true,\"game_config\":[{\"id\":1}]}");
        System.setProperty("remote.config.file", file.getPath());
        try {
            manager.init(RuntimeEnvironment.getApplication());
            manager.addListener(listener(0));
            manager.addListener(listener(1));
            manager.fetchConfig();
            // Still 0: the result is posted to the main looper rather than delivered inside
            // fetchConfig.
            assertEquals(0, successes[0]);
            ShadowLooper.idleMainLooper();
            assertTrue(manager.getBoolean("show_rate", false));
            // A non-primitive value comes back from getString as its JSON text.
            assertEquals("[{\"id\":1}]", manager.getString("game_config", null));
            assertEquals(1, successes[0]);
            assertEquals(1, successes[1]);
            assertEquals(0, failures[0] + failures[1]);

            // Pointing at a file that does not exist makes the next fetch fail.
            System.setProperty("remote.config.file", file.getPath() + ".missing");
            manager.fetchConfig();
            ShadowLooper.idleMainLooper();
            assertEquals(1, failures[0]);
            assertEquals(1, failures[1]);
        } finally {
            // Leave no values behind for other tests.
            write(file, "{}");
            System.setProperty("remote.config.file", file.getPath());
            manager.fetchConfig();
            ShadowLooper.idleMainLooper();
            // Cleared only after the looper has run the fetch of the empty file.
            System.clearProperty("remote.config.file");
            file.delete();
        }
    }
}
