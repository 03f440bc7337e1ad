/*
 * Feeds wallpaper cells to WallpaperListFragment's two-column grid. Each cell is half the screen
 * wide and half tall, and shows the thumbnail loaded by Glide and, when the info has a name, a
 * title. Updaters hand in converted lists through showWallpapers, which builds a fresh adapter
 * each time. A tap posts a WallpaperEvent that opens SetWallpaperFragment.
 */
package app.ui2;

import allen.wallpaper.anime.R;
import allen.wallpaper.anime.widget.SimpleTextView;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.model.Wallpaper;
import app.model.WallpaperInfo;
import app.util.Utils;

import com.bumptech.glide.Glide;

import java.util.List;

public class WallpaperAdapter extends RecyclerView.Adapter {

    public List<Wallpaper> wallpapers;

    public WallpaperAdapter(List<Wallpaper> wallpapers) {
        this.wallpapers = wallpapers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false);
        // On a 1080 by 1920 screen each cell is 540 by 960, so two fit across a grid row.
        view.setLayoutParams(new ViewGroup.LayoutParams(Utils.getScreenWidth() / 2, Utils.getScreenHeight() / 2));

        SimpleTextView title = view.findViewById(R.id.title);
        if (title != null) {
            title.setTextColor(Color.WHITE);
            title.setTextSize(20);
        }
        return new WallpaperVHolder(view);
    }

    /**
     * The cast holds only for holders created by onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vHolder, int position) {
        ((WallpaperVHolder) vHolder).bind(wallpapers.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells.
        return wallpapers == null ? 0 : wallpapers.size();
    }

    public static class WallpaperVHolder extends RecyclerView.ViewHolder {

        public ImageView thumb;
        public SimpleTextView title;

        public WallpaperVHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
            title = itemView.findViewById(R.id.title);
        }

        public void bind(Wallpaper wallpaper) {
            // A null entry returns before touching the views, so a recycled cell keeps its
            // previous thumbnail, title and listener.
            if (wallpaper == null) {
                return;
            }

            Glide.with(thumb).load(wallpaper.getThumbUrl())
                    .placeholder(R.drawable.progress_animation)
                    .into(thumb);

            WallpaperInfo info = wallpaper.info;
            // Checked in this order so that info.name is only read when info exists. Visibility is
            // set in both branches because cells are recycled.
            if (info == null || TextUtils.isEmpty(info.name)) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                title.setDisplayText(wallpaper.info.name);
            }

            // A new listener is made on each bind, so a recycled cell posts the wallpaper it shows
            // now.
            itemView.setOnClickListener(new WallpaperClickListener(this, wallpaper));
        }
    }
}
