/*
 * The presenter side of the picker. It decides which record types the view offers and whether a
 * search is allowed, queries which days of a month hold recordings, and packs the final choice
 * into an Intent.
 */
package app.play.view;

import android.content.Intent;

import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.playmodule.base.PBRecordType;

import java.util.Date;
import java.util.List;

/**
 * Presenter of the date and record type picker: the device's record types and what may be
 * searched, the month's record days, and the choice handed back.
 */
public interface PlayRecordContract extends IBasePresenter {
    void saveSearchParams();

    /** A cloud device (id 1000000 and above). */
    boolean isLongIdDevice();

    /** The choice: "type" (PBRecordType) and "seria_param" (Date). */
    Intent buildResultIntent();

    List<PBRecordType> getRecordTypes(boolean webLink);

    boolean isRecordSearchEnabled();

    boolean isDHPenetrateSupported();

    boolean isRecordQueryRestricted();

    void setRecordType(PBRecordType type);

    void queryRecordsByMonth(int year, int month);

    void setDate(Date date);
}
