/*
 * Adds the child play screen for a mode once. newInstance stores the mode and the caller's bundle
 * as arguments. onCreateView makes an empty container with a fixed id, and onViewCreated fills
 * that container with the preview, playback or message screen, passing the bundle on. When the
 * fragment is recreated, the child fragment manager restores the child itself, so nothing new is
 * added.
 */
package com.mm.android.playmodule.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.playphone.playback.camera.PlaybackFragment;
import com.mm.android.playphone.preview.camera.MessagePlayBackAndPreviewFragment;
import com.mm.android.playphone.preview.camera.PreviewFragment;

/**
 * Hosts the play screen of a mode: modeType 0 the live preview, 1 the record playback, message
 * (AppDefine.PlayType) an alarm message's recording and live view. The arguments are passed on to
 * that screen.
 */
public class PlayParentFragment extends BaseFragment {
    public static final int MODE_PREVIEW = 0;
    public static final int MODE_PLAYBACK = 1;
    private static final String ARG_MODE = "play_mode_type";
    private static final String ARG_PLAY = "play_param";

    public static PlayParentFragment newInstance(Bundle bundle, int modeType) {
        PlayParentFragment fragment = new PlayParentFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, modeType);
        // The caller's bundle is nested rather than merged, so its keys cannot clash with the mode
        // key.
        args.putBundle(ARG_PLAY, bundle);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // A fixed id, so a screen restored after it was recreated shows its restored play screen.
        root.setId(R.id.play_parent_container);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // After a restore the child is already back in the container; adding another would put
            // a second play screen on top of it.
            return;
        }
        // Without arguments the mode reads as 0, the preview, and play is null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        Bundle play = args.getBundle(ARG_PLAY);
        int mode = args.getInt(ARG_MODE);
        // Playback is tested first; any mode that is neither playback nor the message ordinal,
        // unknown values included, opens the preview.
        Fragment child = mode == MODE_PLAYBACK ? PlaybackFragment.newInstance(play)
                : mode == AppDefine.PlayType.message.ordinal() ? MessagePlayBackAndPreviewFragment.newInstance(play)
                : PreviewFragment.newInstance(play);
        // commitAllowingStateLoss lets the commit go through even after state was saved; the
        // transaction may then be lost on restore.
        getChildFragmentManager().beginTransaction().replace(view.getId(), child).commitAllowingStateLoss();
    }
}
