/*
 * Lists the accepted files of each folder from getFileDirs and sorts them by captureTime, newest
 * first. It then flattens them into one row list in which a String is a day header and a File is a
 * tile. That list drives both the adapter's view types and the grid's span lookup, so a header
 * fills a whole row while a file takes one cell. getFileDirs, acceptFile, getThumbnailFile and
 * openFile are the hooks a subclass overrides to show other files. Scanning, sorting and thumbnail
 * decoding all run on the main thread.
 */
package com.mm.android.phone.localfile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.utils.SDCardUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Grid of the snapshots saved under the app's snapshot folders, newest first, with a header row
 * for each day. Files are named after their capture time (yyyyMMddHHmmss); a name that is not a
 * time falls back to the file's modification time.
 */
public class GridPhotoFragment extends BaseFragment {

    /**
     * Columns per row; also the span a header takes and the divisor of the screen width for the
     * tile height.
     */
    private static final int SPAN_COUNT = 4;
    /**
     * The smallest edge in pixels that decodeThumbnail lets a picture shrink to.
     */
    private static final int THUMB_SIZE = 240;

    private RecyclerView gridView;
    private TextView emptyView;

    /** Folders scanned, the same ones the "Me" page counts. */
    protected String[] getFileDirs() {
        String root = SDCardUtil.getAppSDCardPath();
        return new String[]{root + "/snapshot/", root + "/snapshot/door/", root + "/snapshot/telrilor/"};
    }

    protected boolean acceptFile(File file) {
        // Lower-cased with Locale.US, so the match does not depend on the device language.
        return file.isFile() && file.getName().toLowerCase(Locale.US).endsWith(".jpg");
    }

    /** A tap on a file of the grid; snapshots open nowhere. */
    protected void openFile(File file) {
    }

    /** The picture shown for a file in the grid. */
    protected File getThumbnailFile(File file) {
        return file;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        gridView = new RecyclerView(inflater.getContext());
        // Both children fill the frame. The empty text lies over the grid and is hidden whenever
        // there are rows.
        root.addView(gridView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(inflater.getContext());
        emptyView.setText(R.string.phone_local_file_empty);
        emptyView.setGravity(Gravity.CENTER);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The row list is fixed from here on, so files added later appear only when the view is
        // created again.
        final List<Object> rows = buildRows(listFiles());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Date headers take the whole row.
                return rows.get(position) instanceof String ? SPAN_COUNT : 1;
            }
        });
        gridView.setLayoutManager(layoutManager);
        gridView.setAdapter(new GridAdapter(rows));
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The files of all folders, newest first. */
    protected List<File> listFiles() {
        List<File> files = new ArrayList<>();
        for (String dir : getFileDirs()) {
            // A missing or unreadable folder gives null and is skipped.
            File[] children = new File(dir).listFiles();
            if (children == null) {
                continue;
            }
            for (File child : children) {
                if (acceptFile(child)) {
                    files.add(child);
                }
            }
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                // The arguments are swapped for descending order. captureTime parses the name
                // again on every comparison.
                return Long.compare(captureTime(o2), captureTime(o1));
            }
        });
        return files;
    }

    /** Sorted files become a list of day headers (String) each followed by that day's files. */
    private List<Object> buildRows(List<File> files) {
        List<Object> rows = new ArrayList<>();
        // Uses the default locale and time zone; captureTime parses names in that same zone, so
        // each header matches the day written in the file names.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String lastDay = null;
        for (File file : files) {
            String day = dayFormat.format(new Date(captureTime(file)));
            // Files arrive sorted, so each day's files are contiguous and one header per day is
            // enough. For example, three files from two days give the rows header, file, file,
            // header, file.
            if (!day.equals(lastDay)) {
                rows.add(day);
                lastDay = day;
            }
            rows.add(file);
        }
        return rows;
    }

    static long captureTime(File file) {
        String name = file.getName();
        int dot = name.indexOf('.');
        // Cuts at the first dot, so only the part before any extension is parsed.
        String stem = dot < 0 ? name : name.substring(0, dot);
        // Only a stem of exactly 14 characters is tried as a time stamp; any other stem uses the
        // modification time.
        if (stem.length() == 14) {
            try {
                SimpleDateFormat nameFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them over, so such names also fall back.
                nameFormat.setLenient(false);
                return nameFormat.parse(stem).getTime();
            } catch (ParseException e) {
                // not a time stamp name
            }
        }
        // lastModified gives 0 for a file that no longer exists, which sorts it last.
        return file.lastModified();
    }

    private static Bitmap decodeThumbnail(File file) {
        // A missing picture gives null, and its tile stays blank.
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the picture's size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        // Doubles the sample while both halved edges stay at least THUMB_SIZE. For 1920x1080,
        // 960x540 and 480x270 pass but 240x135 does not, so the sample is 4 and the decoded
        // picture is 480x270.
        while (options.outWidth / (sampleSize * 2) >= THUMB_SIZE && options.outHeight / (sampleSize * 2) >= THUMB_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * An inner class rather than a static one, so binding calls the fragment's overridable
     * getThumbnailFile and openFile.
     */
    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_DAY = 0;
        private static final int TYPE_FILE = 1;
        private final List<Object> rows;

        GridAdapter(List<Object> rows) {
            this.rows = rows;
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof String ? TYPE_DAY : TYPE_FILE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_DAY) {
                TextView dayView = new TextView(parent.getContext());
                int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
                dayView.setPadding(padding, padding, padding, padding);
                view = dayView;
            } else {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Tile height is the screen width over SPAN_COUNT, for example 270 px on a 1080 px
                // wide screen, so a tile is about square when the grid fills the width.
                int size = parent.getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;
                imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                view = imageView;
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof String) {
                ((TextView) holder.itemView).setText((String) row);
            } else {
                final File file = (File) row;
                // The thumbnail is decoded synchronously while binding.
                holder.itemView.setContentDescription(file.getName());
                // Set on every bind, so a recycled tile opens its new file.
                holder.itemView.setOnClickListener(v -> openFile(file));
                ((ImageView) holder.itemView).setImageBitmap(decodeThumbnail(getThumbnailFile(file)));
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
