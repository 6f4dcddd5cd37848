/*
 * Single-fragment container activity. initData reads an index_type code from the launching intent,
 * asks the provider for the matching page fragment, gives it the index_params bundle as arguments
 * and places it into R.id.content. onAttachFragment then sets screen orientation and
 * keep-screen-on for each fragment attached. onBackPressed chooses between popping, returning to
 * the play page or finishing, and onMessageEvent reacts to bus events by opening the home page,
 * finishing, or storing new device credentials. currentFragment is shared by these methods and is
 * re-read from the container only on back press.
 */
package com.mm.android.phone.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.dialog.ProgressDialogFragment;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BasePlayActivity;
import com.mm.android.phone.cloud.AddGroupLandDialogFragment;
import com.mm.android.phone.cloud.CloudPwdDialogFragment;
import com.mm.android.phone.localfile.view.LocalFileFragment;
import com.mm.android.playmodule.base.BasePlayFragment;
import com.mm.android.playmodule.base.PlayParentFragment;
import com.mm.android.playmodule.base.PlayPwdDialogFragment;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.playback.BasePlaybackFragment;
import com.mm.android.playmodule.preview.BasePreviewFragment;

import app.event.ActionEvent;
import app.manager.Providers;
import app.play.view.PlayAccountFragment;

public class ContainActivity extends BasePlayActivity {


