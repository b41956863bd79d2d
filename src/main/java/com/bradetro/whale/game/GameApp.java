package com.bradetro.whale.game;

import android.app.Application;

import app.ads.AdIds;
import app.gamedata.AppSettings;
import app.remoteconfig.RemoteConfigManager;
import app.sdk.GameSdk;

import com.cool.game.play.twozerofoureight.number.game2048.R;

/**
 * The app's start: sets up the game SDK with this app's settings and starts the remote-config
 * fetch that the rate rules read.
 */
public class GameApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppSettings settings = new AppSettings();
        settings.setGameId(getString(R.string.game_id));
        settings.setGameName(getString(R.string.app_name));
        AdIds adIds = settings.getAdIds();
        adIds.setAppId(getString(R.string.admob_app_id));
        adIds.setInterstitialUnitId(getString(R.string.interstitial_unit_id));
        adIds.setRewardedUnitId(getString(R.string.rewarded_unit_id));
        GameSdk.init(this, settings, new UrlImageLoader());
        RemoteConfigManager.getInstance().fetchConfig();
    }
}
