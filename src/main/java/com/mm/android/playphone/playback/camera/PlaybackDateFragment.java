/*
 * Lets the user pick a day on a month calendar and a record type from a row of chips, then returns
 * both through an activity result. initData hands the fragment arguments to the presenter, and
 * initView builds the title, date header, calendar and chips. The presenter then drives the view
 * through showDateText, reloadRecordTypes, selectRecordType, markRecordDays and setCalendarDate.
 * Calendar and dialog picks reach the presenter through setDate, and month changes trigger
 * queryRecordsByMonth. The OK button saves the parameters and finishes the host activity with the
 * presenter's result intent.
 */
package com.mm.android.playphone.playback.camera;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.mm.android.mobilecommon.base.BaseDialogFragment;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.YearMonthDaySelectDialog;
import com.mm.android.playmodule.base.PBRecordType;
import com.mm.android.playmodule.mvp.presenter.PlayRecordPresenter;
import com.mm.android.playphone.playback.camera.controlviews.PBDateControlView;
import com.mm.android.playphone.views.FlowLayout;

import app.res.ColorResources;
import app.res.PlaybackIcons;
import app.res.IdResources;
import app.res.LayoutResources;
import app.res.AppStrings;
import app.play.view.PlayRecordContract;
import app.play.view.PlayRecordView;
import app.manager.Providers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PlaybackDateFragment<T extends PlayRecordContract> extends BaseMvpFragment<T> implements PlayRecordView, PBDateControlView.DateControlListener, View.OnClickListener, CommonTitle.OnTitleClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, YearMonthDaySelectDialog.PeriodSelectListener {


    /**
     * The arguments are null when newInstance got no bundle, and that null is passed on as is.
     */
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        mPresenter.dispatchBundleData(bundle);
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new PlayRecordPresenter(this);
    }

    @Override
    protected void initView(View view) {
        initTitleBar(view);
        initDateControl(view);
        initRecordTypeList(view);
        initOkButton(view);
    }


    /**
     * The header shows only the text here: the count is null and the color -1.
     */
    @Override
    public void showDateText(String dateText) {
        dateControlView.showRecordInfo(dateText, null, -1);
    }

    /**
     * Swaps the type list but reuses the chip views built in initRecordTypeList.
     * refreshRecordTypes indexes those views by position, so the new list must not be longer than
     * the one the chips were built from.
     */
    @Override
    public void reloadRecordTypes(boolean isPaas) {
        recordTypes = mPresenter.getRecordTypes(isPaas);
        refreshRecordTypes();
    }

    @Override
    public void setLoadingState(boolean isLoading) {

    }

    @Override
    public void previous() {
        calendarView.scrollToPre();
    }

    @Override
    public void next() {
        calendarView.scrollToNext();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdResources.ok_btn) {
            confirmSelection();
        }
    }

    /**
     * Only click id 2 finishes the host activity, and no result is set on this path, unlike
     * confirmSelection.
     */
    @Override
    public void onCommonTitleClick(int which) {
        if (which == 2) {
            getActivity().finish();
        }
    }

    /**
     * Sets the host window background before inflating: a rounded white shape on pad, the page
     * color on phone. attachToRoot is false because the fragment manager adds the returned view
     * itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (Providers.getDMSSLocalDataProvider().isPadLayout()) {
            getActivity().getWindow().setBackgroundDrawable(getResources().getDrawable(PlaybackIcons.shape_corner_white_15dp));
        } else {
            getActivity().getWindow().setBackgroundDrawable(getResources().getDrawable(ColorResources.color_common_all_page_bg));
        }
        View rootView = inflater.inflate(LayoutResources.play_playback_date_picker_fragment, container, false);
        return rootView;
    }


    /**
     * With a null bundle no arguments are set, so initData later passes null to
     * dispatchBundleData.
     */
    public static PlaybackDateFragment newInstance(Bundle bundle) {
        PlaybackDateFragment fragment = new PlaybackDateFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    CommonTitle commonTitle;

    /**
     * On pad layout the title bar and its divider are hidden, so its cancel action is not shown
     * there.
     */
    private void initTitleBar(View view) {

        commonTitle = (CommonTitle) view.findViewById(IdResources.title);
        commonTitle.setTitleCenter(AppStrings.play_module_pb_selcted_filer);
        commonTitle.setTitleRight(AppStrings.common_cancel);
        commonTitle.setTextColorRight(ColorResources.color_common_default_main_bg);
        commonTitle.setOnTitleClickListener(this);

        if (Providers.getDMSSLocalDataProvider().isPadLayout()) {
            commonTitle.setVisibility(View.GONE);
            view.findViewById(IdResources.title_divder).setVisibility(View.GONE);
        }
    }

    /**
     * Header whose arrows call previous and next here, which page the calendar; its text comes
     * from showDateText.
     */
    PBDateControlView dateControlView;
    CalendarView calendarView;

    private void initDateControl(View view) {
        dateControlView = (PBDateControlView) view.findViewById(IdResources.date_view);
        dateControlView.initView();
        dateControlView.refreshDates();
        dateControlView.setListener(this);

        calendarView = (CalendarView) view.findViewById(IdResources.calendarView);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
    }

    TextView okButton;

    private void initOkButton(View view) {
        okButton = (TextView) view.findViewById(IdResources.ok_btn);
        okButton.setOnClickListener(this);
    }

    View recordTypeView;
    FlowLayout recordTypeList;
    /**
     * Record-type value of the selected chip, compared with PBRecordType.getRecordType(). Starting
     * at -1, a type -1 chip shows as selected when the list is first built.
     */
    int selectedRecordType = -1;

    /**
     * Builds one chip per type from getRecordTypes(true), with 7dp top and right margins and its
     * index as tag. The chip, its text and its root go into three lists kept index-aligned with
     * recordTypes, which refreshRecordTypes relies on.
     */
    private void initRecordTypeList(View view) {
        recordTypeView = view.findViewById(IdResources.record_type_view);
        recordTypeList = (FlowLayout) view.findViewById(IdResources.record_type_list);
        recordTypes = mPresenter.getRecordTypes(true);
        for (int i = 0; i < recordTypes.size(); i++) {
            PBRecordType recordType = recordTypes.get(i);
            View recordTypeItemView = LayoutInflater.from(getContext()).inflate(LayoutResources.play_playback_record_type_item, null, false);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = UIUtils.dip2px(getContext(), 7);
            layoutParams.rightMargin = UIUtils.dip2px(getContext(), 7);
            recordTypeItemView.setLayoutParams(layoutParams);
            final int index = i;
            recordTypeItemView.setTag(index);
            recordTypeViews.add(recordTypeItemView);
            TextView textView = (TextView) recordTypeItemView.findViewById(IdResources.record_type_txt);
            textView.setText(recordType.getRecordTypeStr());
            recordTypeTexts.add(textView);
            View root = recordTypeItemView.findViewById(IdResources.root_view);
            recordTypeRoots.add(root);
            // State rules in order: the selected type is always enabled; otherwise
            // isRecordQueryRestricted disables it. Otherwise, when isLongIdDevice holds and
            // isDHPenetrateSupported does not, only types -1 and 0 are enabled; in every other
            // case the chip is enabled.
            if (selectedRecordType == recordType.getRecordType()) {
                root.setSelected(true);
                textView.setTextColor(getResources().getColor(ColorResources.color_common_default_main_bg));
                enableRecordType(recordTypeItemView);
            } else {
                root.setSelected(false);
                textView.setTextColor(getResources().getColor(ColorResources.color_common_all_tabbar_text_n));
                if (mPresenter.isRecordQueryRestricted()) {
                    disableRecordType(recordTypeItemView);
                } else if (mPresenter.isLongIdDevice()) {

                    if (!mPresenter.isDHPenetrateSupported()) {
                        if ((recordType.getRecordType() == -1 || recordType.getRecordType() == 0)) {
                            enableRecordType(recordTypeItemView);
                        } else {
                            disableRecordType(recordTypeItemView);
                        }
                    } else {
                        enableRecordType(recordTypeItemView);
                    }
                } else {
                    enableRecordType(recordTypeItemView);
                }
            }

            // The captured index picks the type at click time. Clicks are ignored unless
            // isRecordSearchEnabled holds; otherwise the type becomes selected, is passed to the
            // presenter, and all chips are restyled.
            recordTypeItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPresenter.isRecordSearchEnabled()) {
                        PBRecordType current = recordTypes.get(index);
                        selectedRecordType = current.getRecordType();
                        mPresenter.setRecordType(current);
                        refreshRecordTypes();
                    }
                }
            });

            recordTypeList.addView(recordTypeItemView);
        }
    }

    /**
     * Enabled chips use the selector background at full opacity, while disableRecordType gives the
     * disabled shape at 30% opacity and setEnabled(false).
     */
    private void enableRecordType(View recordTypeItemView) {
        recordTypeItemView.setBackground(mContext.getResources().getDrawable(PlaybackIcons.recordtype_btn_selector));
        recordTypeItemView.setAlpha(1);
        recordTypeItemView.setEnabled(true);
    }

    private void disableRecordType(View recordTypeItemView) {
        recordTypeItemView.setBackground(mContext.getResources().getDrawable(PlaybackIcons.shape_view_disable_selected_record_type));
        recordTypeItemView.setAlpha(0.3f);
        recordTypeItemView.setEnabled(false);
    }

    List<PBRecordType> recordTypes;
    List<View> recordTypeViews = new ArrayList<>();
    List<TextView> recordTypeTexts = new ArrayList<>();
    List<View> recordTypeRoots = new ArrayList<>();

    /**
     * Re-applies text and state to the existing chips with the same rules as at build time. It
     * walks recordTypes, so every index must have a view in each of the three lists.
     */
    private void refreshRecordTypes() {
        for (int i = 0; i < recordTypes.size(); i++) {
            PBRecordType recordType = recordTypes.get(i);
            View recordTypeItemView = recordTypeViews.get(i);
            TextView textView = recordTypeTexts.get(i);
            textView.setText(recordType.getRecordTypeStr());
            final View root = recordTypeRoots.get(i);
            if (selectedRecordType == recordType.getRecordType()) {
                root.setSelected(true);
                textView.setTextColor(getResources().getColor(ColorResources.color_common_default_main_bg));
                enableRecordType(recordTypeItemView);
            } else {
                root.setSelected(false);
                textView.setTextColor(getResources().getColor(ColorResources.color_common_all_tabbar_text_n));
                if (mPresenter.isRecordQueryRestricted()) {
                    disableRecordType(recordTypeItemView);
                } else if (mPresenter.isLongIdDevice()) {

                    // Without penetrate support only record types -1 and 0 stay selectable.
                    if (!mPresenter.isDHPenetrateSupported()) {
                        if (recordType.getRecordType() == -1 || recordType.getRecordType() == 0) {
                            enableRecordType(recordTypeItemView);
                        } else {
                            disableRecordType(recordTypeItemView);
                        }
                    } else {
                        enableRecordType(recordTypeItemView);
                    }
                } else {
                    enableRecordType(recordTypeItemView);
                }
            }

        }
    }

    /**
     * Parameters are saved before the result intent is built and set as RESULT_OK, and finish
     * comes last so the result is delivered to the caller.
     */
    private void confirmSelection() {
        mPresenter.saveSearchParams();
        getActivity().setResult(Activity.RESULT_OK, mPresenter.buildResultIntent());
        getActivity().finish();
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        LogHelper.d("tarvel", "onCalendarOutOfRange year:", null);
    }

    int selectedYear;
    int selectedMonth;
    int selectedDay;

    /**
     * Library months are 1-based, as setCalendarDate's +1 shows. The picked day becomes a Date
     * through getTimeInMillis and goes to the presenter.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        this.selectedMonth = calendar.getMonth();
        this.selectedDay = calendar.getDay();
        this.selectedYear = calendar.getYear();
        LogHelper.d("tarvel", "onCalendarSelect year:" + selectedYear + "--month:" + selectedMonth + "--day:" + selectedDay, null);
        Date date = new Date(calendar.getTimeInMillis());
        mPresenter.setDate(date);
    }


    /**
     * month is 1-based here, hence month - 1 for java.util.Calendar: for month 3 the header reads
     * year/3 and Calendar.MONTH is set to 2. The current-month check feeds setLoadingState, then
     * the presenter queries that month's records.
     */
    @Override
    public void onMonthChange(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
        showDateText(selectedYear + "/" + selectedMonth);
        // Starts from the current time, so only year and month are replaced and the day and time
        // of day stay as now.
        java.util.Calendar _calendar = java.util.Calendar.getInstance();
        _calendar.set(java.util.Calendar.YEAR, year);
        _calendar.set(java.util.Calendar.MONTH, month - 1);
        boolean isLoading = TimeUtils.isCurrentMonthOrLater(_calendar);
        setLoadingState(isLoading);
        mPresenter.queryRecordsByMonth(year, month);
    }

    @Override
    public void selectRecordType(int type) {
        selectedRecordType = type;
        refreshRecordTypes();
    }

    YearMonthDaySelectDialog periodDialog;

    /**
     * Turns a per-day flag array into calendar marks: index i stands for day i+1, and only true
     * entries are added, so {false, true, true} marks days 2 and 3. Each mark is keyed by the
     * calendar's toString and colored with the delete-button color, and the map goes to
     * setSchemeDate.
     */
    @Override
    public void markRecordDays(int year, int month, boolean[] dayStatus) {
        HashMap<String, Calendar> map = new HashMap<>();
        int counter = 0;
        for (boolean day : dayStatus) {
            if (day) {
                Calendar calendar = new Calendar();
                calendar.setYear(year);
                calendar.setMonth(month);
                calendar.setDay(1 + counter);
                calendar.setSchemeColor(getActivity().getResources().getColor(ColorResources.color_common_btn_delete_bg_h));
                Calendar.Scheme scheme = new Calendar.Scheme();
                calendar.addScheme(scheme);
                calendar.addScheme(getActivity().getResources().getColor(ColorResources.color_common_btn_delete_bg_h), "");
                map.put(calendar.toString(), calendar);
            }
            counter++;
        }
        calendarView.setSchemeDate(map);
    }

    /**
     * Seeds the dialog with the last year, month and day from the calendar callbacks; these int
     * fields stay 0 until one of them fires.
     */
    @Override
    public void openDateSelector() {
        showPeriodDialog(selectedYear, selectedMonth, selectedDay, this);
    }


    /**
     * The start date goes in under begin_year, begin_month and begin_day, and the dialog reports
     * back through the listener set here, which is onPeriodConfirm for this fragment.
     */
    private void showPeriodDialog(int y, int m, int d, YearMonthDaySelectDialog.PeriodSelectListener listener) {
        periodDialog = new YearMonthDaySelectDialog();
        periodDialog.setPeriodSelectListener(listener);
        Bundle data = new Bundle();
        data.putInt("begin_year", y);
        data.putInt("begin_month", m);
        data.putInt("begin_day", d);
        periodDialog.setArguments(data);
        periodDialog.show(getActivity().getSupportFragmentManager(), "MessagePushTimeSelectDialog");
    }

    /**
     * Stores the picked date and scrolls the calendar to it. It then sets the presenter date from
     * a library Calendar built from the three values, refreshes the header as year/month, and
     * dismisses the dialog.
     */
    @Override
    public void onPeriodConfirm(int year, int month, int day, BaseDialogFragment dialog) {
        LogUtil.d("morena", "onPeriodConfirm year:" + year + "--month:" + month + "--day:" + day);
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;

        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendarView.scrollToCalendar(selectedYear, selectedMonth, selectedDay);
        Date date = new Date(calendar.getTimeInMillis());
        mPresenter.setDate(date);
        showDateText(year + "/" + month);
        dialog.dismiss();
    }

    /**
     * java.util.Calendar months are 0-based, so the +1 converts to the calendar view's 1-based
     * month.
     */
    @Override
    public void setCalendarDate(Date date) {
        java.util.Calendar calendar = TimeUtils.date2Calendar(date);
        calendarView.scrollToCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH));
    }
}
