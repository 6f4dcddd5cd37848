/*
 * Lists CommonSpinnerItem titles in a RecyclerView, in one of two modes fixed at construction. In
 * checkable mode every row shows a checkbox drawable whose selected state mirrors the item's
 * isChecked. Otherwise only checked rows show a choice mark and the rest keep an invisible icon.
 * refreshDatas swaps in a new list and redraws, ignoring null, and the divider is hidden under the
 * last row.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.devicemodule.devicemanager_base.entity.CommonSpinnerItem;

import app.device.module.resources.DrawableRes;
import app.device.module.resources.IdRes2;
import app.device.module.resources.LayoutRes;

import java.util.List;

public class CommonSelectItemAdapter extends RecyclerView.Adapter<CommonSelectItemAdapter.ItemViewHolder>{
    /**
     * May be null when passed to the constructor; getItemCount then reports zero rows.
     */
    private List<CommonSpinnerItem> items ;
    private LayoutInflater inflater ;
    /**
     * Chooses between the checkbox mode and the mark-only-checked-rows mode for every row.
     */
    private boolean checkable ;

    public CommonSelectItemAdapter(List<CommonSpinnerItem> items,boolean checkable,Context context){
        this.items = items ;
        this.checkable = checkable ;
        this.inflater = LayoutInflater.from(context) ;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        CommonSpinnerItem tempItem = items.get(position) ;
        // Reset first because holders are reused: in non-checkable mode an unchecked row would
        // otherwise keep a mark left from its previous item. INVISIBLE keeps the icon's space so
        // titles stay aligned.
        holder.selectIcon.setVisibility(View.INVISIBLE);
        if(position == getItemCount()-1){
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        if(checkable){
            holder.selectIcon.setVisibility(View.VISIBLE);
            // The checkbox drawable is shown on every row, and the view's selected flag carries
            // the item's checked state to it.
            holder.selectIcon.setBackgroundResource(DrawableRes.common_checkbox);
            if(tempItem.isChecked){
                holder.selectIcon.setSelected(true);
            } else {
                holder.selectIcon.setSelected(false);
            }
        } else {
            // Unchecked rows in this mode keep the invisible icon from the reset above.
            if(tempItem.isChecked){
                holder.selectIcon.setVisibility(View.VISIBLE);
                holder.selectIcon.setBackgroundResource(DrawableRes.common_list_choice_n);
            }
        }
        holder.titleText.setText(tempItem.title);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(LayoutRes.common_select_item,parent,false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding is never asked for a row.
        return items == null? 0 : items.size();
    }

    /**
     * A null argument is ignored and the current list stays; otherwise the list is replaced by
     * reference and every row is rebound.
     */
    public synchronized void refreshDatas(List<CommonSpinnerItem> items) {
        if(items != null){
            this.items = items;
            notifyDataSetChanged();
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{
        View rootView ;
        TextView titleText ;
        ImageView selectIcon  ;
        View divider ;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(IdRes2.item_root) ;
            titleText = itemView.findViewById(IdRes2.item_name_tv) ;
            selectIcon = itemView.findViewById(IdRes2.item_select_iv) ;
            divider = itemView.findViewById(IdRes2.item_line) ;
        }
    }
}
