/*
 * Builds HTTPS page addresses from the configured web host, the current language and account
 * details, and opens them in CommonWebViewActivity through intent extras. Each method assembles
 * its query string by plain concatenation and then starts the activity from the given Activity.
 * The help page is launched with HELP false. Both order pages pass HELP true and needClose true,
 * and the cloud detail page also sets WEBTITLE from the channel name.
 */
package app.deposit.country;

import android.app.Activity;
import android.content.Intent;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.base.views.CommonWebViewActivity;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;

import app.manager.Providers;

public class WebPageLauncher {
    public static void openHelpPage(Activity context) {
        // The language id is used twice, in the page name and as the lan parameter.
        String currentLanId = LocaleUtils.getLanguage(context);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://");
        stringBuilder.append(WebAddressConfig.getInstance().getViewWeb_Addr());
        stringBuilder.append("/Base_dmssbaseapp_viewWeb/help_" + currentLanId + ".html?lan=" + currentLanId);
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("URL", stringBuilder.toString());
        intent.putExtra("HELP", false);
        intent.putExtra("title_center", R.string.fun_help);
        context.startActivity(intent);
    }

    public static void openCloudOrderDetail(Activity context, int channel, String devSn) {

        // The username returned for argument 3 opens the per-account channel database and is
        // fetched again below as the username query value.
        String account = Providers.getApiAccountCustomProvider().getUsername(3);
        ChannelDao channelBySN = ChannelDao.getInstance(context, account);
        ChannelEntity vtoInfo = channelBySN.getChannelBySNAndNum(devSn, channel);
        // When no channel matches the serial and number, nothing is opened and the method returns
        // without any signal.
        if (null != vtoInfo) {
            StringBuilder stringBuilder = new StringBuilder();
            int cloudState = vtoInfo.getCloudState();
            String currentLanId = LocaleUtils.getLanguage(context);
            stringBuilder.append("https://");
            stringBuilder.append(WebAddressConfig.getInstance().getViewWeb_Addr());
            stringBuilder.append("/Base_dmssbaseapp_viewWeb/cloudPage.html");
            stringBuilder.append("?client-id=" + OEMMoudle.instance().getClientId());
            // usernameQuery supplies the parameter name and equals sign; the username is appended
            // as the next piece.
            stringBuilder.append("&" + AppUtils2.getUsernameQuery());
            stringBuilder.append(Providers.getApiAccountCustomProvider().getUsername(3));
            stringBuilder.append("&device=" + vtoInfo.getDeviceSN());
            stringBuilder.append("&channel=" + vtoInfo.getNum());
            // The state value is "0" followed by the cloud state, so 2 gives "02" and 12 gives
            // "012".
            stringBuilder.append("&state=0" + cloudState);
            // The language parameter is the language id with the locale suffix appended directly.
            stringBuilder.append("&lan=" + currentLanId + LocaleUtils.getLanguageSuffix());
            stringBuilder.append("&appId=dmssbaseapp");
            stringBuilder.append("&projectId=Base");
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            intent.putExtra("WEBTITLE", vtoInfo.getName());
            intent.putExtra("URL", stringBuilder.toString());
            intent.putExtra("HELP", true);
            intent.putExtra("title_center", R.string.cloud_storage_order_details);
            intent.putExtra("needClose", true);
            context.startActivity(intent);
        }
    }

    public static void openOrderPage(Activity context) {
        String currentLanId = LocaleUtils.getLanguage(context);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://");
        stringBuilder.append(WebAddressConfig.getInstance().getViewWeb_Addr());
        stringBuilder.append("/Base_dmssbaseapp_viewWeb/orderPage.html");
        // Uses the same host and fixed appId and projectId parameters as the detail page, but has
        // no device, channel or state values.
        stringBuilder.append("?client-id=" + OEMMoudle.instance().getClientId());
        stringBuilder.append("&" + AppUtils2.getUsernameQuery());
        stringBuilder.append(Providers.getApiAccountCustomProvider().getUsername(3));
        stringBuilder.append("&lan=" + currentLanId + LocaleUtils.getLanguageSuffix());
        stringBuilder.append("&appId=dmssbaseapp");
        stringBuilder.append("&projectId=Base");
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("URL", stringBuilder.toString());
        intent.putExtra("HELP", true);
        intent.putExtra("title_center", R.string.cloud_storage_my_order);
        intent.putExtra("needClose", true);
        context.startActivity(intent);
    }
}
