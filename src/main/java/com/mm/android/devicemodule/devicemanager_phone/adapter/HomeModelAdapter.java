/*
 * Lists HomeModelOprationBean entries as an icon plus a name, with drag reordering and removal
 * through ItemMoveCallback. Moves and removals change only the in-memory list and notify
 * RecyclerView, so nothing here is persisted. Binding gives the first position a 19dp left margin
 * and every other position none.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.devicemodule.devicemanager_phone.adapter.base.ItemMoveCallback;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeModelOprationBean;
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.utils.UIUtils;

import app.main.base.R;

import java.util.Collections;

public class HomeModelAdapter extends BaseSingleTypeAdapter<HomeModelOprationBean, HomeModelAdapter.HomeModelOprationViewHolder> implements ItemMoveCallback {


    @Override
    public void removeItem(int position) {
        getDatas().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        Collections.swap(getDatas(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void bindDataToViewHolder(HomeModelOprationViewHolder holder, HomeModelOprationBean oprationBean, int position) {
        // The margin is set in both branches because views are recycled. A holder that once sat at
        // position 0 would otherwise keep its 19dp margin elsewhere.
        if (position == 0) {
            RecyclerView.LayoutParams pm = (RecyclerView.LayoutParams) holder.rootLayout.getLayoutParams();
            pm.leftMargin = UIUtils.dp2px(mContext, 19.0F);
            holder.rootLayout.setLayoutParams(pm);
        } else {
            RecyclerView.LayoutParams pm = (RecyclerView.LayoutParams) holder.rootLayout.getLayoutParams();
            pm.leftMargin = 0;
            holder.rootLayout.setLayoutParams(pm);
        }
        holder.iconView.setImageResource(oprationBean.getIconRes());
        holder.textView.setText(oprationBean.getModelName());
    }

    @Override
    public HomeModelOprationViewHolder buildViewHolder(View view) {
        return new HomeModelOprationViewHolder(view);
    }

    /**
     * Passes 0 as the layout resource, unlike the other adapters that take one as an argument.
     * Being protected, it can only be called from this package or a subclass.
     */
    protected HomeModelAdapter() {
        super(0);
    }

    /**
     * Caches the name text, the icon (R.id.handle) and the root layout whose left margin binding
     * adjusts.
     */
    public static class HomeModelOprationViewHolder extends BaseViewHolder {

        public final TextView textView;
        public final ImageView iconView;
        private LinearLayout rootLayout;

        public HomeModelOprationViewHolder(View v) {
            super(v);
            textView = (TextView) v.findViewById(R.id.text);
            iconView = (ImageView) v.findViewById(R.id.handle);
            rootLayout = (LinearLayout) v.findViewById(R.id.ll_root);
        }
    }
}
