package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's settings (no registry serves Remote Config here). It only
 * carries the minimum fetch interval; the stand-in {@link FirebaseRemoteConfig} does not throttle
 * fetches, so every fetch reads its file again.
 */
public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    /** Builds the settings. */
    public static class Builder {
        private long minimumFetchIntervalInSeconds;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
