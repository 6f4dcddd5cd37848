/*
 * Presenter contract for searching record files by date and PBRecordType. It reports the search
 * state, the device, the results as NET_RECORDFILE_INFO entries, the current record index,
 * extended info and the presenter's argument Bundle, and offers reset, refresh and uninit.
 */
package app.play.view;

import android.os.Bundle;

import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.playmodule.base.PBExtandInfo;
import com.mm.android.playmodule.base.PBRecordType;

import java.util.Date;
import java.util.List;

public interface RecordQueryPresenter extends IBasePresenter {
    boolean isSearching();

    void queryRecords(Date date,PBRecordType eventType);

    Device getDevice();

    boolean isRecordLoaded();

    void resetQuery();

    List<NET_RECORDFILE_INFO> getRecordFiles();

    boolean isRecordPlaying();

    Bundle getArguments();

    void refreshRecords();

    int getRecordIndex();

    PBExtandInfo getExtendInfo();

    boolean isQueryEnabled();

    void uninit();
}
