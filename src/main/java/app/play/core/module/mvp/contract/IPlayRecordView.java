/*
 * The calls the picker's presenter makes on its view: the month text, the chosen record type, a
 * loading state, and which days of a month hold recordings.
 */
package app.play.core.module.mvp.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.Date;

/**
 * The date and record type picker: the month shown, the record type chosen, the days of the month
 * that hold recordings.
 */
public interface IPlayRecordView extends IBaseView {
    void showDateText(String dateText);

    /** The record types are read again; isPaas is the device's kind. */
    void reloadRecordTypes(boolean isPaas);

    void setLoadingState(boolean isLoading);

    void selectRecordType(int type);

    /** dayStatus[i] tells whether day i + 1 of the month holds recordings. */
    void markRecordDays(int year, int month, boolean[] dayStatus);

    void setCalendarDate(Date date);
}
