/*
 * A RecyclerView that shows game entries in a three-column grid and fills it from GameDataSource.
 * refreshGames starts the load chain. It shows games already held in memory, or else tries stored
 * cached games, then bundled games, then a remote fetch, each step running only when the one
 * before yields nothing. Every non-empty result replaces the contents of the single gameList,
 * which is then handed to the adapter, and a result taken from memory or cache is followed by a
 * remote fetch that can replace it again. Progress reaches the optional GameLoadListener as each
 * step finishes.
 */
package com.bradetro.whale.gameview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import game.list.sdk.core.DimenRes;
import app.gamedata.GameDataSource;

import com.bradetro.whale.gameview.adapter.GameAdapter;
import com.bradetro.whale.gameview.bean.GameInfo;
import com.bradetro.whale.gameview.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GameContainer extends RecyclerView {


    /**
     * Created once in initView; every load path hands it the shared gameList through replaceGames.
     */
    private GameAdapter adapter;
    private LayoutManager layoutManager;
    /**
     * Written and read only in setOnGameItemListener.
     */
    private GameAdapter.OnGameClickListener itemListener;

    /**
     * The one list instance every load path clears and refills; it is never reassigned after
     * initView.
     */
    private List<GameInfo> gameList;
    /**
     * May be null; each callback checks it at the moment of the call, so a listener set after
     * refreshGames still receives later results.
     */
    private GameLoadListener loadListener;


    /**
     * Each constructor runs initView, so the grid, spacing and adapter exist however the view is
     * created, including inflation from XML.
     */
    public GameContainer(@NonNull Context context) {
        super(context);
        initView();
    }

    public GameContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Last step of the chain, and also the refresh after memory or cache results. Unlike the local
     * loaders it reads error: an error, a null list or an empty list all end in onLoadError then
     * onLoadFinished, and the games already shown stay as they were.
     */
    private void loadRemoteGames(){
        GameDataSource.getInstance().fetchGames(getContext(), new GameDataSource.GameLoadCallback() {
            @Override
            public void onResult(Exception error, List<GameInfo> gameList) {
                if (error == null) {
                    if (gameList == null || gameList.size() <= 0) {
                        if (loadListener == null) {
                            return;
                        }
                        loadListener.onLoadError();
                        loadListener.onLoadFinished();
                        return;
                    }
                    // The callback parameter is also named gameList, so the field is reached
                    // through GameContainer.this; a bare gameList here would be the fetched list.
                    GameContainer.this.gameList.clear();
                    GameContainer.this.gameList.addAll(gameList);
                    adapter.replaceGames(GameContainer.this.gameList);
                    if (loadListener != null) {
                        loadListener.onDataSetChanged();
                        loadListener.onLoadFinished();
                    }
                    return;
                }
                // Reached only when error is non-null; the list argument is then ignored.
                if (loadListener == null) {
                    return;
                }
                loadListener.onLoadError();
                loadListener.onLoadFinished();

            }
        });
    }

    private void initView() {
        gameList = new ArrayList<>();
        adapter = new GameAdapter();
        // Three columns, matching the count 3 given to SpaceItemDecoration below.
        layoutManager = new GridLayoutManager(getContext(), 3);
        setLayoutManager(layoutManager);
        // The grid stops dispatching nested scroll events to its parent.
        setNestedScrollingEnabled(false);

        int verticalSpacing = getResources().getDimensionPixelSize(DimenRes.game_sdk_gamelist_line_spacing);
        // Horizontal spacing comes from the game_sdk_gamelist_item_width dimension;
        // getDimensionPixelSize returns whole pixels for both values.
        int horizontalSpacing = getResources().getDimensionPixelSize(DimenRes.game_sdk_gamelist_item_width);
        SpaceItemDecoration decoration = new SpaceItemDecoration(verticalSpacing, horizontalSpacing, 3);
        addItemDecoration(decoration);

        setAdapter(adapter);

    }



    /**
     * Third step, reached only when memory and cache are both empty. It ignores error; a null or
     * empty result falls through to the remote fetch, and a non-empty one is shown without a
     * remote refresh afterwards.
     */
    private void loadBundledGames() {
        GameDataSource.getInstance().loadLocalGamesAsync(getContext(), new GameDataSource.GameLoadCallback() {
            @Override
            public void onResult(Exception error, List<GameInfo> gameList) {
                if (gameList == null || gameList.size() <= 0) {
                    loadRemoteGames();
                }else {
                    GameContainer.this.gameList.clear();
                    GameContainer.this.gameList.addAll(gameList);
                    adapter.replaceGames(GameContainer.this.gameList);
                    if (loadListener != null) {
                        loadListener.onDataSetChanged();
                        loadListener.onLoadFinished();
                    }
                }
            }
        });
    }

    /**
     * Checked first when nothing is in memory. A non-empty result is shown and then refreshed
     * remotely. An empty one falls back to loadBundledGames and then to the remote fetch.
     */
    private void loadCachedGames() {
        GameDataSource.getInstance().loadCachedGamesAsync(getContext(), new GameDataSource.GameLoadCallback() {
            @Override
            public void onResult(Exception error, List<GameInfo> gameList) {
                // error is ignored; only the list decides between the bundled fallback and
                // showing.
                if (gameList == null || gameList.size() <= 0) {
                    loadBundledGames();
                }else {
                    GameContainer.this.gameList.clear();
                    GameContainer.this.gameList.addAll(gameList);
                    adapter.replaceGames(GameContainer.this.gameList);
                    if (loadListener != null) {
                        loadListener.onDataSetChanged();
                        loadListener.onLoadFinished();
                    }
                    // Runs after onLoadFinished, so the listener can get onLoadFinished a second
                    // time when the remote fetch returns.
                    loadRemoteGames();
                }
            }
        });
    }

    /**
     * Each call starts a new chain; callbacks from an earlier call that are still pending also
     * replace the list when they arrive.
     */
    public void refreshGames() {
        // Shows games already held by the data source; otherwise falls back through its stored lists.
        List<GameInfo> cachedGames =  GameDataSource.getInstance().getGames();
        // Worked case: with games in memory the listener gets onDataSetChanged and onLoadFinished
        // at once; a failed remote fetch then adds onLoadError and a second onLoadFinished while
        // the memory games stay shown.
        if (cachedGames == null || cachedGames.size() <= 0) {
            if (loadListener != null) {
                // onLoadEmpty fires only on this path, before the asynchronous cache read begins.
                loadListener.onLoadEmpty();
            }
            loadCachedGames();
            return;
        }
        gameList.clear();
        gameList.addAll(cachedGames);
        adapter.replaceGames(gameList);
        if (loadListener != null) {
            loadListener.onDataSetChanged();
            loadListener.onLoadFinished();
        }
        // The fetch runs even though memory had games; a non-empty remote result replaces them.
        loadRemoteGames();
    }

    public void setGameLoadListener(GameLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setOnGameItemListener(GameAdapter.OnGameClickListener itemListener) {
        this.itemListener = itemListener;
        // A null listener is not passed on, so the adapter keeps whatever listener it had before.
        if (this.itemListener != null) {
            adapter.setOnGameClickListener(this.itemListener);
        }
    }

    /**
     * Every onDataSetChanged and every onLoadError is followed at once by onLoadFinished;
     * onLoadError comes only from loadRemoteGames.
     */
    public interface GameLoadListener {
        void onLoadEmpty();

        void onDataSetChanged();

        void onLoadError();

        void onLoadFinished();
    }
}
