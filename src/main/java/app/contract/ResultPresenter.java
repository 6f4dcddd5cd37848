package app.contract;

import android.content.Intent;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

/**
 * Presenter contract built around a DeviceEntity and a list of item strings, with a settable mode,
 * selection by index and data loading, and with activity results and destruction forwarded from
 * the host screen.
 */
public interface ResultPresenter extends IBasePresenter {
    DeviceEntity getDevice();

    ArrayList<String> getItems();

    void loadData();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    void onSelect(int current);

    void setMode(int mode);
}
