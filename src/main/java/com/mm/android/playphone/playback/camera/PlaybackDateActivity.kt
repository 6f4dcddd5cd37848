/*
 * Hosts PlaybackDateFragment in a window whose size and shape depend on the launch extras and on
 * whether the pad layout is active. onCreate sets the shared fragment container layout. initData
 * then sizes the window through applyWindowLayout before showFragment hands over the "seria_param"
 * bundle. On pad layout the window is a centered card that closes on an outside touch and fades
 * out; otherwise it fills the screen or sits as a bottom sheet, and it slides out downward.
 */
package com.mm.android.playphone.playback.camera

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.manager.Providers
import app.res.AnimResources
import app.res.IdResources
import app.res.LayoutResources
import app.res.PlaybackIcons
import com.mm.android.mobilecommon.base.BaseFragmentActivity
import com.mm.android.mobilecommon.utils.ConstantHelper
import com.mm.android.mobilecommon.utils.UIUtils

class PlaybackDateActivity : BaseFragmentActivity() {
    private final var contentFragment: Fragment? = null

    /**
     * The transition is set after super.finish() so it replaces the default exit animation.
     */
    public override fun finish() {
        super.finish();
        if (Providers.getDMSSLocalDataProvider().isPadLayout()) {
            overridePendingTransition(AnimResources.fade_in, AnimResources.fade_out);
        } else {
            overridePendingTransition(AnimResources.slide_in_bottom, AnimResources.slide_out_bottom);
        }
    }

    fun initData() {
        if (intent == null) {
            return;
        }
        // A missing extra defaults to fullscreen, which takes the non-dialog branch of
        // applyWindowLayout.
        applyWindowLayout(
                getIntent().getIntExtra("integer_param", ConstantHelper.DeviceListWindowType.fullscreen.ordinal));
        showFragment(getIntent().getBundleExtra("seria_param"));
    }

    /**
     * Back calls finish directly instead of popping the fragment back stack, so the custom exit
     * animation runs.
     */
    public override fun onBackPressed() {
        finish();
    }

    protected override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle);
        setContentView(LayoutResources.common_fragment_layout);
        initData();
        if (Providers.getDMSSLocalDataProvider().isPadLayout()) {
            setFinishOnTouchOutside(true);
        }
    }

    fun showFragment(bundle: Bundle?) {
        this.contentFragment = PlaybackDateFragment.newInstance(bundle);
        val beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(IdResources.content, this.contentFragment!!);
        beginTransaction.addToBackStack(null);
        // Allowing state loss lets the commit go through even after state was saved; the fragment
        // change is then not restored.
        beginTransaction.commitAllowingStateLoss();
    }

    fun applyWindowLayout(windowType: Int) {
        if (windowType == ConstantHelper.DeviceListWindowType.playdialog.ordinal) {
            // bottom sheet covering 70% of the window height
            getWindow().setBackgroundDrawable(getDrawable(PlaybackIcons.shape_corner_up_white_15dp));
            // Gravity 80 is bottom and width -1 is MATCH_PARENT; a 2000 px window gives a 1400 px
            // sheet.
            getWindow().setGravity(80);
            val attributes = getWindow().getAttributes();
            attributes.width = -1;
            attributes.height = (UIUtils.getWindowHeight(this) * 0.7).toInt();
            getWindow().setAttributes(attributes);
            return;
        }
        val windowAttributes = getWindow().getAttributes();
        if (Providers.getDMSSLocalDataProvider().isPadLayout()) {
            windowAttributes.width = UIUtils.dp2px(this, 400.0f);
            val dp2px = UIUtils.dp2px(this, 600.0f);
            // Pad card is 400dp wide, with its height capped at 600dp; at density 2 a 1000 px
            // window is below the 1200 px cap, so the height becomes -2 (WRAP_CONTENT) and gravity
            // 17 centers it.
            if (UIUtils.getWindowHeight(this) > dp2px) {
                windowAttributes.height = dp2px;
            } else {
                windowAttributes.height = -2;
            }
            getWindow().setBackgroundDrawable(getDrawable(PlaybackIcons.shape_corner_white_15dp));
            getWindow().setGravity(17);
        } else {
            windowAttributes.width = -1;
            windowAttributes.height = -1;
        }
        getWindow().setAttributes(windowAttributes);
    }
}
