/*
 * Shows a list of card IDs: the view holder finds the row's single text view once per inflated
 * row, and each bind writes the bean's cardId into it.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;

import res.device.module.R;

public class ArcCardListAdapter extends BaseSingleTypeAdapter<ArcCardBean, ArcCardListAdapter.ArcCardListViewHolder> {


    public ArcCardListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void bindDataToViewHolder(ArcCardListViewHolder helper, ArcCardBean item, int pos) {
        // The public cardId field is written as is, with no empty-value substitution like the one
        // the other adapters use.
        helper.cardIdText.setText(item.cardId);
    }

    @Override
    public ArcCardListViewHolder buildViewHolder(View itemView) {
        return new ArcCardListViewHolder(itemView);
    }


    public static class ArcCardListViewHolder extends BaseViewHolder {
        private TextView cardIdText;

        public ArcCardListViewHolder(View itemView) {
            super(itemView);
            cardIdText = itemView.findViewById(R.id.tv_text);
        }
    }
}
