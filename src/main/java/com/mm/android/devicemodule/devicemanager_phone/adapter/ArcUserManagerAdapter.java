/*
 * Lists users by name, with an optional number column and a role label for members of the Admin
 * group. setShowUserNumber sets one adapter-wide flag that bindDataToViewHolder reads on every
 * bind. The setter does not redraw anything itself, so the change reaches only rows bound after it
 * is called.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.utils.StringUtils;

import res.device.module.R;

public class ArcUserManagerAdapter extends BaseSingleTypeAdapter<ArcUserBean, ArcUserManagerAdapter.ArcUserManagerViewHolder> {

    /**
     * False until setShowUserNumber is called, and read only for users that have a name.
     */
    private boolean showUserNumber = false;

    public ArcUserManagerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void bindDataToViewHolder(ArcUserManagerViewHolder helper, ArcUserBean item, int pos) {
        // A user whose name is null or empty gets a blank row.
        if (StringUtils.notNullNorEmpty(item.getName())) {
            if (showUserNumber) {
                helper.numberText.setVisibility(View.VISIBLE);
                helper.numberText.setText(String.valueOf(item.getUserNumber()));
            } else {
                helper.numberText.setVisibility(View.GONE);
            }

            helper.nameText.setText(item.getName());
            // An exact, case-sensitive match on the group name decides whether the role label
            // shows.
            if ("Admin".equals(item.getGroup())) {
                helper.roleText.setVisibility(View.VISIBLE);
            } else {
                helper.roleText.setVisibility(View.GONE);
            }
        } else {
            // Clears the name and hides both labels, so a recycled row keeps nothing from the user
            // it last showed.
            helper.nameText.setText("");
            helper.roleText.setVisibility(View.GONE);
            helper.numberText.setVisibility(View.GONE);
        }
    }

    /**
     * Takes effect on the next bind; rows already on screen keep their old number visibility until
     * they are rebound.
     */
    public void setShowUserNumber(boolean showUserNumber) {
        this.showUserNumber = showUserNumber;
    }

    @Override
    public ArcUserManagerViewHolder buildViewHolder(View itemView) {
        return new ArcUserManagerViewHolder(itemView);
    }

    public static class ArcUserManagerViewHolder extends BaseViewHolder{

        private TextView nameText;
        private TextView roleText;
        private TextView numberText;

        public ArcUserManagerViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_arc_username);
            roleText = itemView.findViewById(R.id.tv_role);
            numberText = itemView.findViewById(R.id.tv_number);
        }
    }

}
