/*
 * Renders the home search screen as a list of sections, one row per
 * HomeDeviceSearchResultTypeBean, where each row holds a header and a nested RecyclerView of
 * results. Binding chooses the section from getResultType(), builds a fresh
 * HomeSearchResultAdapter for that row and fills it from the bean's matching result list. Taps on
 * any nested item go to the single OnDeviceClickListener. In the history section, per-item deletes
 * and the delete-all control go to the OnActionListener. The listener fields are read when a click
 * happens rather than at bind time, so setting them after rows are bound still takes effect.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceSearchResultTypeBean;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeSearchBean;
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.widget.DHLine;

import app.main.base.R;

public class HomeDeviceSearchTypeAdapter extends BaseSingleTypeAdapter<HomeDeviceSearchResultTypeBean, HomeDeviceSearchTypeAdapter.TypeViewHolder> {

    /**
     * Each of these fields holds the nested adapter most recently created for its section. The
     * click callbacks read the field rather than a local variable, so a tapped position is
     * resolved against whichever adapter was last assigned to that field.
     */
    private HomeSearchResultAdapter channelsAdapter;
    private HomeSearchResultAdapter devicesAdapter;
    private HomeSearchResultAdapter historyAdapter;
    private OnActionListener actionListener;
    private OnDeviceClickListener itemClickListener;

    public HomeDeviceSearchTypeAdapter(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void bindDataToViewHolder(TypeViewHolder typeViewHolder, final HomeDeviceSearchResultTypeBean result, int position) {
        // A new LinearLayoutManager is set on every bind, so a recycled row's nested list always
        // starts with a fresh layout manager.
        typeViewHolder.resultList.setLayoutManager(new LinearLayoutManager(mContext));
        // Any result type other than -1, 1 or 2 falls to default. The header text, visibilities
        // and nested adapter then stay as the recycled view last had them.
        switch (result.getResultType()) {
            // channel results
            case -1:
                typeViewHolder.typeText.setText(mContext.getResources().getString(R.string.remote_chn_num));
                // Delete-all and the divider are set explicitly in every branch: hidden here and
                // for devices, shown only for history. A recycled history row must not keep them
                // visible.
                typeViewHolder.deleteAllView.setVisibility(View.GONE);
                typeViewHolder.divider.setVisibility(View.GONE);
                channelsAdapter = new HomeSearchResultAdapter(result.getResultType(), R.layout
                        .adapter_home_search_channel_result);
                typeViewHolder.resultList.setAdapter(channelsAdapter);
                channelsAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        if (itemClickListener != null) {
                            // The clicked bean is looked up by its position in the nested adapter,
                            // not taken from the outer row's bean.
                            itemClickListener.onDeviceClick(channelsAdapter.getData(position));
                        }
                    }
                });
                // Data is loaded after the click listener is attached. The list comes from
                // getChannelsResults, while the device and history branches use their own getters.
                channelsAdapter.refreshDatas(result.getChannelsResults());
                break;
            // device results
            case 1:
                typeViewHolder.typeText.setText(mContext.getResources().getString(R.string.fun_device));
                typeViewHolder.deleteAllView.setVisibility(View.GONE);
                typeViewHolder.divider.setVisibility(View.GONE);
                devicesAdapter = new HomeSearchResultAdapter(result.getResultType(), R.layout
                        .adapter_home_search_channel_result);
                typeViewHolder.resultList.setAdapter(devicesAdapter);
                devicesAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        if (itemClickListener != null) {
                            itemClickListener.onDeviceClick(devicesAdapter.getData(position));
                        }
                    }
                });
                devicesAdapter.refreshDatas(result.getDevicesResults());
                break;
            // search history
            case 2:
                typeViewHolder.typeText.setText(mContext.getResources().getString(R.string.search_module_history_record));
                typeViewHolder.deleteAllView.setVisibility(View.VISIBLE);
                typeViewHolder.divider.setVisibility(View.VISIBLE);
                historyAdapter = new HomeSearchResultAdapter(result.getResultType(), R.layout
                        .adapter_home_search_channel_result);
                typeViewHolder.resultList.setAdapter(historyAdapter);
                historyAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        if (itemClickListener != null) {
                            itemClickListener.onDeviceClick(historyAdapter.getData(position));
                        }
                    }
                });
                // Per-item deletes raised by the nested history adapter pass the history id up to
                // the action listener unchanged.
                historyAdapter.setDeleteListener(new HomeSearchResultAdapter.OnHistoryDeleteListener() {
                    @Override
                    public void onHistoryDelete(int historyId) {
                        actionListener.onHistoryDelete(historyId);
                    }
                });
                historyAdapter.refreshDatas(result.getHistoryResults());
                break;
            default:
                break;
        }
        // This handler is attached for every section type, but the delete-all view is only visible
        // in the history branch. If no action listener is set, the click does nothing.
        typeViewHolder.deleteAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onDeleteAll();
                }
            }
        });
    }

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setOnDeviceClickListener(OnDeviceClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public TypeViewHolder buildViewHolder(View view) {
        return new TypeViewHolder(view);
    }

    /**
     * Caches the row's views by id once at creation: header text, nested result list, delete-all
     * control and divider line.
     */
    static class TypeViewHolder extends BaseViewHolder {
        private TextView typeText;
        private RecyclerView resultList;
        private View deleteAllView;
        private DHLine divider;

        TypeViewHolder(View view) {
            super(view);
            typeText = (TextView) view.findViewById(R.id.tv_type);
            resultList = (RecyclerView) view.findViewById(R.id.rv_search_result);
            deleteAllView = view.findViewById(R.id.rtv_delete_all);
            divider = (DHLine) view.findViewById(R.id.line);
        }
    }

    /**
     * Receives history edits from the search sections: onHistoryDelete carries one entry's id, and
     * onDeleteAll covers the whole history.
     */
    public interface OnActionListener {

        void onHistoryDelete(int historyId);

        void onDeleteAll();
    }

    /**
     * Receives the HomeSearchBean of any tapped channel, device or history item.
     */
    public interface OnDeviceClickListener {

        void onDeviceClick(HomeSearchBean bean);
    }
}
