/*
 * Shows a checklist of an "all" entry followed by the seven weekdays from Sunday to Saturday, and
 * returns the chosen names to the caller. Each WeekItem holds its own selected flag.
 * WeekSelectedAdapter reads that flag on bind and writes it when the checkmark is tapped. Confirm
 * joins the selected names in list order and returns them as the "week_selected" string extra with
 * RESULT_OK.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mm.android.devicemodule.databinding.ActivityRepeatSelectBinding
import com.mm.android.mobilecommon.base.BaseActivity

import app.device.module.resources.DrawableRes
import app.device.module.resources.IdRes2
import app.device.module.resources.LayoutRes
import app.device.module.resources.StringRes

class RepeatSelectActivity : BaseActivity() {

    private lateinit var weekItems: ArrayList<WeekItem>
    private lateinit var adapter: WeekSelectedAdapter

    private lateinit var binding: ActivityRepeatSelectBinding

    private fun initData() {
        // This list order sets both the row order and the order of names in the result. The
        // whole_all entry is a plain item; no code here links it to the weekday rows.
        weekItems = ArrayList(
            listOf(
                WeekItem(getResources().getString(StringRes.whole_all)),
                WeekItem(getResources().getString(StringRes.sun)),
                WeekItem(getResources().getString(StringRes.mon)),
                WeekItem(getResources().getString(StringRes.tue)),
                WeekItem(getResources().getString(StringRes.wed)),
                WeekItem(getResources().getString(StringRes.thu)),
                WeekItem(getResources().getString(StringRes.fri)),
                WeekItem(getResources().getString(StringRes.sat))
            )
        )
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.weekRv.layoutManager = layoutManager
        adapter = WeekSelectedAdapter(this, weekItems)
        binding.weekRv.adapter = adapter
    }

    private fun setListeners() {
        val title = binding.title
        title.titleLeft.setImageResource(DrawableRes.title_manage_back_btn)
        title.titleCenter.text = getResources().getString(StringRes.text_repetition)
        title.titleLeft.setOnClickListener {
            finish()
        }

        //确认
        title.titleRight.text = getResources().getString(StringRes.common_confirm)
        title.titleRight.visibility = View.VISIBLE
        // Each selected name is followed by one space, so the result keeps a trailing space, and
        // with nothing selected it is an empty string. Example: with only the Monday and Friday
        // rows selected, it is the Monday name, a space, the Friday name and a space.
        title.titleRight.setOnClickListener {
            //生成Intent,返回给上级页面
            var sb = StringBuilder()
            for (item in adapter.getItems()) {
                if (item.isSelected2()) {
                    sb.append(item.getWeekName()).append(" ")
                }
            }

            val intent = Intent()
            intent.putExtra("week_selected", sb.toString())

            setResult(RESULT_OK, intent)
            finish()
        }
    }


    /**
     * setListeners runs before initData but reads adapter only inside the click handler, and
     * initData has set it by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRepeatSelectBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setListeners()
        initData()
    }

    class WeekSelectedAdapter(
        private val context: Context, private val items: ArrayList<WeekItem>
    ) : RecyclerView.Adapter<WeekSelectedAdapter.MyViewHolder>() {


        class MyViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val nameView: TextView = itemView.findViewById(IdRes2.item_name)
            val selectView: ImageView = itemView.findViewById(IdRes2.item_select)
        }


        fun getItems(): ArrayList<WeekItem> {
            return items
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.nameView.setText(items.get(position).getWeekName())
            // Selection is restored from the item on each bind, so a recycled view shows the right
            // state for its new position.
            holder.selectView.setSelected(items.get(position).isSelected2())
            // The tap toggles the view first and then copies its new state into the item.
            holder.selectView.setOnClickListener {
                holder.selectView.setSelected(!holder.selectView.isSelected)
                items[position].setSelected2(holder.selectView.isSelected())
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val inflate = LayoutInflater.from(context).inflate(LayoutRes.layout_select_item, null)
            return MyViewHolder(inflate)
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * Holds a display name and a mutable selected flag that starts as false.
     */
    class WeekItem(
        private val weekName: String, private var selected: Boolean = false
    ) {

        fun getWeekName(): String {
            return weekName
        }

        fun isSelected2(): Boolean {
            return selected
        }

        fun setSelected2(selected: Boolean) {
            this.selected = selected
        }

        /**
         * Two items are equal only when both name and selection match, so toggling an item changes
         * its equality and its hash.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeekItem) return false

            if (weekName != other.weekName) return false
            if (selected != other.selected) return false

            return true
        }

        override fun hashCode(): Int {
            // The name's hash times 31, plus 1 if selected or 0 if not. For example, a name
            // hashing to 10 gives 311 when selected and 310 when not.
            var result = weekName.hashCode()
            result = 31 * result + if (selected) 1 else 0
            return result
        }

        override fun toString(): String {
            return "WeekItem(weekName=$weekName, isSelected=$selected)"
        }


    }

}
