/*
 * Shows area names as a single-choice list where the selection lives in each bean's own selected
 * flag. A tap clears every bean's flag, sets the tapped one, redraws all rows, and then reports
 * the position to an optional listener. The icon reads the bean flag on each bind, so preselecting
 * a row means flagging its bean before the list is shown.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;

import app.device.module.resources.IdRes2;

public class ArcAreaAdapter extends BaseSingleTypeAdapter<AreaRoomBean, ArcAreaAdapter.ArcAreaViewHolder> {
    public ArcAreaAdapter (int rootViewLayoutID) {
        super(rootViewLayoutID);
    }

    /**
     * Optional; while it is null a tap still moves the selection but reports nothing.
     */
    private OnAreaSelectedListener listener;

    @Override
    public void bindDataToViewHolder(ArcAreaViewHolder arcAreaViewHolder, final AreaRoomBean roomBean, final int position) {
        arcAreaViewHolder.nameText.setText(roomBean.getName());
        // Checked on every bind so a reused row view does not keep the previous item's icon.
        if (roomBean.isSelected()) {
            arcAreaViewHolder.selectIcon.setVisibility(View.VISIBLE);
        }
        else {
            arcAreaViewHolder.selectIcon.setVisibility(View.GONE);
        }
        arcAreaViewHolder.rootView.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick (View view) {
                        // Clearing all flags first leaves exactly the tapped bean selected after
                        // the tap.
                        for (AreaRoomBean tempBean : getDatas()) {
                            tempBean.setSelected(false);
                        }
                        roomBean.setSelected(true);
                        notifyDataSetChanged();
                    // Called after the redraw request, with the position captured when this row
                    // was bound.
                    if (listener != null) {
                        listener.onAreaSelected(position);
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
            // The listener is set on the root_view child found here.
            this.rootView = rootView.findViewById(IdRes2.root_view);
            this.nameText = (TextView) rootView.findViewById(IdRes2.tv_area_name);
            this.selectIcon = (ImageView) rootView.findViewById(IdRes2.iv_selected);
        }
    }

    public interface OnAreaSelectedListener {
        void onAreaSelected(int position);
    }

    public void setListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }
}
