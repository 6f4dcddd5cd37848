/*
 * Shows the signed-in user's data before an export request: a round avatar loaded from a local
 * thumbnail file, the country name, a masked account name, and a numbered list of serial codes for
 * devices whose share state is not 1. The export button opens UserChangeActivity with an export
 * code. A main-thread "accountInfoExport" event closes the screen. onCreate sets the layout, then
 * initView binds the widgets and loads each section from the providers.
 */
package com.mm.android.usermodule.account;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseFragmentActivity;
import com.mm.android.mobilecommon.base.adapter.CommonAdapter;
import com.mm.android.mobilecommon.common.ViewHolder;
import com.mm.android.mobilecommon.entity.UniDeviceInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.utils.BitmapHelper;
import com.mm.android.mobilecommon.utils.CountryHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.widget.CircleImageView;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.usermodule.bind.UserChangeActivity;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import app.manager.Providers;
import app.core.module.user.DrawableResources;
import app.res2.IdRes2;
import app.res2.LayoutRes;
import app.res2.StringRes;
import app.core.module.user.util.CodeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountInfoExportActivity extends BaseFragmentActivity implements CommonTitle.OnTitleClickListener, View.OnClickListener {

    private CircleImageView headImage;
    private TextView countryTv;
    private TextView accountTv;
    private ListView deviceListView;

    private Button exportButton;

    private UniUserInfo userInfo;
    private File headFile;

    private List<String> snCodes;

    private List<UniDeviceInfo> devices;
    private CommonAdapter<String> adapter;

    private void initView() {
        initTitleBar();

        deviceListView = (ListView) findViewById(IdRes2.account_info_device_list_lv);
        headImage = (CircleImageView) findViewById(IdRes2.account_info_head_img);
        countryTv = (TextView) findViewById(IdRes2.account_info_country_tv);
        accountTv = (TextView) findViewById(IdRes2.account_info_account_tv);

        exportButton = (Button) findViewById(IdRes2.user_account_apply_export);
        exportButton.setOnClickListener(this);

        // This copy is read for the account text. loadHeadImage and the country lookup fetch the
        // user info from the provider again.
        userInfo = Providers.getUserProvider().getUserInfo();
        loadHeadImage();
        String countryCode = Providers.getAppProvider().getCountryCode();
        // The placeholder "--" stays when the app has no country code. Otherwise the name comes
        // from the user's own country field, after CountryHelper is initialised with this
        // activity.
        String country = "--";
        if (!TextUtils.isEmpty(countryCode)) {
            CountryHelper.init(this);
            country = CountryHelper.getCountryName(Providers.getUserProvider().getUserInfo().getCountry());
        }
        countryTv.setText(country);
        // Email is preferred here, and the phone is used only when the email is empty.
        String account = !TextUtils.isEmpty(userInfo.getEmail()) ? StringHelper.getSecretEmail(userInfo.getEmail()) : StringHelper.getSecretPhone(userInfo.getPhone());
        accountTv.setText(account);
        loadDeviceList();
    }


    private void loadDeviceList() {
        snCodes = new ArrayList<>();

        devices = Providers.getDeviceCacheProvider().getAllDevices(false, false);

        for (UniDeviceInfo device : devices) {
            // Devices with share state 1 are left out of the list.
            if (device.getShareState() == 1) {
                continue;
            }
            snCodes.add(device.getSnCode());
        }

        // If no codes are left, a single placeholder entry is shown so the list is not empty.
        if (snCodes.size() == 0) {
            snCodes.add(getString(StringRes.user_account_common_none));
        }

        adapter = new CommonAdapter<String>(LayoutRes.user_module_common_list_item, snCodes, this) {
            @Override
            public void convert(ViewHolder holder, String item, int clickPosition, ViewGroup parent) {
                TextView deviceText = (TextView) holder.findViewById(IdRes2.list_item);
                // The placeholder is recognised by comparing against the same string resource and
                // is shown without a number. Other entries are numbered from 1, so position 0 with
                // code ABC shows "1. ABC". A real code equal to the placeholder text would also
                // appear unnumbered.
                if (AccountInfoExportActivity.this.getString(StringRes.user_account_common_none).equals(item)) {
                    deviceText.setText(AccountInfoExportActivity.this.getString(StringRes.user_account_common_none));
                } else {
                    deviceText.setText(String.valueOf(clickPosition + 1) + ". " + item);
                }
            }
        };

        deviceListView.setAdapter(adapter);
    }


    private void initTitleBar() {
        CommonTitle commonTitle = (CommonTitle) findViewById(IdRes2.title);
        commonTitle.initView(DrawableResources.user_module_title_back, 0, StringRes.user_account_info_export);
        commonTitle.setOnTitleClickListener(this);
    }


    private void loadHeadImage() {
        // The avatar file is the user id plus ".0" under the thumbnail path, for example 42.0 for
        // user id 42.
        headFile = new File(SDCardUtil.getThumbPath(), Providers.getUserProvider().getUserInfo().getUserId() + ".0");
        String uri = ImageDownloader.Scheme.FILE.wrap(headFile.getPath());
        if (!TextUtils.isEmpty(uri)) {
            // When getImage returns null, the layout's default image stays.
            final Bitmap bitmap = BitmapHelper.getImage(headFile.getPath());
            if (bitmap != null) {
                Bitmap circleBitmap = makeCircleBitmap(bitmap);
                headImage.setImageBitmap(circleBitmap);
            }
        }
    }

    private Bitmap makeCircleBitmap(Bitmap bitmap) {
        Bitmap scaledSrcBmp;
        int diameter = 400;

        // The source is stretched to 400 by 400, so a non-square avatar loses its aspect ratio
        // before it is masked.
        scaledSrcBmp = Bitmap.createScaledBitmap(bitmap, diameter, diameter, true);

        //得到画布
        Bitmap bitmapResult = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapResult);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // An opaque disc of radius 200 centred at (200, 200) fills the circle inscribed in the
        // square canvas, and the corners stay transparent.
        canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2, paint);

        paint.reset();
        // SRC_IN keeps source pixels only where the canvas already has coverage, so the avatar
        // appears only inside the disc.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scaledSrcBmp, 0, 0, paint);
        return bitmapResult;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdRes2.user_account_apply_export) {
            // The code from CodeUtil.getCode is passed unchanged to UserChangeActivity.
            int code = CodeUtil.getCode(1073741824, 7);
            UserChangeActivity.startChange(this, code);
        }

    }

    @Override
    public void onCommonTitleClick(int clickPosition) {
        if (clickPosition == 0) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.user_module_account_info_export);

        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // Events with no code are ignored. The match ignores case, so "AccountInfoExport" also
        // closes the screen.
        if (event == null || event.getCode() == null) {
            return;
        }
        if ("accountInfoExport".equalsIgnoreCase(event.getCode())) {
            finish();
        }
    }
}
