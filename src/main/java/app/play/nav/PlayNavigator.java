/*
 * Gives the rest of the app one entry point into the play module: it builds the module's preview,
 * playback, door and file fragments from a Bundle or record, creates its pop-up windows, and
 * starts the play activity through ARouter. The class holds no state, so its methods can be called
 * in any order, and init and uninit do nothing. The three launch methods share one route, the
 * "play_param" Bundle and the "play_type" int, and each posts the OTHER_PLAY_PAGE_START event
 * before navigating. They differ only in the transition they request and in which context starts
 * the activity.
 */
package app.play.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.playmodule.base.PlayParentFragment;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playphone.message.MessagePlayVideoDialog;
import com.mm.android.playphone.pfile.FilePlayFragment;
import com.mm.android.playphone.playback.camera.PlaybackFragment;
import com.mm.android.playphone.playback.cloud.CloudPlaybackFragment;
import com.mm.android.playphone.playback.image.PlaybackPicureFragment;
import com.mm.android.playphone.preview.access.AccessPreviewFragment;
import com.mm.android.playphone.preview.camera.PreviewFragment;
import com.mm.android.playphone.preview.config.ConfigPreviewFragment;
import com.mm.android.playphone.preview.door.DoorCallingFragment;
import com.mm.android.playphone.preview.door.DoorPreviewFragment;
import com.mm.android.playphone.views.DoorLockDialogFragment;
import com.mm.android.playphone.views.PreviewFilterPopWindow;
import com.mm.android.playphone.views.PtzPopWindow;
import com.mm.android.playphone.views.RainBrushPopWindow;
import com.mm.android.playphone.views.LivePreviewPopWindow;
import com.mm.android.playphone.views.TalkPopWindow;

import app.res.AnimResources;
import app.res.LayoutResources;
import app.module.DMSSPlayCompatibleProvider;

public class PlayNavigator implements DMSSPlayCompatibleProvider {
    @Override
    public String getPlayString(String s, int i, boolean b, boolean b2, String from_choose_name_pic) {
        // Passes all five arguments through unchanged, so the formatting rules live in PlayHelper.
        return PlayHelper.getPlayString(s, i, b, b2, from_choose_name_pic);
    }

    @Override
    public PopupWindow createTalkPopWindow(Context context) {
        // Inflating with a null parent means the root view's own layout params are not applied.
        // The window size comes from the constructor instead: full width and content height. The
        // same inflate, construct and initViews steps repeat in each create*PopWindow method
        // below.
        View popView = View.inflate(context, LayoutResources.play_preview_talk_pop_view, null);
        TalkPopWindow popupWindow = new TalkPopWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The cast requires an Activity context. Passing an application or service context throws
        // ClassCastException here, and the same holds for every pop-up factory in this class.
        popupWindow.initViews((Activity) context);
        return popupWindow;
    }

    @Override
    public PopupWindow createPirPopWindow(Context context) {
        View popView = View.inflate(context, LayoutResources.play_preview_pir_pop_view, null);
        LivePreviewPopWindow popupWindow = new LivePreviewPopWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.initViews((Activity) context);
        return popupWindow;
    }

    @Override
    public PopupWindow createPtzPopWindow(Context context) {
        View popView = View.inflate(context, LayoutResources.play_preview_ptz_pop_view, null);
        PtzPopWindow popupWindow = new PtzPopWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.initViews((Activity) context);
        return popupWindow;
    }

    @Override
    public Fragment getDoorCallingFragment(Bundle bundle) {
        return DoorCallingFragment.newInstance(bundle);
    }

