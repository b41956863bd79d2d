/*
 * Shows a list of GameInfo items as grid cells in a RecyclerView and reports taps on them.
 * replaceGames copies a new list in and redraws every row. onCreateViewHolder inflates one cell
 * and gives it the listener set at that moment, and onBindViewHolder passes the item and its
 * position to GameViewHolder.bind. Items of type 0 get a fixed placeholder with no online count
 * and no tap handling. Other items load their icon, show a growing online count kept in
 * OnlineNumStore, and forward taps to the listener.
 */
package com.bradetro.whale.gameview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.sdk.Drawables;
import app.sdk.Ids;
import app.sdk.Layouts;
import app.sdk.StringIds;

import com.bradetro.whale.gameview.bean.GameInfo;
import com.bradetro.whale.gameview.utils.OnlineNumStore;
import com.bradetro.whale.gameview.utils.RandomUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏列表适配器
 */

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.GameViewHolder> {

    /**
     * Owned by the adapter: replaceGames copies references into it, so later changes to the
     * caller's list are not seen until replaceGames runs again.
     */
    private List<GameInfo> games = new ArrayList<>();

    private OnGameClickListener clickListener;

    /**
     * A holder keeps the listener it was given when it was created, so call this before holders
     * exist; holders made earlier keep the old, possibly null, listener.
     */
    public void setOnGameClickListener(OnGameClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * The argument must not be null, since ArrayList.addAll throws on null. notifyDataSetChanged
     * rebinds every row, which also refreshes the positions captured by the tap handlers.
     */
    public void replaceGames(List<GameInfo> games) {
        this.games.clear();
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    @NonNull
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.game_item_game_grid, parent, false);
        return new GameViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {
        GameInfo game = games.get(position);
        holder.bind(game, position);
    }

    static class GameViewHolder extends RecyclerView.ViewHolder {

        private OnGameClickListener listener;

        private ImageView iconView;

        private TextView nameView;

        private TextView onlineNumView;

        GameViewHolder(@NonNull View itemView, final OnGameClickListener listener) {
            super(itemView);
            this.listener = listener;
            iconView = itemView.findViewById(Ids.gameIconIv);
            nameView = itemView.findViewById(Ids.gameNameTv);
            onlineNumView = itemView.findViewById(Ids.onlineNumTv);
        }

        void bind(final GameInfo info, final int position) {
            if (info.getType() == 0){
                onlineNumView.setVisibility(View.GONE);
                 iconView.setImageResource(Drawables.game_sdk_stay_tuned);
                nameView.setText(info.getName());
                // Clears any handler left in this recycled holder by an earlier playable item, so
                // placeholder cells ignore taps.
                itemView.setOnClickListener(null);
                return;
            }
            ImageLoader.loadWithPlaceholder(iconView.getContext(),
                    info.getIconUrl(),
                    iconView,
                    Drawables.game_sdk_default_loading_game);
            nameView.setText(info.getName());

            // On every bind, RandomUtils.nextInt(50) is added to what OnlineNumStore returns for
            // this game id, given the random base, and the sum is saved back, so the shown number
            // can rise each time the row is rebound.
            int base = RandomUtils.nextInt(10000, 20000);
            int onlineNum = OnlineNumStore.getOnlineNum(info.getGameId(), base) + RandomUtils.nextInt(50);
            OnlineNumStore.saveOnlineNum(info.getGameId(), onlineNum);

            onlineNumView.setText(String.format(
                    onlineNumView.getResources().getString(StringIds.game_sdk_format_online_num),
                    onlineNum));
            onlineNumView.setVisibility(View.VISIBLE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGameClick(info, position, itemView);
                    }
                }
            });
        }
    }

    public interface OnGameClickListener {
        void onGameClick(GameInfo info, int row, View view);
    }
}
