/*
 * Builds an incoming door-call screen in code: a title naming the caller, a play window filling
 * the remaining height, and answer and hang-up buttons sharing the bottom row equally. Answer
 * starts window 0 with the device name. Hang-up and onStop both stop window 0, so playback ends
 * whenever the screen stops showing. Hang-up leaves by popping the parent back stack when it holds
 * an entry, and otherwise by finishing the host activity.
 */
package com.mm.android.playphone.preview.door;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.playmodule.R;

/**
 * A door station is calling ("device_name" in the arguments). Answer shows its video; hang up
 * closes the screen.
 */
public class DoorCallingFragment extends BaseFragment {
    /**
     * Set in onCreateView; the click handlers and onStop reach it only after that.
     */
    private PlayWindow playWindow;

    /**
     * The Bundle is attached only when it isn't null, so a fragment made from null has no
     * arguments and its title shows an empty name.
     */
    public static DoorCallingFragment newInstance(Bundle bundle) {
        DoorCallingFragment fragment = new DoorCallingFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final String name = getArguments() == null ? null : getArguments().getString("device_name");
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        TextView title = new TextView(inflater.getContext());
        // A missing argument Bundle or a missing name both put an empty string into the title
        // format rather than null.
        title.setText(getString(R.string.play_door_calling, name == null ? "" : name));
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        playWindow = new PlayWindow(inflater.getContext());
        // Height 0 with weight 1 lets the play window take all the height that the title and
        // button row leave.
        root.addView(playWindow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        final Button answer = new Button(inflater.getContext());
        answer.setText(R.string.play_door_answer);
        answer.setOnClickListener(v -> {
            playWindow.play(0, name);
            // The button is disabled after the first tap, so a second tap can't start window 0
            // again while it plays.
            answer.setEnabled(false);
        });
        Button hangUp = new Button(inflater.getContext());
        hangUp.setText(R.string.play_door_hang_up);
        hangUp.setOnClickListener(v -> hangUp());
        // Width 0 and weight 1 on both buttons split the row in half.
        buttons.addView(answer, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(hangUp, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void hangUp() {
        playWindow.stop(0);
        // Popping is preferred so a host that stacked this fragment shows its previous page. The
        // host activity is finished only when nothing is stacked and the fragment is still
        // attached.
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onStop() {
        playWindow.stop(0);
        super.onStop();
    }
}