    @Override
    public void showPlayerWithTransition(Activity act, Bundle bundle, int type, View sharedView, String transitionPoster) {
        // Builds a shared-element transition that animates sharedView into the view with the
        // transition name transitionPoster in the started activity. Both sides must use the same
        // name for the animation to run.
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(act, sharedView, transitionPoster);
        CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.OTHER_PLAY_PAGE_START);
        Postcard request = ARouter.getInstance().build("/DMSSPlayModule/activity/ PlayActivity");
        request.withBundle("play_param", bundle);
        request.withInt("play_type", type);
        request.withOptionsCompat(activityOptionsCompat);
        // The navigation starts from act so that the scene-transition options, which are bound to
        // that activity, take effect.
        request.navigation(act);
    }

    @Override
    public Fragment getFilePlayFragment(String filePath) {
        return FilePlayFragment.newInstanceWithPath(filePath);
    }

    @Override
    public void showPlayerForMessage(FragmentActivity activity, String message_record_account, String message_record_sn,
                             String message_record_station_id, String message_record_device_name, String message_record_channel_id,
                             long message_record_end_time, String message_record_url, String url, String message_record_open_door) {
        MessagePlayVideoDialog fragmentRecord = MessagePlayVideoDialog.newInstance(message_record_account, message_record_sn, message_record_station_id,
                message_record_device_name, message_record_channel_id, message_record_end_time, message_record_url, url, message_record_open_door);
        fragmentRecord.setUrl(url);
        // The "play_video" tag lets other code find or dismiss this dialog by calling
        // findFragmentByTag on the activity's support FragmentManager.
        fragmentRecord.show(activity.getSupportFragmentManager(), "play_video");
    }

    @Override
    public PopupWindow createRainBrushPopWindow(Context context) {
        View popView = View.inflate(context, LayoutResources.play_preview_rainbrush_pop_view, null);
        RainBrushPopWindow popupWindow = new RainBrushPopWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.initViews((Activity) context);
        return popupWindow;
    }

    @Override
    public Fragment getAccessPreviewFragment(Bundle bundle) {
        return AccessPreviewFragment.newInstance(bundle);
    }

    @Override
    public Fragment getDoorPreviewFragment(Bundle bundle) {
        return DoorPreviewFragment.newInstance(bundle);
    }

    @Override
    public void openPlayerWithAnimation(Bundle arguments, int type, Context context) {
        CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.OTHER_PLAY_PAGE_START);
        Postcard routeRequest = ARouter.getInstance().build("/DMSSPlayModule/activity/ PlayActivity");
        routeRequest.withBundle("play_param", arguments);
        routeRequest.withInt("play_type", type);
        // Uses enter and exit animation resources instead of a shared element, so no source view
        // is needed. Navigating from the given context lets ARouter apply the transition to that
        // caller.
        routeRequest.withTransition(AnimResources.activity_right, AnimResources.activity_left);
        routeRequest.navigation(context);
    }

    @Override
    public Fragment getPlaybackPictureFragment(Bundle bundle) {
        return PlaybackPicureFragment.newInstance(bundle);
    }

    @Override
    public Fragment getConfigPreviewFragment(Bundle bundle) {
        return ConfigPreviewFragment.newInstance(bundle);
    }

    @Override
    public Fragment getFragmentForRecord(RecordInfo recordInfo) {
        return CloudPlaybackFragment.newInstance(recordInfo);
    }

    @Override
    public Fragment getPlaybackFragment(Bundle bundle) {
        return PlaybackFragment.newInstance(bundle);
    }

    @Override
    public boolean isDoorLockDialogFragment(Fragment fragment) {
        // instanceof is false for null, so a missing fragment reports false rather than failing.
        // isDoorCallingFragment behaves the same way.
        return fragment instanceof DoorLockDialogFragment;
    }

    @Override
    public boolean isDoorCallingFragment(Fragment fragment) {
        return fragment instanceof DoorCallingFragment;
    }

    @Override
    public Fragment getPreviewFragment(Bundle bundle) {
        return PreviewFragment.newInstance(bundle);
    }

    @Override
    public Fragment getPlayParentFragment(Bundle bundle, int modeType) {
        return PlayParentFragment.newInstance(bundle, modeType);
    }

    @Override
    public void openPlayer(Bundle arguments, int type) {
        CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.OTHER_PLAY_PAGE_START);
        Postcard routeRequest = ARouter.getInstance().build("/DMSSPlayModule/activity/ PlayActivity");
        routeRequest.withBundle("play_param", arguments);
        routeRequest.withInt("play_type", type);
        // No context is passed, so ARouter starts the activity from its own context. No transition
        // is requested, unlike the two launch methods above.
        routeRequest.navigation();
    }

    @Override
    public PopupWindow createFilterPopWindow(Context context) {
        View popView = View.inflate(context, LayoutResources.play_preview_filter_pop_view, null);
        PreviewFilterPopWindow popupWindow = new PreviewFilterPopWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.initViews((Activity) context);
        return popupWindow;
    }

    /**
     * Both lifecycle hooks are empty because the navigator keeps no fields, so every factory works
     * before init and after uninit.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void uninit() {

    }
}
