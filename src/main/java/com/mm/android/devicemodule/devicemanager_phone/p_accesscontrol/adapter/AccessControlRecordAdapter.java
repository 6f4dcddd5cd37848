/*
 * Binds a list of door-open records to a ListView with two row kinds. Record rows show the time, a
 * success or failure icon, the user id, the card name, an optional over-temperature warning and a
 * strip of icons for the open method. The load-more row calls back a listener when tapped. The
 * mode passed to the constructor is fixed for the adapter's life: 1 selects the alternate
 * method-code table and any other value selects the default table. Mode 2 also lets the load-more
 * row be dimmed and disabled for a shared device without configure rights, which needs setDevice
 * to be called first. getView inflates by record type, keeps the row's views in a holder on the
 * view's tag, and on each bind clears the icon strip and refills it through the chosen IconBinder,
 * which calls back into addIcon.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.entity.AccessControlOpenRecord;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.UIUtils;

import app.manager.Providers;
import app.device.common.resources.DrawableRes;
import app.device.common.resources.IdRes2;
import app.device.common.resources.LayoutRes;
import app.device.common.resources.StringRes;

import java.util.List;

/**
 * Adapter for door-open record rows and load-more rows. The record's type picks the layout, so
 * it must be 0 (record row) or 1 (load-more row): getViewTypeCount returns 2, and ListView needs
 * every view type to fall in that range.
 */
public class AccessControlRecordAdapter extends BaseAdapter{
    /**
     * The list currently shown. It may be null, in which case getCount reports 0 rows and getItem
     * returns null. setRecords keeps the caller's list reference rather than a copy of it.
     */
    private List<AccessControlOpenRecord> records;
    /**
     * Used to inflate row layouts, read string resources, convert dp sizes and create the icon
     * ImageViews.
     */
    private Context context;

    /**
     * Set once in the constructor. The value 1 picks AltIconBinder, and the value 2 enables the
     * configure-rights check on the load-more row.
     */
    private int mode;
    /**
     * The method-code table chosen by the constructor from mode. Every record row's icon strip is
     * filled through it.
     */
    private IconBinder iconBinder;
    /**
     * Read only when a load-more row is bound in mode 2, where isNotConfigurable dereferences it.
     * It stays null until setDevice is called.
     */
    private Device device;

    /**
     * Maps a record's method code n to one or more icons appended to the container.
     * Implementations only add views, so the caller must clear the container first or the icons of
     * a recycled row would pile up.
     */
    interface IconBinder{
        void addIcons(LinearLayout iconContainerLayout, int n);
    }

