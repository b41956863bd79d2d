package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for Firebase Remote Config (no registry serves it here). The "server" is a JSON object
 * file of key to value named by the system property {@code remote.config.file}. String values are
 * kept as they are; other values (arrays, numbers, booleans) are kept as their JSON text.
 */
public class FirebaseRemoteConfig {
    /** The property that names the config file. */
    private static final String FILE_PROPERTY = "remote.config.file";
    private static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings;
    private Map<String, String> activeValues = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Reads the file and activates its values. The task succeeds with true when the active values
     * changed, and fails when the property is unset or the file cannot be read or parsed. As with
     * the real task, listeners added without an executor run on the main thread.
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        String path = System.getProperty(FILE_PROPERTY);
        try {
            if (path == null) {
                throw new IOException(FILE_PROPERTY + " is not set");
            }
            JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            Map<String, String> fetched = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, String.valueOf(json.get(key)));
            }
            boolean changed = !fetched.equals(activeValues);
            activeValues = fetched;
            source.setResult(changed);
        } catch (IOException | JSONException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /** The active value, or "" when the key is absent. */
    public String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }

    /** True for an active value like "true", "1", "yes" or "on"; false otherwise or when absent. */
    public boolean getBoolean(String key) {
        String value = activeValues.get(key);
        return value != null && TRUE_PATTERN.matcher(value).matches();
    }
}
