/*
 * Shows names from area beans as a single-choice list, reporting taps through
 * OnUserSelectedListener. The selection lives in each bean's selected flag: a tap clears all
 * flags, sets the tapped bean's, redraws the list and then tells the optional listener. The icon
 * reads the bean flag on each bind, so preselection is done by flagging a bean in the data.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;

import app.device.module.resources.IdRes2;

public class ArcCardLinkUserAdapter extends BaseSingleTypeAdapter<AreaRoomBean, ArcCardLinkUserAdapter.ArcAreaViewHolder> {
    /**
     * Optional; while it is null taps still move the selection silently.
     */
    private OnUserSelectedListener listener;

    /**
     * Protected, so only subclasses or code in this package can create the adapter.
     */
    protected ArcCardLinkUserAdapter() {
        super(0);
    }

    @Override
    public void bindDataToViewHolder(ArcAreaViewHolder arcAreaViewHolder,  final AreaRoomBean roomBean, final int position) {
        arcAreaViewHolder.nameText.setText(roomBean.getName());
        // Evaluated on every bind because row views are reused.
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
                        // After a tap only the tapped bean remains flagged, whatever was flagged
                        // before.
                        for (AreaRoomBean tempBean : getDatas()) {
                            tempBean.setSelected(false);
                        }
                        roomBean.setSelected(true);
                        notifyDataSetChanged();
                    // Gets the bind-time position after the redraw has been requested.
                    if (listener != null) {
                        listener.onUserSelected(position);
                    }
                }
            }
        );
    }

    /**
     * Passing null turns reporting off.
     */
    public void setOnUserSelectedListener(OnUserSelectedListener listener) {
        this.listener = listener;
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
            this.rootView = rootView.findViewById(IdRes2.root_view);
            this.nameText = (TextView) rootView.findViewById(IdRes2.tv_area_name);
            this.selectIcon = (ImageView) rootView.findViewById(IdRes2.iv_selected);
        }
    }

    public interface OnUserSelectedListener {
        void onUserSelected(int position);
    }
}
