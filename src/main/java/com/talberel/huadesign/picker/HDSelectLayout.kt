/*
 * A vertical list of selectable rows built from SelectItem objects in one of four row styles
 * chosen by itemType. In mode 0 a radio icon comes before the title, and in mode 1 the title is
 * followed by a check mark shown only when selected. In mode 2 a checkbox comes before the title,
 * and in mode 3 the title is followed by a checkbox. setItems rebuilds every row and reseeds the
 * selection sets from each item's isSelected. Clicks then flip the item and keep
 * selectedEnabledItems in step, and modes 0 and 1 clear the earlier pick so at most one enabled
 * item stays selected. itemViews pairs each item with its title and icon so selection changes
 * restyle both.
 */
package com.talberel.huadesign.picker

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.talberel.huadesign.R
import com.talberel.huadesign.util.dp

/**
 * 新建 `HDSelectLayout`
 *
 */
class HDSelectLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.hdSelectLayoutStyle
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Fallback for both the layout background and the row background when the attributes omit
     * them.
     */
    private val defaultColor = ContextCompat.getColor(context, R.color.HDUIColorN1Picker)
    private val dividerColor = ContextCompat.getColor(context, R.color.HDUIColorN2Picker)
    /**
     * Used as the row's start, top and bottom padding, each icon's end margin and the divider's
     * start inset.
     */
    private val itemSpacing = 12.dp

    /** 存储的 item */
    private val items = ArrayList<SelectItem>()

    /** 已选中且可用的 item */
    private val selectedEnabledItems = LinkedHashSet<SelectItem>()

    /** 已选中且不可用的 item */
    private val selectedDisabledItems = LinkedHashSet<SelectItem>()

    /**
     * Filled by the three icon factories; clicks and clearSelection look rows up here.
     */
    private val itemViews = HashMap<SelectItem, ItemViews>()

    /**
     * Kept as a var for setItemType. Row layouts are fixed when setItems runs, but click listeners
     * read this value at click time.
     */
    private var itemType: Int

    private val titleTextAppearance: Int

    private val subTitleTextAppearance: Int

    private val backgroundRadius: Float
    private val backgroundColor: Int
    private val showItemDividers: Boolean

    private val itemMarginStart: Int
    private val itemMarginTop: Int
    private val itemMarginEnd: Int
    private val itemMarginBottom: Int

    private val itemBackgroundRadius: Float
    private val itemBackgroundColor: ColorStateList

    /**
     * 设置 `item` 的模式
     *
     * @return the HDSelectLayout instance
     */
    fun setItemType(mode: Int): HDSelectLayout {
        // Only the field changes; rows built earlier keep their icons, so call this before
        // setItems.
        itemType = mode
        return this
    }

    /**
     * （重新）设置 item
     *
     * @param items the items to set
     * @return the HDSelectLayout instance
     */
    fun <T : SelectItem> setItems(items: List<T>): HDSelectLayout {
        // The list is copied, so later changes to the caller's list don't reach this view, but the
        // SelectItem objects are shared and their isSelected is changed by clicks.
        this.items.clear()
        this.items.addAll(items)
        // The old rows and their selections go; views for the new items replace them.
        removeAllViews()
        itemViews.clear()
        selectedEnabledItems.clear()
        selectedDisabledItems.clear()
        addItemViews(items)
        return this
    }

    /**
     * 返回 中所有选中的 item（包括不可用项）
     *
     * @return the selected items
     */
    fun getSelectList(): List<SelectItem> {
        // Enabled selections come first, in the order they were added, followed by the disabled
        // ones in setItems order.
        val selectItems: MutableList<SelectItem> = ArrayList()
        if (!selectedEnabledItems.isEmpty()) {
            selectItems.addAll(selectedEnabledItems)
        }
        if (!selectedDisabledItems.isEmpty()) {
            selectItems.addAll(selectedDisabledItems)
        }
        return selectItems
    }

    /**
     * 返回已选择的 item 中可用的 item
     *
     * @return the enabled selected items
     */
    fun getEnabledSelectList(): List<SelectItem> {
        // A snapshot, so later clicks don't change the returned list.
        return selectedEnabledItems.toList()
    }

    /**
     * 返回已选择的 item 中不可用的 item
     *
     * @return the disabled selected items
     */
    fun getDisabledSelectList(): List<SelectItem> {
        return selectedDisabledItems.toList()
    }

    /**
     * Builds one row per item and appends the rows to this layout. It also records preselected
     * items, registers icons in itemViews and attaches the click handler.
     */
    private fun addItemViews(list: List<SelectItem>) {
        for ((index, item) in list.withIndex()) {
            val itemLayout = LinearLayout(context)
            val param = MarginLayoutParams(
                MATCH_PARENT, WRAP_CONTENT
            )
            param.setMargins(itemMarginStart, itemMarginTop, itemMarginEnd, itemMarginBottom)
            itemLayout.layoutParams = param
            itemLayout.gravity = Gravity.CENTER_VERTICAL
            // Touches on a disabled row don't trigger its click listener, so through touch a
            // disabled item keeps the state setItems gave it.
            itemLayout.isEnabled = item.isEnabled
            itemLayout.background = RoundedColorDrawable(itemBackgroundColor, itemBackgroundRadius)
            // End padding is 0 because every icon carries its own end margin of itemSpacing.
            itemLayout.setPaddingRelative(
                itemSpacing,
                itemSpacing,
                0,
                itemSpacing
            )

            // checkCheckedState
            if (item.isSelected) {
                // Each preselected item goes into the set that matches its enabled flag.
                if (item.isEnabled) {
                    selectedEnabledItems.add(item)
                } else {
                    selectedDisabledItems.add(item)
                }
            }
            // 模式 0、1 为单选
            if ((itemType == 0 || itemType == 1)
                && selectedEnabledItems.size > 1
            ) {
                // The check runs per item, so the second preselected enabled item throws when it
                // is reached; disabled ones are not counted. Example: A and B both selected and
                // enabled in mode 1, so A is recorded, B brings the size to 2 and setItems throws.
                throw IllegalArgumentException("You can't select more than one item with single mode!")
            }

            val titleView = createTitleView(item)
            // Modes 1 and 3 put a weighted spacer between title and icon to push the icon to the
            // end. Any other itemType adds neither title nor icon.
            when (itemType) {
                0 -> {
                    itemLayout.addView(createRadioIcon(item, titleView))
                    itemLayout.addView(titleView)
                }

                1 -> {
                    itemLayout.addView(titleView)
                    itemLayout.addView(createSpacer())
                    itemLayout.addView(createCheckIcon(item, titleView))
                }

                2 -> {
                    itemLayout.addView(createCheckboxIcon(item, titleView))
                    itemLayout.addView(titleView)
                }

                3 -> {
                    itemLayout.addView(titleView)
                    itemLayout.addView(createSpacer())
                    itemLayout.addView(createCheckboxIcon(item, titleView))
                }
            }

            // itemClick
            itemLayout.setOnClickListener {

                // change checked state
                item.isSelected = !item.isSelected
                // isSelected has already been flipped, so the branches below act on the new state.
                when (itemType) {
                    0 -> {
                        itemViews[item]?.setSelected(item.isSelected)
                        if (item.isSelected) {
                            // The clicked item is not yet in selectedEnabledItems, so
                            // clearSelection resets only the earlier pick. Example: B selected,
                            // tap A, then B is unselected and the set becomes {A}. Tapping A again
                            // leaves none selected.
                            clearSelection()
                            selectedEnabledItems.add(item)
                        } else {
                            selectedEnabledItems.remove(item)
                        }
                    }

                    1 -> {
                        itemViews[item]?.setSelected(item.isSelected)
                        // In this mode the check mark is the only marker, so it is hidden rather
                        // than just unselected.
                        itemViews[item]?.iconView?.visibility =
                            if (item.isSelected) VISIBLE else INVISIBLE
                        if (item.isSelected) {
                            // true makes clearSelection hide the earlier pick's check mark as
                            // well.
                            clearSelection(true)
                            selectedEnabledItems.add(item)
                        } else {
                            selectedEnabledItems.remove(item)
                        }
                    }

                    else -> {
                        // Multi-select: a tap adds or removes only this item.
                        itemViews[item]?.setSelected(item.isSelected)
                        if (item.isSelected) {
                            selectedEnabledItems.add(item)
                        } else {
                            selectedEnabledItems.remove(item)
                        }
                    }
                }
            }
            addView(itemLayout)
            // Dividers go only between rows. For three items, one divider follows index 0 and
            // another follows index 1, and none follows the last.
            if (showItemDividers && index < list.lastIndex) {
                addView(createDivider())
            }
        }
    }

    /**
     * Registers the icon with its title so later clicks restyle the pair. Selected and enabled
     * states are copied from the item.
     */
    private fun createCheckboxIcon(item: SelectItem, titleView: View): View {
        val ivIcon = ImageView(context)
        val iconParams = MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        iconParams.marginEnd = itemSpacing
        ivIcon.layoutParams = iconParams
        ivIcon.setImageResource(R.drawable.hd_button_checkbox)
        ivIcon.isSelected = item.isSelected
        ivIcon.isEnabled = item.isEnabled
        itemViews[item] = ItemViews(titleView, ivIcon)
        return ivIcon
    }

    /**
     * Same as the checkbox factory but with the radio drawable.
     */
    private fun createRadioIcon(item: SelectItem, titleView: View): View {
        val ivIcon = ImageView(context)
        val iconParams = MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        iconParams.marginEnd = itemSpacing
        ivIcon.layoutParams = iconParams
        ivIcon.setImageResource(R.drawable.hd_button_radio)
        ivIcon.isSelected = item.isSelected
        ivIcon.isEnabled = item.isEnabled
        itemViews[item] = ItemViews(titleView, ivIcon)
        return ivIcon
    }

    /**
     * Unselects every enabled selection in both the views and the items, then empties the set;
     * disabled selections are left alone. exceptCurrentDisplay sets the cleared icons' visibility:
     * INVISIBLE for the mode 1 check mark, VISIBLE otherwise so radio icons stay shown.
     */
    private fun clearSelection(exceptCurrentDisplay: Boolean = false) {
        if (!selectedEnabledItems.isEmpty()) {
            for (selectItem in selectedEnabledItems) {
                itemViews[selectItem]?.setSelected(false)
                itemViews[selectItem]?.iconView?.visibility =
                    if (exceptCurrentDisplay) INVISIBLE else VISIBLE
                selectItem.isSelected = false
            }
            selectedEnabledItems.clear()
        }
    }

    /**
     * Returns the bare title TextView when the subtitle is null or empty, otherwise a vertical
     * wrapper holding title and subtitle. ItemViews toggles whichever is returned, and a ViewGroup
     * passes setSelected on to its children.
     */
    private fun createTitleView(item: SelectItem): View {
        val tvTitle = TextView(context)
        tvTitle.layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        TextViewCompat.setTextAppearance(tvTitle, titleTextAppearance)
        tvTitle.text = item.title
        tvTitle.isEnabled = item.isEnabled
        tvTitle.isSelected = item.isSelected
        val subTitle = item.subtitle
        if (subTitle.isNullOrEmpty()) {
            return tvTitle
        } else {
            val tvSubTitle = TextView(context)
            val subTitleParams = MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            subTitleParams.topMargin = 4.dp
            tvSubTitle.layoutParams = subTitleParams
            TextViewCompat.setTextAppearance(tvSubTitle, subTitleTextAppearance)
            tvSubTitle.text = item.subtitle
            tvSubTitle.isEnabled = item.isEnabled
            val titleParent = LinearLayout(context)
            titleParent.layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            titleParent.orientation = VERTICAL
            titleParent.gravity = Gravity.CENTER_VERTICAL
            titleParent.addView(tvTitle)
            titleParent.addView(tvSubTitle)
            return titleParent
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the mark's space, so the row's size doesn't change when the
     * mark appears.
     */
    private fun createCheckIcon(item: SelectItem, titleView: View): View {
        val ivIcon = ImageView(context)
        val iconParams = MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        iconParams.marginEnd = itemSpacing
        ivIcon.layoutParams = iconParams
        ivIcon.setImageResource(R.drawable.hd_button_check)
        ivIcon.isSelected = item.isSelected
        ivIcon.isEnabled = item.isEnabled
        ivIcon.visibility = if (ivIcon.isSelected) VISIBLE else INVISIBLE
        itemViews[item] = ItemViews(titleView, ivIcon)
        return ivIcon
    }

    private fun createDivider(): View {
        val view = View(context)
        // The 1.dp line is inset at the start by itemSpacing to line up with the row content.
        view.layoutParams = LayoutParams(MATCH_PARENT, 1.dp).apply {
            marginStart = itemSpacing
        }
        view.setBackgroundColor(dividerColor)
        return view
    }

    private fun createSpacer(): Space {
        val spacer = Space(context)
        // Zero width with weight 1 takes all leftover width, which pushes the following icon to
        // the row's end.
        spacer.layoutParams = LayoutParams(0, WRAP_CONTENT).apply {
            weight = 1f
        }
        return spacer
    }

    /**
     * Rebuilds rows from any items carried on the state, then hands the state to the superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            state.items?.also { setItems(it) }
        }
        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.items = items

        return savedState
    }

    /**
     * Holds a row's title and icon so one call restyles both; iconView is public so mode 1 can
     * change its visibility.
     */
    class ItemViews(tvTitle: View, ivIcon: View) {
        private val titleView: View = tvTitle
        val iconView: View = ivIcon
        fun setSelected(isSelected: Boolean) {
            titleView.isSelected = isSelected
            iconView.isSelected = isSelected
        }
    }

    /**
     * Wraps the superclass state. Only that state goes through the Parcel in writeToParcel and
     * CREATOR, while items is held on the object only.
     */
    class SavedState : View.BaseSavedState {
        var items: ArrayList<SelectItem>? = null
        private val parcelableState: Parcelable?

        constructor(parcelableState: Parcelable?) : super(parcelableState) {
            this.parcelableState = parcelableState
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(parcelableState, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    // Reads back the single Parcelable that writeToParcel wrote, using this
                    // class's loader.
                    return SavedState(parcel.readParcelable(SavedState::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Runs after the property initializers above, so defaultColor and dividerColor are already
     * set. Every val declared without an initializer is assigned here.
     */
    init {
        orientation = VERTICAL
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.HDSelectLayout, defStyle, 0)
        itemType =
            typedArray.getInt(R.styleable.HDSelectLayout_itemType, 0)
        titleTextAppearance = typedArray.getResourceId(
            R.styleable.HDSelectLayout_itemTitleTextAppearance,
            android.R.style.TextAppearance
        )
        subTitleTextAppearance = typedArray.getResourceId(
            R.styleable.HDSelectLayout_itemSubTitleTextAppearance,
            android.R.style.TextAppearance_Small
        )
        backgroundRadius =
            typedArray.getDimension(R.styleable.HDSelectLayout_backgroundRadius, 0f)
        backgroundColor = typedArray.getColor(R.styleable.HDSelectLayout_backgroundColor, defaultColor)
        showItemDividers = typedArray.getBoolean(R.styleable.HDSelectLayout_showItemDividers, true)
        // getDimension returns pixels as a float, and toInt truncates, so 4.75 becomes 4.
        itemMarginStart =
            typedArray.getDimension(R.styleable.HDSelectLayout_itemMarginStart, 0f).toInt()
        itemMarginTop =
            typedArray.getDimension(R.styleable.HDSelectLayout_itemMarginTop, 0f).toInt()
        itemMarginEnd = typedArray.getDimension(R.styleable.HDSelectLayout_itemMarginEnd, 0f).toInt()
        itemMarginBottom =
            typedArray.getDimension(R.styleable.HDSelectLayout_itemMarginBottom, 0f).toInt()
        itemBackgroundRadius =
            typedArray.getDimension(R.styleable.HDSelectLayout_itemBackgroundRadius, 0f)
        // Without the attribute, rows get a single-color list of defaultColor.
        itemBackgroundColor =
            typedArray.getColorStateList(R.styleable.HDSelectLayout_itemBackgroundColor)
                ?: ColorStateList.valueOf(defaultColor)
        // The TypedArray is recycled once every attribute has been read, since none is needed
        // afterwards.
        typedArray.recycle()
        background = RoundedColorDrawable(
            ColorStateList.valueOf(backgroundColor),
            backgroundRadius
        )
    }
}