    /**
     * Set when a GO_MAIN_PAGE_ACTION event opens the home page; it lets back on a playback
     * fragment pop the stack instead of finishing.
     */
    private boolean mainPageOpened;
    /**
     * Read from the is_from_play_page extra; it is consulted on back only when a LocalFileFragment
     * is on top.
     */
    private boolean fromPlayPage;
    private Fragment currentFragment;

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
    }

    /**
     * Commits only when currentFragment is non-null, so an unmapped type in initData leaves the
     * container empty. Every commit is added to the back stack, so even the first page gives a
     * count of 1, which onBackPressed relies on. commitAllowingStateLoss lets the commit run after
     * state has been saved, at the cost of the change possibly not surviving a restore.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.replace(R.id.content, fragment);
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Defaults to -1 when absent, which falls to the default branch and leaves no fragment.
        int type = intent.getIntExtra("index_type", -1);
        boolean fromHomePage = intent.getBooleanExtra("from_home_page", false);
        fromPlayPage = intent.getBooleanExtra("is_from_play_page", false);
        boolean isVtoPush = false;
        // vto_push_flag is read from inside index_params and only affects type 3.
        if (getIntent().getBundleExtra("index_params") != null) {
            isVtoPush = getIntent().getBundleExtra("index_params").getBoolean("vto_push_flag");
        }
        currentFragment = null;
        // Codes not listed here, such as 7 and 9, leave currentFragment null. Types 0 and 3 both
        // build a preview fragment. Type 0 takes the home-page and history-play flags from the
        // intent, while type 3 marks the preview as from the home page unless it was opened by a
        // vto push.
        switch (type) {
            case 0:
                currentFragment = Providers.getDMSSCompatibleProvider().getPreviewFragment(null);
                if (currentFragment instanceof BasePreviewFragment) {
                    ((BasePreviewFragment) currentFragment).setFromHomePage(fromHomePage);
                    boolean fromHomeListVideoClick = getIntent().getBooleanExtra("from_home_history_play", false);
                    ((BasePreviewFragment) currentFragment).setFromHomeHistoryPlay(fromHomeListVideoClick);
                }
                break;
            case 1:
                currentFragment = Providers.getDMSSCompatibleProvider().getHomeFragment(true);
                break;
            case 2:
                currentFragment = Providers.getDMSSCompatibleProvider().getDevicePageFragment(new Bundle());
                break;
            case 3:
                currentFragment = Providers.getDMSSCompatibleProvider().getPreviewFragment(null);
                if (!isVtoPush && currentFragment instanceof BasePreviewFragment) {
                    ((BasePreviewFragment) currentFragment).setFromHomePage(true);
                }
                break;
            case 4:
                currentFragment = Providers.getDMSSCompatibleProvider().getSecurityFragment();
                break;
            case 5:
                currentFragment = Providers.getDMSSCompatibleProvider().getDeviceFragment();
                break;
            case 6:
                currentFragment = Providers.getDMSSCompatibleProvider().getLocalFileFragment();
                break;
            case 8:
                currentFragment = Providers.getDMSSCompatibleProvider().getFavoriteListFragment();
                break;
            case 10:
                currentFragment = Providers.getDMSSCompatibleProvider().getCloudStorageFragment();
                break;
            case 11:
                currentFragment = Providers.getDMSSCompatibleProvider().getCloudRecordQueryFragment();
                break;
            case 12:
                currentFragment = Providers.getDMSSCompatibleProvider().getMessageCenterFragment();
                break;
            case 13:
                currentFragment = Providers.getDMSSCompatibleProvider().getCloudPlaybackFragment();
                break;
            case 14:
                currentFragment = Providers.getDMSSCompatibleProvider().getFragmentByBundle(null);
                break;
            default:
                break;
        }
        if (currentFragment != null) {
            // The fragment receives index_params as its arguments, not the top-level extras. Keys
            // it reads, such as LocalFileFragment's tab and play-page flags, must therefore be
            // inside that bundle.
            currentFragment.setArguments(getIntent().getBundleExtra("index_params"));
        }
        replaceFragment(currentFragment);
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.contain_layout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Also forwards the result to currentFragment, which stays the fragment chosen in initData
        // until onBackPressed re-reads the container.
        super.onActivityResult(requestCode, resultCode, data);
        if(currentFragment != null){
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Play pages and the listed dialogs may rotate with the sensor; every other fragment goes
        // to the portrait branch below.
        boolean needScreenLandscape = fragment instanceof BasePlayFragment || fragment instanceof PlayParentFragment || Providers.getDMSSPlayCompatibleProvider().isDoorLockDialogFragment(fragment)
                || fragment instanceof CloudPwdDialogFragment || fragment instanceof AddGroupLandDialogFragment || fragment instanceof PlayAccountFragment || fragment instanceof PlayPwdDialogFragment;
        if (needScreenLandscape) {
            // On pad layouts no orientation is requested in either branch.
            if (!Providers.getDMSSLocalDataProvider().isPadLayout()) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }

            if (fragment instanceof BasePlayFragment || fragment instanceof PlayParentFragment) {
                // 播放界面：需要常亮
                this.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            // Checked after the sensor request, so on phones a door-calling fragment ends up in
            // portrait.
            if (Providers.getDMSSPlayCompatibleProvider().isDoorCallingFragment(fragment)
                    && !Providers.getDMSSLocalDataProvider().isPadLayout()) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            // A ProgressDialogFragment keeps the current orientation, so a progress dialog over a
            // play page does not rotate it. The keep-screen-on flag below is still cleared for it.
            if (!Providers.getDMSSLocalDataProvider().isPadLayout() && !(fragment instanceof ProgressDialogFragment)) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // 除播放界面，均不需要常亮
            this.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onBackPressed() {
        // Re-reads the visible fragment, since a home-page swap from an event does not update
        // currentFragment.
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        int stackCount = getSupportFragmentManager().getBackStackEntryCount();
        // Popping happens only for a playback fragment once mainPageOpened is set. Every other
        // path ends the activity, first returning to the play page when a local-file page was
        // opened from it.
        if (currentFragment != null && stackCount > 0) {
            if (currentFragment instanceof BasePlaybackFragment && mainPageOpened) {
                getSupportFragmentManager().popBackStack();
            } else if (currentFragment instanceof LocalFileFragment && this.fromPlayPage) {
                Providers.getDMSSCompatibleProvider().returnToPlayPage(this);
                finish();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof DMSSCommonEvent) {
            String code = event.getCode();
            // Only preview_nav or door values of data_form_param open the home page; other
            // GO_MAIN_PAGE_ACTION events are ignored.
            if (DMSSCommonEvent.GO_MAIN_PAGE_ACTION.equalsIgnoreCase(code)) {
                Bundle bundle = ((DMSSCommonEvent) event).getBundle();
                String dataFormParam = bundle.getString("data_form_param");
                if (PlayHelper.PlayDeviceType.preview_nav.name().equalsIgnoreCase(dataFormParam)
                        || PlayHelper.PlayDeviceType.door.name().equalsIgnoreCase(dataFormParam)) {
                    Fragment fragment = Providers.getDMSSCompatibleProvider().getHomeFragment(true);
                    mainPageOpened = true;
                    replaceFragment(fragment);
                }
            } else if (DMSSCommonEvent.OTHER_PLAY_PAGE_START.equalsIgnoreCase(code)
                    || DMSSCommonEvent.DEVICE_DELETED.equalsIgnoreCase(code)) {
                // Finishes only when currentFragment is a preview, so another play page starting
                // or a device being deleted closes an open preview.
                if (currentFragment != null && currentFragment instanceof BasePreviewFragment) {
                    finish();
                }
            } else if (DMSSCommonEvent.OTHER_TELRILOR_PAGE_START.equalsIgnoreCase(code)) {
                if (currentFragment != null && Providers.getDMSSDeviceCompatibleProvider().isFragmentR3(currentFragment)) {
                    finish();
                }
            } else if (DMSSCommonEvent.OTHER_GO_DEVICE_MANAGER_START.equalsIgnoreCase(code)) {
                finish();
            } else if (DMSSCommonEvent.OTHER_DOORACCESS_PAGE_START.equalsIgnoreCase(code)) {
                finish();
            }
        } else if (event instanceof ActionEvent) {
            String code = event.getCode();
            // New credentials are only stored, together with the device id, through the base
            // activity's setters and change flags; nothing is reloaded here.
            if (ActionEvent.changePlayPskAction.equals(code)) {
                Bundle bundle = ((ActionEvent) event).getBundle();
                int deviceObjectId = bundle.getInt("integer_param");
                String psk = bundle.getString("string_param");
                setDeviceId(deviceObjectId);
                setPsk(psk);
                setChangePsk(true);
            } else if (ActionEvent.changePlayPwdAction.equals(code)) {
                Bundle bundle = ((ActionEvent) event).getBundle();
                int deviceObjectId = bundle.getInt("integer_param");
                String pwd = bundle.getString("string_param");
                setDeviceId(deviceObjectId);
                setPwd(pwd);
                setChangePwd(true);
            }
        }
    }
}
