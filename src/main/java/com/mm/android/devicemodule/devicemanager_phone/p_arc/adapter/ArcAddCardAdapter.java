/*
 * Shows user names as a single-choice list where the selection lives in each bean's own selected
 * flag. A tap clears every bean's flag, sets the tapped one, redraws all rows and then reports the
 * position to an optional listener. Because the icon reads the bean flag on each bind, callers can
 * preselect a row by flagging its bean before the data is shown.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;

import app.device.module.resources.IdRes2;

public class ArcAddCardAdapter extends BaseSingleTypeAdapter<ArcUserBean, ArcAddCardAdapter.ArcAreaViewHolder> {
    public ArcAddCardAdapter (int rootViewLayoutID) {
        super(rootViewLayoutID);
    }

    /**
     * Optional; while it is null a tap still moves the selection but reports nothing.
     */
    private OnItemSelectedListener listener;

    @Override
    public void bindDataToViewHolder(ArcAreaViewHolder arcAreaViewHolder, final ArcUserBean roomBean, final int position) {
        arcAreaViewHolder.nameText.setText(roomBean.getName());
        // Read on every bind so a reused row view never keeps the previous item's icon.
        if (roomBean.isSelected()) {
            arcAreaViewHolder.selectIcon.setVisibility(View.VISIBLE);
        }
        else {
            arcAreaViewHolder.selectIcon.setVisibility(View.GONE);
        }
        arcAreaViewHolder.rootView.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // After a tap exactly the tapped bean is flagged, whatever flags were set
                        // before.
                        for (ArcUserBean tempBean : getDatas()) {
                            tempBean.setSelected(false);
                        }
                        roomBean.setSelected(true);
                        notifyDataSetChanged();
                    // Receives the position captured when the row was bound, after the redraw has
                    // been requested.
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                }
            }
        );
    }

    @Override
    public ArcAreaViewHolder buildViewHolder(View rootView) {
        return new ArcAreaViewHolder(rootView);
    }

    public static class ArcAreaViewHolder extends BaseViewHolder {
        private View rootView;
        private TextView nameText;
        private ImageView selectIcon;

        public ArcAreaViewHolder(View rootView) {
            super(rootView);
            // Views are found inside the inflated item layout by id.
            this.rootView = rootView.findViewById(IdRes2.root_view);
            this.nameText = (TextView) rootView.findViewById(IdRes2.tv_area_name);
            this.selectIcon = (ImageView) rootView.findViewById(IdRes2.iv_selected);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
