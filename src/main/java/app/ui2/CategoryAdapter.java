/*
 * Feeds category rows to CategoryListFragment's RecyclerView. Each row is full width and a third
 * of the screen tall, and shows the category image loaded by Glide and, when present, its name.
 * CategoryAdapterUpdater creates a fresh adapter for each loaded list. Each bound row gets a
 * CategoryClickListener that posts a CategoryEvent, which CategoryListFragment turns into
 * navigation to that category's wallpapers.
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

import app.api.model.CategoryListResponse.Category;
import app.util.Utils;

import com.bumptech.glide.Glide;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Held as passed to the constructor; getItemCount treats a null list as zero rows.
     */
    public List<Category> categories;

    public CategoryAdapter(List<Category> data) {
        this.categories = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categories, parent, false);

        SimpleTextView title = view.findViewById(R.id.title);
        if (title != null) {
            title.setTextColor(Color.WHITE);
            title.setTextSize(20);
        }
        // Replaces the inflated layout's params with full parent width and a height of one third
        // of Utils.getScreenHeight(). A 1920 screen height gives 640-high rows, and integer
        // division drops any remainder.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.getScreenHeight() / 3));
        return new CategoryVholder(view);
    }

    /**
     * The cast holds only for holders created by onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vholder, int position) {
        ((CategoryVholder) vholder).bind(categories.get(position));
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public static class CategoryVholder extends RecyclerView.ViewHolder {

        public ImageView thumb;
        public SimpleTextView title;

        public CategoryVholder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
            title = itemView.findViewById(R.id.title);
        }

        public void bind(Category data) {
            // A null entry returns before touching the views, so a recycled row keeps the image,
            // title and click listener of whatever it showed before.
            if (data == null) {
                return;
            }

            // Glide.with(thumb) ties the load to the view, and into(thumb) replaces any load still
            // pending on that recycled view. The placeholder animation shows until the category
            // image arrives.
            Glide.with(thumb)
                    .load("http://api.example/anime_wallpaper/upload/category/" + data.categoryImage)
                    .placeholder(R.drawable.progress_animation)
                    .into(thumb);
            // TextUtils.isEmpty covers both null and "" and hides the title in either case.
            // Visibility is set in both branches because rows are recycled.
            if (TextUtils.isEmpty(data.categoryName)) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                title.setDisplayText(data.categoryName);
            }

            // A new listener is made on each bind, so a recycled row posts the category it shows
            // now.
            itemView.setOnClickListener(new CategoryClickListener(this, data));
        }
    }
}
