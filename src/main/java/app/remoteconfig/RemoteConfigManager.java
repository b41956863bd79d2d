/*
 * Lazily created singleton around Firebase Remote Config that initializes Firebase once, fetches
 * and activates config, and notifies registered listeners when the fetch task finishes or fails. A
 * fetch is skipped while a config is loaded and the stored update time is within six hours.
 * Getters return the caller's default until fetchConfig has assigned config; after that they read
 * Firebase values and ignore the default.
 */
package app.remoteconfig;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bradetro.whale.gameview.utils.OnlineNumStore;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.List;

public class RemoteConfigManager {
    public interface ConfigListener {
        void onSuccess();
        void onFailure(@NonNull Exception e);
    }
    /**
     * 21600000 ms is six hours; divided by 1000 it gives the 21600-second minimum fetch interval.
     */
    private static final long FIREBASE_CONFIG_INTERVAL = 21600000L;
    private static RemoteConfigManager instance;
    private FirebaseRemoteConfig config;
    private List<ConfigListener> listeners = new ArrayList<>();
    private boolean initialized;

    public static RemoteConfigManager getInstance() {
        // The null check is repeated inside the lock so two racing threads create only one
        // instance.
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager();
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultVal) {
        if (null == config) {
            return defaultVal;
        }
        // Once config exists, defaultVal is ignored and Firebase's static default is returned for
        // a missing key.
        return config.getBoolean(key);
    }

    public String getString(String key, String defaultVal) {
        if (null == config) {
            return defaultVal;
        }
        return config.getString(key);
    }

    public void fetchConfig() {
        // Skip the fetch while a config is loaded and the last update lies within the interval
        if (null != config && Math.abs(System.currentTimeMillis() - OnlineNumStore.getLong("pref_firebase_config_update_time", 0L)) <= FIREBASE_CONFIG_INTERVAL) {
            return;
        }
        // With no config yet the fetch always runs; with a stored update time six hours and one
        // minute old, the difference exceeds the interval and a new fetch starts.
        config = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        configSettings.setMinimumFetchIntervalInSeconds(FIREBASE_CONFIG_INTERVAL / 1000);
        config.setConfigSettingsAsync(configSettings.build());
        final Task<Boolean> task = config.fetchAndActivate();
        task.addOnCompleteListener(
                new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // The list is read when the task finishes, so listeners added after
                        // fetchConfig returns are still notified.
                        for (ConfigListener listener: listeners) {
                            listener.onSuccess();
                        }
                    }
                }
        );
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                for (ConfigListener listener: listeners) {
                    listener.onFailure(e);
                }
            }
        });
    }

    public void init(@NonNull Context context) {
        // Repeat calls return early, so initializeApp runs once through this instance.
        if (initialized) {
            return;
        }
        FirebaseApp.initializeApp(context);
        initialized = true;
    }

    public void addListener(ConfigListener listener) {
        // contains compares with equals, so adding the same listener twice does not double its
        // notifications.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
