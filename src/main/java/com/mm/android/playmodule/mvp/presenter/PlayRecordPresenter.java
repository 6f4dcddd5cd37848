/*
 * Backs a playback record-search screen: dispatchBundleData reads the search date, record type,
 * device and flags from a Bundle, pushes them to the view, then starts a record query for that
 * month. Queries go through a PlayModePresenter built with a new PlayController and PlayWindow,
 * which shares this presenter's model. setDate and setRecordType overwrite the same fields that
 * saveSearchParams, buildResultIntent and queryRecordsByMonth later read. Those three methods
 * dereference recordType, so a type must have been set first, either through the bundle or through
 * setRecordType.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.playmodule.base.PBRecordType;
import com.mm.android.playmodule.helper.PlayRecordHelper;

import app.play.core.module.R;
import app.manager.Providers;
import app.play.control.PlayController;
import app.play.control.PlayModePresenter;
import app.play.core.module.mvp.contract.IPlayRecordPresenter;
import app.play.core.module.mvp.contract.IPlayRecordView;
import app.play.core.module.mvp.model.RecordModel;
import app.play.core.module.mvp.model.RecordModelImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PlayRecordPresenter<T extends IPlayRecordView, M extends RecordModel> extends BasePresenter<T>
        implements IPlayRecordPresenter {

    private Date date;

    private PBRecordType recordType;

    /**
     * Created in the constructor as a RecordModelImpl; the same instance is handed to
     * queryManager, so both work on one model.
     */
    M model;

    PlayModePresenter queryManager;

    /**
     * Read from "bool_param"; when true, record search is disabled and queries are reported as
     * restricted.
     */
    private boolean boolParam = false;

    private boolean isNorthAmericaDevice;//是否是北美的设备

    private Device device;

    private int channelNum;

    private boolean isPaas;

    private boolean needHideSmdHumanAndVehicle;

    /**
     * Defaults to 0 when the bundle lacks the key; it is passed to playDevice to pick the window.
     */
    private int selectWindowIndex;

    public PlayRecordPresenter(T view) {
        super(view);
        // The model is always a RecordModelImpl cast to M, whatever M the caller declares.
        model = (M) new RecordModelImpl();
        Context context = Providers.getAppProvider().getAppContext();
        queryManager = new PlayModePresenter(mView, this, new PlayController(context, new PlayWindow(context)), model);
    }

    private boolean isSpecialCloudDevice(Device device2) {
        // The null checks use the argument, but the type test reads the field; every caller in
        // this class passes the field, so both refer to the same device.
        return device2 != null && device2.getCloudDevice() != null && this.device.getCloudDevice().getDeviceType() == 16;
    }

    @Override
    public void saveSearchParams() {
        // Stores the date with second precision and the numeric type code in the shared helper
        // instance.
        PlayRecordHelper.getInstance().setSearchTime(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss"));
        PlayRecordHelper.getInstance().setSearchRecordType(recordType.getRecordType());
    }

    @Override
    public boolean isLongIdDevice() {
        // Threshold is 1000000: id 999999 gives false, 1000000 gives true; no device gives false.
        return device != null && device.getId() >= 999999+1;
    }

    @Override
    public Intent buildResultIntent() {
        // Uses the same "type" and "seria_param" keys that dispatchBundleData reads, so the result
        // can be fed back in.
        Intent intent = new Intent();
        intent.putExtra("type", recordType);
        intent.putExtra("seria_param", date);
        return intent;
    }

    @Override
    public List<PBRecordType> getRecordTypes(boolean webLink) {
        Context context = mView.get().getContextInfo();
        // Entries are added in ascending code order from -1 to 5, so each code sits at index code
        // + 1, e.g. motion (2) at index 3.
        List<PBRecordType> list = new ArrayList<>();
        PBRecordType pbAllRecord = new PBRecordType(context.getString(R.string.pb_record_all), -1);
        PBRecordType pbNormalRecord = new PBRecordType(context.getString(R.string.pb_record_normal), 0);
        PBRecordType pbAlarmRecord = new PBRecordType(context.getString(R.string.pb_record_alarm), 1);
        PBRecordType pbMotionRecord = new PBRecordType(context.getString(R.string.pb_record_motion), 2);
        PBRecordType pbSmartRecord = new PBRecordType(context.getString(R.string.pb_record_smart), 3);
        PBRecordType pbSmartmotionvehicleRecord = new PBRecordType(context.getString(R.string.push_type_smartmotionvehicle), 4);
        PBRecordType pbSmartmotionhumanRecord = new PBRecordType(context.getString(R.string.push_type_smartmotionhuman), 5);
        list.add(pbAllRecord);
        list.add(pbNormalRecord);
        list.add(pbAlarmRecord);
        list.add(pbMotionRecord);
        list.add(pbSmartRecord);
        list.add(pbSmartmotionvehicleRecord);
        list.add(pbSmartmotionhumanRecord);
        return list;
    }

    @Override
    public boolean isRecordSearchEnabled() {
        // Unlike isRecordQueryRestricted, this ignores isMultiTypeCloudDevice, so such a device
        // can be both search-enabled and restricted.
        return !boolParam && !isNorthAmericaDevice && !isSpecialCloudDevice(device);
    }

    @Override
    public boolean isDHPenetrateSupported() {
        // Needs a long id and a cloud device reporting the "DHPenetrate" ability.
        return isLongIdDevice()&&device.getCloudDevice() != null && device.getCloudDevice().hasAbility("DHPenetrate");
    }


    @Override
    public boolean isRecordQueryRestricted(){
        return boolParam || isNorthAmericaDevice || isSpecialCloudDevice(device) || isMultiTypeCloudDevice();
    }

    @Override
    public void dispatchBundleData(Bundle data) {
        super.dispatchBundleData(data);
        // A null bundle leaves every field unchanged and starts no query.
        if (data == null){
            return ;
        }

        date = (Date) data.getSerializable("seria_param");
        recordType = (PBRecordType) data.getSerializable("type");
        boolParam = data.getBoolean("bool_param");
        isPaas = data.getBoolean("is_paas");
        isNorthAmericaDevice = data.getBoolean("is_northAmerica_device");
        device = (Device) data.getSerializable("devSN");
        channelNum = data.getInt("channelNum");
        // Missing keys fall back to false or 0, except this flag, which defaults to true.
        needHideSmdHumanAndVehicle = data.getBoolean("is_need_hide_smdHumanAndVehicle",true);
        selectWindowIndex = data.getInt("select_window_index",0);
        // The type list is reloaded before the saved type is selected in it.
        mView.get().reloadRecordTypes(needHideSmdHumanAndVehicle);
        mView.get().selectRecordType(recordType.getRecordType());
        mView.get().showDateText(TimeUtils.date2String(date, "yyyy/MM"));
        mView.get().setCalendarDate(date);
        // Loading is shown only when the date falls in the current month or earlier.
        mView.get().setLoadingState(TimeUtils.isCurrentMonthOrBefore(TimeUtils.date2Calendar(date)));

        Calendar calendar = TimeUtils.date2Calendar(date);

        // Calendar.MONTH is zero-based, so March gives 2 and is sent as 3.
        queryRecordsByMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    @Override
    public void setRecordType(PBRecordType type) {
        this.recordType = type;
    }

    @Override
    public void queryRecordsByMonth(int year, int month) {
        // With no device the call does nothing; the type code is sent as text, e.g. -1 becomes
        // "-1".
        if(device != null){
            queryManager.playDevice(selectWindowIndex,device,channelNum,isPaas,year,month,String.valueOf(recordType.getRecordType()));
        }
    }

    @Override
    public void setDate(Date date) {
        this.date = date;
    }




    // Devices with an id of at least 1000000 and one of these cloud device types
    public boolean isMultiTypeCloudDevice() {
        // Within this class only isRecordQueryRestricted calls this; it uses the same id threshold
        // as isLongIdDevice.
        return device != null && device.getId() >= 999999+1 && device.getCloudDevice() != null && (device.getCloudDevice().getDeviceType() == 5
                || device.getCloudDevice().getDeviceType() == 8
                || device.getCloudDevice().getDeviceType() == 9
                || device.getCloudDevice().getDeviceType() == 12
                || device.getCloudDevice().getDeviceType() == 13
                || device.getCloudDevice().getDeviceType() == 14
                || device.getCloudDevice().getDeviceType() == 15);
    }
}
