/*
 * Lists areas or rooms as rows of one custom text view: each AreaRoomBean's name goes on the left,
 * and its selected flag drives the select state on the right.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.view.View;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

import res.device.module.R;

public class ArmingAuthorityAdapter extends BaseSingleTypeAdapter<AreaRoomBean, ArmingAuthorityAdapter.ArmingAuthorityViewHolder> {

    public ArmingAuthorityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void bindDataToViewHolder(ArmingAuthorityViewHolder helper, AreaRoomBean item, int pos) {
        helper.areaText.setLeftText(item.getName());
        // The selected state is read from the bean on every bind, so changing the bean's selection
        // and rebinding the row is what updates it on screen.
        helper.areaText.setRightIvSelect(item.isSelected());
    }

    @Override
    public ArmingAuthorityViewHolder buildViewHolder(View itemView) {
        return new ArmingAuthorityViewHolder(itemView);
    }

    public static class ArmingAuthorityViewHolder extends BaseViewHolder{

        private DHBasicTextView areaText;

        public ArmingAuthorityViewHolder(View itemView) {
            super(itemView);
            areaText = itemView.findViewById(R.id.dbtv_item_arming_authority);
        }
    }
}