    /**
     * The method-code table used for every mode except 1.
     */
    class DefaultIconBinder implements  IconBinder{
        @Override
        public void addIcons(LinearLayout mLayoutContainerIcons, int n) {
            // Codes that open with several factors add one icon per factor, and the call order
            // decides the left-to-right order in the horizontal strip. For example, code 2 shows
            // the card icon before the password icon, while code 3 shows them the other way round.
            switch (n) {
                // -1 gets the same generic icon as 5 and as any unlisted code.
                case -1:
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_other_n);
                    break;
                case 0:
                    // 密码开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                case 1:
                    // 刷卡开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    break;
                case 2:
                    // 卡+密码开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                case 3:
                    // 密码+卡开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    break;
                case 4:
                    // 远程开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_remote_opendoor_n);
                    break;
                case 5:
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_other_n);
                    break;
                case 6:
                    // 指纹开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    break;
                case 7:
                    // 密码+卡+指纹开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    break;
                case 8:
                    // 密码+指纹开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    break;
                case 9:
                    // 卡+指纹开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    break;
                case 11:
                    // 多人开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_many_people_n);
                    break;
                case 12:
                    // 钥匙开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_key_n);
                    break;
                case 13:
                    // 胁迫密码开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_stress_password_n);
                    break;
                case 14:
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_code_n);
                    break;
                case 15:
                    // 人脸开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_n);
                    break;
                case 19:
                    //蓝牙开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_bluetooth_n);
                    break;
                // Both 20 and 21 fall through to the single password icon.
                case 20:
                case 21:
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                case 22:
                    //人脸+密码开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                case 23:
                    //指纹+密码开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                case 24:
                    //指纹+人脸开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_n);
                    break;
                case 25:
                    //卡号+人脸开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_n);
                    break;
                case 26:
                    // 人脸或密码开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_or_password_n);
                    break;
                case 27:
                    // 指纹或密码开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_or_password_n);
                    break;
                case 28:
                    // 指纹或人脸开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_or_face_n);
                    break;
                case 29:
                    // 刷卡或人脸开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_or_face_n);
                    break;
                case 30:
                    // 刷卡或指纹开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_or_fingerprint_n);
                    break;
                case 31:
                    // 指纹+人脸+密码开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                case 32:
                    // 卡号+人脸+密码开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                case 33:
                    // 卡号+指纹+密码开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                case 34:
                    // 卡号+指纹+人脸开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_n);
                    break;
                case 35:
                    // 指纹或人脸或密码开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_or_face_or_password_n);
                    break;
                case 36:
                    // 刷卡或人脸或密码开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_or_face_or_password_n);
                    break;
                case 37:
                    // 刷卡或指纹或人脸开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_or_fingerprint_or_face_n);
                    break;
                case 38:
                    // 卡号+指纹+人脸+密码
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                case 39:
                    // 刷卡或指纹或人脸或密码开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_or_fingerprint_or_face_or_password_n);
                    break;
                case 40:
                    //比对或刷卡或人脸开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_idcardcontrast_or_card_or_face_n);
                    break;
                case 41:
                    //身份证或身份证码或人脸开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_idcard_or_cardcode_or_face_n);
                    break;
                // 43 reuses the same icon as 14, and 44 reuses the face icon of 15.
                case 43:
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_code_n);
                    break;
                case 44:
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_n);
                    break;
                // 63 gives the single password icon, just as 0 does.
                case 63:
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                // Any code without a case, such as 10, 16 to 18 or 42, shows the generic icon.
                default:
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_other_n);
                    break;
            }
        }
    }

    /**
     * The method-code table used when mode is 1. Most codes sit one above the code that gives the
     * same icons in the default table: password is 1 here but 0 there, and face is 16 here but 15
     * there. The exceptions are that default codes 8 and 9 become 10 and 11 here, and that 63 is
     * the same in both tables.
     */
    class AltIconBinder implements IconBinder {
        @Override
        public void addIcons(LinearLayout mLayoutContainerIcons, int n) {
            // 0 shows the generic icon in this table, whereas 0 is the password code in the
            // default table.
            switch (n) {
                case 0:
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_other_n);
                    break;
                case 1:
                    // 密码开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                case 2:
                    // 刷卡开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    break;
                case 3:
                    // 卡加密码开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                case 4:
                    // 密码加卡开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    break;
                case 5:
                    // 远程开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_remote_opendoor_n);
                    break;
                case 6:
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_other_n);
                    break;
                case 7:
                    // 指纹开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    break;
                case 8:
                    // 密码加卡片加指纹开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    break;
                // This table has no case 9, so a record with code 9 shows the generic icon.
                case 10:
                    // 密码加指纹开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    break;
                case 11:
                    // 卡加指纹开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    break;
                case 12:
                    // 多人开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_many_people_n);
                    break;
                case 13:
                    // 钥匙开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_key_n);
                    break;
                case 14:
                    // 胁迫密码开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_stress_password_n);
                    break;
                case 15:
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_code_n);
                    break;
                case 16:
                    // 人脸开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_n);
                    break;
                case 20:
                    // 蓝牙开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_bluetooth_n);
                    break;
                // 21 and 22 share the password icon, mirroring 20 and 21 in the default table.
                case 21:
                case 22:
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                case 23:
                    // 人脸加密码开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                case 24:
                    // 指纹加密码开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                // The icons are added fingerprint first, then face, the same order as default code
                // 24.
                case 25:
                    // 人脸加指纹开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_n);
                    break;
                case 26:
                    // 人脸加卡开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_n);
                    break;
                case 27:
                    // 人脸或密码开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_or_password_n);
                    break;
                case 28:
                    // 指纹或密码开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_or_password_n);
                    break;
                case 29:
                    // 指纹或人脸开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_or_face_n);
                    break;
                case 30:
                    // 卡或人脸开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_or_face_n);
                    break;
                case 31:
                    // 卡或指纹开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_or_fingerprint_n);
                    break;
                case 32:
                    // 指纹加人脸加密码开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                case 33:
                    // 卡加人脸加密码开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                case 34:
                    // 卡加指纹加密码开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                case 35:
                    // 卡加指纹加人脸开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_n);
                    break;
                case 36:
                    // 指纹或人脸或密码开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_or_face_or_password_n);
                    break;
                case 37:
                    // 刷卡或人脸或密码开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_or_face_or_password_n);
                    break;
                case 38:
                    // 刷卡或指纹或人脸开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_or_fingerprint_or_face_n);
                    break;
                case 39:
                    // 卡加指纹加人脸加密码开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_number_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_fingerprint_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_n);
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                case 40:
                    // 刷卡或指纹或人脸或密码开门
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_card_or_fingerprint_or_face_or_password_n);
                    break;
                case 41:
                    //比对或刷卡或人脸开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_idcardcontrast_or_card_or_face_n);
                    break;
                case 42:
                    //身份证或身份证码或人脸开锁
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_idcard_or_cardcode_or_face_n);
                    break;
                // 44 and 45 repeat the icons of 15 and 16, just as default codes 43 and 44 repeat
                // 14 and 15.
                case 44:
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_code_n);
                    break;
                case 45:
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_face_n);
                    break;
                // 63 is not shifted and gives the same password icon as in the default table.
                case 63:
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_password_n);
                    break;
                // Unlisted codes, including 9, 17 to 19 and 43, show the generic icon.
                default:
                    addIcon(mLayoutContainerIcons, DrawableRes.access_timeline_other_n);
                    break;
            }
        }
    }
    /**
     * records may be null until setRecords supplies a list. mode is kept for the load-more check,
     * and here it only decides which icon table to build.
     */
    public AccessControlRecordAdapter(List<AccessControlOpenRecord> records,
                                      Context context, int mode){
        this.records=records;
        this.context=context;
        this.mode = mode;
        // Only the value 1 selects the alternate table. The value 2 and every other value keep the
        // default one.
        if ( mode == 1){
            iconBinder = new AltIconBinder();
        }else {
            iconBinder = new DefaultIconBinder();
        }
    }

    /**
     * Appends one icon to the end of the container, sized 20 by 20 dp after UIUtils.dp2px converts
     * the size to pixels. Because getView sets the container horizontal, successive calls lay the
     * icons out left to right.
     */
    private void addIcon(LinearLayout iconContainerLayout, int iconRes) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(iconRes);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dp2px(context,20),UIUtils.dp2px(context,20));
        imageView.setLayoutParams(layoutParams);
        iconContainerLayout.addView(imageView);
    }

    // A shared device without configure rights cannot load more records.
    private boolean isNotConfigurable(Device device){
        // Only isShared equal to 1 counts as shared, and only then is a channel lookup made. For a
        // device that is not shared, the result is false without touching the channel DAO.
        int isShared = device.getCloudDevice().getIsShared();
        boolean hasSeniorConfigure = false;
        if( isShared == 1){
            // The channel is looked up by the device's serial number and channel number 0, through
            // a DAO opened for the current account's user name.
            ChannelEntity channel = ChannelDao.getInstance(Providers.getAppProvider().getAppContext(),
                    Providers.getApiAccountCustomProvider().getUsername(3)).getChannelBySNAndNum(device.getCloudDevice().getSn(), 0);
            // Either "seniorConfigure" or "configure" is enough to count as having configure
            // rights.
            boolean hasReadVideo = channel.hasFunction("seniorConfigure") || channel.hasFunction("configure");
            hasSeniorConfigure = hasReadVideo;
        }
        // Some traces: isShared 0 gives false; isShared 1 with "configure" present gives false;
        // isShared 1 with neither function gives true, and only this last case dims the load-more
        // row.
        boolean enableConfig = (isShared == 1 && hasSeniorConfigure == false);
        return enableConfig;
    }

    /**
     * Implemented by the screen that fetches the next page of records. It is invoked from the
     * load-more row's click handler.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * May be null, in which case a tap on the load-more row does nothing. It is read at click
     * time, so it can be set or replaced after rows are bound.
     */
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Replaces the list reference and asks the ListView to rebind. Later changes made by the
     * caller to the same list only appear after the next notifyDataSetChanged.
     */
    public void setRecords(List<AccessControlOpenRecord> records){
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * This does not trigger a redraw. The new device is used the next time a load-more row binds
     * in mode 2.
     */
    public void setDevice(Device device){
        this.device = device;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener){
        onLoadMoreListener = listener;
    }
    @Override
    public int getCount() {
        // A null list gives an empty view, not an exception.
        return records==null?0:records.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the record itself, or null when no list has been set.
        return records==null?null:records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setRecords.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A negative position, or one greater than the list size, reports type 0 without reading
        // the list.
        if (position<0 || position>records.size()){
            return 0;
        }
        // The record's type is the view type, so 0 selects the record layout and 1 selects the
        // load-more layout.
        return records.get(position).type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The record is fetched before the null check on record below, so position must be a valid
        // index.
        final AccessControlOpenRecord record = records.get(position);
        View view=null;
        ViewHolder2 viewHolder=null;
        // The layout is chosen from the type only when inflating. On reuse, the recycled view already has
        // the matching layout and holder.
        if (convertView==null){
            viewHolder=new ViewHolder2();
            // Any non-zero type inflates the load-more layout. Only its loadMoreLayout is filled
            // in, so the record-row holder fields stay null for these views.
            if (records.get(position).type == 0) {
                view = LayoutInflater.from(context).inflate(LayoutRes.item_access_control_open_record, null);
                viewHolder.dateText = view.findViewById(IdRes2.item_access_control_tv_date);
                viewHolder.yearMonthText = view.findViewById(IdRes2.item_access_control_tv_year_month);
                viewHolder.stateImage = view.findViewById(IdRes2.item_access_control_iv_state);
                viewHolder.usernameText = view.findViewById(IdRes2.item_access_control_tv_username);
                viewHolder.useridText = view.findViewById(IdRes2.item_access_control_tv_userid);
                viewHolder.snLayout = view.findViewById(IdRes2.item_access_control_ll_sn);
                viewHolder.temperText = view.findViewById(IdRes2.item_access_control_tv_temper);
                viewHolder.temperNumText = view.findViewById(IdRes2.item_access_control_tv_temper_num);
                viewHolder.temperContainer = view.findViewById(IdRes2.item_access_temper_ll_container);
                // The holder travels on the view's tag so that a recycled convertView skips the
                // findViewById lookups.
                view.setTag(viewHolder);
            } else {
                view = LayoutInflater.from(context).inflate(LayoutRes.layout_access_control_loadmore, null);
                viewHolder.loadMoreLayout = view.findViewById(IdRes2.access_control_ll_load_more);
                view.setTag(viewHolder);
            }
        }else{
            // The ListView only hands back a view of the same view type, so the cast holder has
            // the fields this type needs.
            view=convertView;
            viewHolder=(ViewHolder2) view.getTag();
        }
        // From here the row is bound again on every call, whether the view is new or recycled, so
        // each branch must set every view it uses.
        if (getItemViewType(position) == 0) {
            // This null check covers both a null record and a missing holder.
            if (record != null && viewHolder != null) {
                // With a null dateTime, the date views are left as they are, so a recycled row
                // keeps its earlier text.
                if (record.dateTime != null) {
                    // Both branches show the time text, and showDate only controls whether the
                    // year-month label is shown and filled.
                    if (!record.showDate) {
                        viewHolder.dateText.setText(record.time);
                        viewHolder.yearMonthText.setVisibility(View.GONE);
                    } else {
                        viewHolder.dateText.setText(record.time);
                        viewHolder.yearMonthText.setVisibility(View.VISIBLE);
                        viewHolder.yearMonthText.setText(record.date);
                    }
                }
                // isSuccess chooses between the success and failure branch. The success branch always
                // hides all three temperature views.
                if (record.isSuccess) {
                    viewHolder.stateImage.setImageResource(DrawableRes.access_timeline_opendoor_n);
                    // trim makes a user id that is only whitespace count as empty, so the default
                    // text is shown instead.
                    if (record.userId != null && !record.userId.trim().isEmpty()) {
                        viewHolder.useridText.setText(record.userId);
                    } else {
                        viewHolder.useridText.setText(context.getResources().getString(StringRes.calendar_default));
                    }
                    viewHolder.temperText.setVisibility(View.GONE);
                    viewHolder.temperNumText.setVisibility(View.GONE);
                    viewHolder.temperContainer.setVisibility(View.GONE);
                } else {
                    viewHolder.stateImage.setImageResource(DrawableRes.access_timeline_opendoor_fail_n);
                    if (record.userId != null && !record.userId.trim().isEmpty()) {
                        viewHolder.useridText.setText(record.userId);
                    } else if (record.errorCode == 16) {
                        viewHolder.useridText.setText(context.getResources().getString(StringRes.unauthorized));
                    } else {
                        viewHolder.useridText.setText(context.getResources().getString(StringRes.calendar_default));
                    }
                    // The temperature warning appears only on failed records. Both the success
                    // branch and the not-over branch hide all three temperature views so that a
                    // recycled row never shows a stale reading.
                    if (record.isOverTemperature) {
                        viewHolder.temperText.setVisibility(View.VISIBLE);
                        viewHolder.temperContainer.setVisibility(View.VISIBLE);
                        // A temperature of exactly zero shows the over-high text alone, without a number.
                        if (record.temperature == 0) {
                            viewHolder.temperText.setText(StringRes.temper_over_high_alone);
                            viewHolder.temperNumText.setVisibility(View.GONE);
                        } else {
                            viewHolder.temperText.setText(StringRes.temper_over_high);
                            viewHolder.temperNumText.setVisibility(View.VISIBLE);
                            // temperatureUnit values 0, 1 and 2 give the Celsius sign, the Fahrenheit sign and
                            // K. Any other value leaves the number without a unit.
                            String unit = "";
                            if(record.temperatureUnit == 0 ){
                                unit = "\u2103";
                            }else if(record.temperatureUnit == 1 ){
                                unit = "\u2109";
                            }else if(record.temperatureUnit == 2 ){
                                unit = "K";
                            }
                            // One decimal in the default locale. For example, temperature 38.46 with unit 0
                            // shows "38.5℃". Some locales print a comma instead of a point.
                            String tempTemper = String.format("%.1f",record.temperature);
                            viewHolder.temperNumText.setText(tempTemper+unit);
                        }
                    } else {
                        viewHolder.temperContainer.setVisibility(View.GONE);
                        viewHolder.temperText.setVisibility(View.GONE);
                        viewHolder.temperNumText.setVisibility(View.GONE);
                    }

                }
                // The card name fills the username line on both success and failure. A blank or
                // null name falls back to the default text.
                if (record.cardName != null && !record.cardName.trim().isEmpty()) {
                    viewHolder.usernameText.setText(record.cardName);
                } else {
                    viewHolder.usernameText.setText(context.getResources().getString(StringRes.calendar_default));
                }
                // The orientation is set on every bind, so the icons always line up in a row
                // whatever the layout declares.
                viewHolder.snLayout.setOrientation(LinearLayout.HORIZONTAL);
                // The container must be emptied before refilling, because a recycled row would
                // otherwise keep the previous record's icons and add new ones after them.
                viewHolder.snLayout.removeAllViews();
                // record.method is the code looked up in the table chosen at construction.
                iconBinder.addIcons(viewHolder.snLayout, record.method);
            }
        }else{
            // The click listener is set again on each bind. It calls the listener current at click
            // time, and setOnClickListener also marks the view clickable.
            viewHolder.loadMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                }
            });
            // Outside mode 2 the load-more row is never dimmed or disabled here.
            if( mode == 2 ){
                // setClickable(false) runs after setOnClickListener, which would otherwise have
                // turned clickable back on.
                if(isNotConfigurable(device)){
                    viewHolder.loadMoreLayout.setAlpha(0.5f);
                    viewHolder.loadMoreLayout.setEnabled(false);
                    viewHolder.loadMoreLayout.setClickable(false);
                }else {
                    viewHolder.loadMoreLayout.setAlpha(1f);
                    viewHolder.loadMoreLayout.setEnabled(true);
                    viewHolder.loadMoreLayout.setClickable(true);
                }
            }

        }
        // A new view is returned unattached, since the layouts are inflated with a null parent and
        // the ListView attaches them itself.
        return view;
    }


    /**
     * One holder type serves both layouts. Record rows fill every field except loadMoreLayout, and
     * load-more rows fill only loadMoreLayout.
     */
    class ViewHolder2 {
        TextView dateText;
        TextView yearMonthText;
        ImageView stateImage;
        TextView usernameText;
        TextView useridText;
        LinearLayout snLayout;
        /**
         * Only set for load-more rows, where it carries the click listener and the enabled state.
         */
        RelativeLayout loadMoreLayout;
        TextView temperText;
        TextView temperNumText;
        /**
         * Hidden together with temperText and temperNumText whenever no warning is shown.
         */
        View temperContainer;
    }

}
