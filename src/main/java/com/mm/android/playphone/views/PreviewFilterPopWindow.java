/*
 * Shows the preview filter grid in a popup that neither takes focus nor takes outside touches,
 * with six effects in three columns and at most one selected. Its views are built in initViews. A
 * tap toggles the item, clears every other one, redraws the grid and sends the chosen effect id to
 * the presenter, or -1 when the tap deselects. syncItemsFrom makes it share the FilterItem list of
 * a FilterPopWindow, so the two popups show and change one selection.
 */
package com.mm.android.playphone.views;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.PreviewPresenter;
import com.mm.android.playmodule.views.popwindow.BasePopWindow;

import java.util.ArrayList;
import java.util.List;

import app.res.AppStrings;
import app.res.ColorResources;
import app.res.IdResources;
import app.res.PlaybackIcons;
import app.event.ActionEvent;

public class PreviewFilterPopWindow extends BasePopWindow {

    private ImageView closeButton;
    private RecyclerView recyclerView;
    private FilterTypeAdapter adapter;

    /**
     * Icon resources used as iconRes, in the same index order as the two arrays below.
     */
    int[] effectNames = {
        PlaybackIcons.black_white_effect,
        PlaybackIcons.mirror_image_effect,
        PlaybackIcons.cool_effect,
        PlaybackIcons.mosaic_effect,
        PlaybackIcons.negative_effect,
        PlaybackIcons.dispersion_effect
    };

    int[] effectIconIds = {
        AppStrings.filter_black_white_effect,
        AppStrings.filter_mirror_effect,
        AppStrings.filter_cool_effect,
        AppStrings.filter_mosaic_effect,
        AppStrings.filter_negative_effect,
        AppStrings.filter_dispersion_effect
    };

    /**
     * Ids sent to the presenter, matched by index; the first item, for example, sends 1.
     */
    int[] effectIds = {
            1, 8, 6, 10, 4, 13
    };

    List<FilterItem> filterItems = new ArrayList<>();
    PreviewPresenter presenter;

    public PreviewFilterPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        // With outside touches and focus off, touches outside the popup reach the screen behind
        // it.
        setOutsideTouchable(false);
        setFocusable(false);
        initItems();
    }

    @Override
    public void initViews(final Activity context) {
        View contentView = getContentView();

        closeButton = contentView.findViewById(IdResources.close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                PlayHelper.postEvent(ActionEvent.previewFilterActionClose);
            }
        });

        recyclerView = contentView.findViewById(IdResources.filter_type_rv);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        // Unselected labels use the step text colour here rather than white; the adapter gets the
        // list that filterItems refers to now.
        adapter = new FilterTypeAdapter(filterItems, context, false);
        adapter.setOnItemClickListener(new FilterTypeAdapter.FilterItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The item is toggled, then that one result is copied onto all six items. If item
                // 0 is selected and item 5 is tapped, only item 5 stays selected and effect 13 is
                // sent. Tapping item 5 again selects nothing and sends -1. A presenter must be set
                // before any tap.
                filterItems.get(position).selected = !filterItems.get(position).selected;

                // only one filter can be selected at a time
                for (int i = 0; i < 6; i++) {
                    filterItems.get(i).textColor = (i == position && filterItems.get(position).selected) ? ColorResources.color_common_btn_message_text3_n
                            : ColorResources.my_module_step_text_color;
                    filterItems.get(i).selected = (i == position && filterItems.get(position).selected);
                }
                adapter.notifyDataSetChanged();
                if (filterItems.get(position).selected) {
                    presenter.setFilterEffect(filterItems.get(position).effectId);
                } else {
                    presenter.setFilterEffect(-1);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Besides returning the selected effect id, or -1, this clears the presenter's filter when
     * nothing is selected.
     */
    public int getSelectedEffectId() {
        for (int i = 0; i < 6; i++){
            if (filterItems.get(i).selected)
                return filterItems.get(i).effectId;
        }
        if (presenter != null) {
            presenter.setFilterEffect(-1);
        }
        return -1;
    }

    public void initItems() {
        // Clears any selection; the presenter reset is skipped while the constructor runs, because
        // presenter is not yet set.
        filterItems.clear();
        if (presenter != null) {
            presenter.setFilterEffect(-1);
        }

        for (int i = 0; i < 6; i++) {
            FilterItem item = new FilterItem(
                    effectNames[i],
                    effectIconIds[i],
                    effectIds[i]
            );
            filterItems.add(item);
        }
    }

    public void setPresenter(PreviewPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Both windows then share one list object. When that list has no selected item, the presenter,
     * if set, is told to clear the filter; otherwise the current effect is left alone.
     */
    public void syncItemsFrom(FilterPopWindow otherWindow) {
        filterItems = otherWindow.filterItems;
        for (FilterItem item : filterItems) {
            if (item.selected) return;
        }
        if (presenter != null) {
            presenter.setFilterEffect(-1);
        }
    }

}
