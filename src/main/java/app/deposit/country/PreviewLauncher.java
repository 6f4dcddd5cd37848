/*
 * Packs the caller's values into an Intent for ContainActivity and starts it right away. Nothing
 * is returned, and no result is asked for.
 */
package app.deposit.country;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mm.android.phone.main.ContainActivity;

/**
 * Opens a module page inside ContainActivity: fragmentIndex becomes "index_type" (which fragment
 * the container creates) and the other values travel in the "index_params" bundle that becomes
 * the fragment's arguments.
 */
public class PreviewLauncher {

    public static void launch(Context context, String channelId, int fragmentIndex, String moduleName, boolean isLandScape, boolean isFullScreen) {
        // A null channelId or moduleName is stored in the Bundle as null.
        Bundle params = new Bundle();
        params.putString("channel_id", channelId);
        params.putString("module_name", moduleName);
        params.putBoolean("is_land_scape", isLandScape);
        params.putBoolean("is_full_screen", isFullScreen);
        Intent intent = new Intent(context, ContainActivity.class);
        intent.putExtra("index_type", fragmentIndex);
        intent.putExtra("index_params", params);
        // Starting an Activity from an Application or Service context needs
        // FLAG_ACTIVITY_NEW_TASK, or Android rejects the start. From an Activity, the page joins
        // that Activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
