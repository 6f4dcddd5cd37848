/*
 * Builds a full-size black ImageView in code and, when the arguments name a path, decodes that
 * file and shows it scaled to fit. newInstance passes its bundle on unchanged as the arguments, so
 * the caller must put the path under ARG_PICTURE.
 */
package com.mm.android.playphone.playback.image;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.base.BaseFragment;

/**
 * Shows the picture of a record: the image file named by "picture_path".
 */
public class PlaybackPicureFragment extends BaseFragment {
    public static final String ARG_PICTURE = "picture_path";

    public static PlaybackPicureFragment newInstance(Bundle bundle) {
        PlaybackPicureFragment fragment = new PlaybackPicureFragment();
        // A null bundle leaves the fragment without arguments, which onCreateView treats as having
        // no picture.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String path = getArguments() == null ? null : getArguments().getString(ARG_PICTURE);
        if (path != null) {
            // decodeFile returns null for a file it cannot decode, and a null bitmap leaves the
            // view empty on black.
            image.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        return image;
    }
}
