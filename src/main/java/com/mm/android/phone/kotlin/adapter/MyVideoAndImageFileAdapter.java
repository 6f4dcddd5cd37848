/*
 * Binds a list of PathEntry items to fixed-size tiles. Video and image entries become picture
 * tiles decoded from the entry's path, while the more and empty markers become text tiles. A tap
 * on any tile chooses the tab of the local file page from the entry type, from whether the list
 * holds a video, and from the separate image path list that the owner can replace through
 * updateImagePathList. It then starts the main activity class of the compatible provider with the
 * index extras that screen reads.
 */
package com.mm.android.phone.kotlin.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.phone.kotlin.model.PathEntry;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;
import app.module.DMSSCompatibleProvider;

/**
 * The horizontal strip of recent local files on the "Me" page. Entry types: 1 video (its .jpg
 * thumbnail), 2 image, 3 "more" marker, 4 "no files" marker. Tapping any entry opens the local
 * file page, on the photo tab for images.
 */
public class MyVideoAndImageFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_IMAGE = 2;
    private static final int TYPE_MORE = 3;
    private static final int TYPE_EMPTY = 4;
    private static final int THUMB_DP = 72;

    private final List<PathEntry> items;
    private final Context context;
    private final Fragment fragment;
    /**
     * Not final because the owner swaps it through updateImagePathList; only its emptiness is
     * read, in the click handler.
     */
    private ArrayList<String> imagePathList;

    public MyVideoAndImageFileAdapter(List<PathEntry> items, Context context, Fragment fragment, ArrayList<String> imagePathList) {
        this.items = items;
        this.context = context;
        this.fragment = fragment;
        this.imagePathList = imagePathList;
    }

    public void updateImagePathList(ArrayList<String> imagePathList) {
        this.imagePathList = imagePathList;
    }

    @Override
    public int getItemViewType(int position) {
        // Entry types double as view types, so onCreateViewHolder gets the entry type directly.
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Tile edge in pixels. The cast truncates, for example 72 dp at density 2.75 gives 198 px.
        int size = (int) (THUMB_DP * context.getResources().getDisplayMetrics().density);
        View view;
        if (viewType == TYPE_MORE || viewType == TYPE_EMPTY) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            view = textView;
        } else {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view = imageView;
        }
        // The empty marker spans the full width so its centered text sits in the middle of the
        // strip; every other tile is a square of the computed size.
        view.setLayoutParams(new RecyclerView.LayoutParams(viewType == TYPE_EMPTY ? ViewGroup.LayoutParams.MATCH_PARENT : size, size));
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract; the tile view is the
        // only state it holds.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PathEntry entry = items.get(position);
        switch (entry.getType()) {
            case TYPE_MORE:
                ((TextView) holder.itemView).setText(R.string.phone_my_file_more);
                break;
            case TYPE_EMPTY:
                ((TextView) holder.itemView).setText(R.string.phone_local_file_empty);
                break;
            default:
                // Videos and images both decode the entry's path at a quarter of width and height,
                // a sixteenth of the pixels. A file that cannot be decoded gives null, and the
                // tile stays blank.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 4;
                ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(entry.getPath(), options));
                break;
        }
        // Set on every bind, so a recycled tile captures its new entry instead of the old one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Images open the photo tab; videos open the video tab; the markers open the photo
                // tab only when there are no videos but some images.
                boolean photoTab = entry.getType() == TYPE_IMAGE
                        || (entry.getType() != TYPE_VIDEO && imagePathList != null && !imagePathList.isEmpty() && !hasVideo());
                openLocalFiles(photoTab);
            }
        });
    }

    /**
     * Scans all items on every marker tap and stops at the first video entry.
     */
    private boolean hasVideo() {
        for (PathEntry item : items) {
            if (item.getType() == TYPE_VIDEO) {
                return true;
            }
        }
        return false;
    }

    /** Opens the local file page the way the "Me" page's file row does. */
    private void openLocalFiles(boolean photoTab) {
        DMSSCompatibleProvider provider = Providers.getDMSSCompatibleProvider();
        // Without the provider nothing opens, and the tap has no effect.
        if (provider == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The two flags travel in a bundle under index_params, next to index_type; the main
        // activity forwards these extras to its container page.
        bundle.putBoolean("from_home_page", false);
        bundle.putBoolean("snapshot_goto_local_file", photoTab);
        Intent intent = new Intent(context, provider.getMainActivityClass());
        intent.putExtra("index_type", 6);
        intent.putExtra("index_params", bundle);
        fragment.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
