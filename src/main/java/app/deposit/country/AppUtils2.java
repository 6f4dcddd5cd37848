/*
 * Static helpers shared by app screens: view fade effects, recursive directory creation,
 * dp-to-pixel conversion, package metadata lookups, plus-version feature and channel lists, and
 * XML-driven menu item loading. Several helpers consult
 * Providers.getAppProvider().isPlusVersion(). Two of them cache that answer in static fields, so
 * what they return depends on the check having passed at least once. loadItems parses a raw XML
 * resource through android.sax listeners that share one scratch map, and it keeps only the items
 * whose ids appear in getChannelTypes. The two click guards keep separate timestamps and apply
 * different update rules.
 */
package app.deposit.country;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;

import app.manager.Providers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils2 {
    /**
     * Filled by getChannelTypes only when the plus-version check passes; it stays null until then.
     */
    private static String[] doorAlarmChannels;
    /**
     * Set to "plus" by getFlavor only on the plus version; otherwise it keeps its previous value,
     * which starts as null.
     */
    private static String flavor;

    /**
     * Time of the last click that isRepeatClick accepted; starting at 0 makes the first call
     * return false.
     */
    private static long lastRepeatClickTime = 0;
    /**
     * Time of the latest isFastClick call; it is updated on every call, whatever the result.
     */
    private static long lastFastClickTime = 0;
    /**
     * Public and mutable, so getUsernameQuery returns whatever was last assigned here;
     * WebPageLauncher appends the account name straight after it.
     */
    public static String usernameQuery = "username=";

    /**
     * Each call returns a new 100 ms animation that fades from full opacity to half; with
     * fill-after, the half-opaque look stays until the animation is cleared.
     */
    public static Animation createFadeAnimation() {
        Animation animation = new AlphaAnimation(1f, 0.5f);
        animation.setDuration(100);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        return animation;
    }


    /**
     * Creates the snapshot/video directory chain under the app's SD card path, then applies the
     * OEM flags from configureOem.
     */
    public static void initSnapshotDir(Context context) {
        createDirectories(null, SDCardUtil.getAppSDCardPath() + "/snapshot/video/");
        configureOem(context);
    }

    // 逐级创建路径中的目录
    public static boolean createDirectories(File currentPath, String newPath) {
        // Handles one path segment per call: the text before the first '/' is made under
        // currentPath, or relative to the working directory when currentPath is null, and the rest
        // is passed to a recursive call. A segment with no '/' after it is never created, so paths
        // must end with '/'. With no '/' at all, nothing is made and false is returned. Example:
        // "/a/b/" becomes "a/b/", a is made, then the call recurses with "b/" under it and a/b is
        // made.
        int position = newPath.indexOf("/");
        if (position == -1) {
            return false;
        } else if (position == 0) {
            // A leading slash is dropped and the search is repeated, so the first segment is never
            // empty.
            newPath = newPath.substring(++position, newPath.length());
            position = newPath.indexOf("/");
        }

        String currentDirName = newPath.substring(0, position);
        File currentDirectory;
        if (currentPath == null) {
            currentDirectory = new File(currentDirName);
        } else {
            currentDirectory = new File(currentPath.getPath() + "/" + currentDirName);
        }

        // mkdir alone is enough because the previous call already made each parent. A directory
        // that already exists counts as success.
        if (((!currentDirectory.exists()) && (!currentDirectory.mkdir()))) {
            return false;
        } else {
            // Recursion continues only while text remains after this slash; for "b/" the slash is
            // the last character (1 < 1 fails), so the walk stops. The nested result is not passed
            // back, so true reports only this level.
            if (position < newPath.length() - 1) {
                createDirectories(currentDirectory, newPath.substring(position + 1, newPath.length()));
            }
        }
        return true;
    }

    public static int dpToPx(Context context, float dp) {
        // A null context yields 0 instead of a pixel value.
        if (context == null) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 makes the int cast round to nearest for positive values: 10 dp at density
        // 2.625 gives 26.25 + 0.5 = 26.75, which is cast to 26.
        return (int) (dp * scale + 0.5f);
    }


    public static String getAppName(Context context) {
        try {
            // Reads the string under the app_name meta-data key of this package's application
            // entry; if the package cannot be found, an empty string is returned.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("app_name");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getAppNameResId(Context context) {
        // Only the plus version has a name resource; any other build gets 0, which is not a valid
        // resource id.
        if (Providers.getAppProvider().isPlusVersion()) {
            return R.string.DMSS;
        }
        return 0;
    }

    public static String getVersionName(Context context) {
        // Fallback that is returned only when the package lookup fails; otherwise the installed
        // versionName replaces it.
        String appVersion = "2.60";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    public static String[] getChannelTypes(Context context) {
        // Every plus-version call rebuilds the array; other builds get the cached array, or null,
        // unchanged. With the door-alarm option enabled the list holds 12 ids and leaves out "10";
        // without it, it holds 13.
        if (Providers.getAppProvider().isPlusVersion()) {
            if (OEMMoudle.instance().isEnableDoorAlarm()) {
                doorAlarmChannels = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "101", "102", "103"};
            } else {
                doorAlarmChannels = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "101", "102", "103"};
            }
        }

        return doorAlarmChannels;
    }

    public static String getFeatureList() {
        // Comma-separated names with no trailing comma; a non-plus build gets an empty string.
        StringBuilder builder = new StringBuilder();
        if (Providers.getAppProvider().isPlusVersion()) {
            builder.append("SmartTrack,");
            builder.append("PTZ,");
            builder.append("Zoom,");
            builder.append("Focus,");
            builder.append("Rotate,");
            builder.append("Playback,");
            builder.append("FishEye,");
            builder.append("ColorSetting,");
            builder.append("AlarmOut,");
            builder.append("NetAdapt,");
            builder.append("Wiper,");
            builder.append("LightSound");
        }
        return builder.toString();
    }

    public static List<Map<String, Object>> loadItems(Context context) {

        // One shared map collects the fields of the current item and is copied at each item end.
        // Keys are never cleared between items, so a field missing from a later item keeps the
        // earlier item's value.
        final List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        final Map<String, Object> item = new HashMap<String, Object>();
        // A null id array turns off the filter below, and every item is kept.
        final String[] ids = getChannelTypes(context.getApplicationContext());

        RootElement root = new RootElement("items");
        // 获得<item>标签
        Element childElement = root.getChild("item");
        // 每个<item>结束时按id过滤后加入列表
        childElement.setEndElementListener(new EndElementListener() {
            @Override
            public void end() {
                // Runs at each closing item tag, after the child text listeners below have filled
                // the shared map. The id is stored as an Integer and compared by its string form,
                // so id 10 matches "10"; items that match no id are dropped.
                boolean bMatchRes = false;
                if (null != ids) {
                    for (int i = 0; i < ids.length; i++) {
                        if (ids[i].equals(item.get("id").toString())) {
                            bMatchRes = true;
                            break;
                        }
                    }

                    if (!bMatchRes) {
                        return;
                    }
                }

                // The copy keeps later writes to the shared map from changing items already in the
                // list.
                Map map = new HashMap<String, Object>(item);
                items.add(map);
            }
        });
        childElement.getChild("image").setEndTextElementListener(
                new EndTextElementListener() {
                    @Override
                    public void end(String image) {
                        // With a null type, getIdentifier expects the text to carry its type, as
                        // in type/name, and resolves it in this package; an unknown name yields 0.
                        int checkimg = context.getResources().getIdentifier(image,
                                null, context.getPackageName());
                        item.put("image", checkimg);
                    }
                });

        childElement.getChild("title").setEndTextElementListener(
                new EndTextElementListener() {
                    @Override
                    public void end(String name) {
                        int namergid = context.getResources().getIdentifier(name, null,
                                context.getPackageName());
                        // The resolved string, not the resource id, is stored under title.
                        String str = context.getString(namergid);
                        item.put("title", str);
                    }
                });

        childElement.getChild("id").setEndTextElementListener(
                new EndTextElementListener() {
                    @Override
                    public void end(String body) {
                        // Text that is not a decimal number throws NumberFormatException during
                        // the parse below.
                        item.put("id", Integer.parseInt(body));
                    }
                });

        try {
            // 将raw资源解析为InputStream，通过Xml.parse()解析
            int imgStyleId = Providers.getDMSSCompatibleProvider().getMenuListResId();

            // This listener must be attached before Xml.parse runs. It is added only when the
            // provider enables selected images, so otherwise items carry no selectedimg key.
            if (Providers.getDMSSCompatibleProvider().isSelectedImageEnabled()) {
                childElement.getChild("selectedimg").setEndTextElementListener(
                        new EndTextElementListener() {
                            @Override
                            public void end(String image) {
                                int checkimg = context.getResources().getIdentifier(image,
                                        null, context.getPackageName());
                                item.put("selectedimg", checkimg);
                            }
                        });
            }

            // Parses the raw XML resource picked by the provider's menu list id as UTF-8. The
            // listeners above run synchronously, so items is complete when this call returns.
            Xml.parse(context.getResources().openRawResource(imgStyleId),
                    Xml.Encoding.UTF_8, root.getContentHandler());
        } catch (Exception e) {
            // Any parse or resource failure becomes an unchecked exception, so callers get either
            // the full list or a throw.
            throw new RuntimeException(e);
        }
        return items;
    }

    public static String getUsernameQuery() {
        return usernameQuery;
    }

    /**
     * 获取 content 容器中的根视图
     */
    public static View getContentView(Activity activity) {
        // Returns the first child of the android.R.id.content frame, which is the root of the
        // layout set with setContentView; getChildAt yields null if that frame has no children.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * 获取版本类型
     */
    public static String getFlavor(Context context) {
        // Same caching pattern as getChannelTypes: only the plus version assigns the field, and
        // other builds get its last value or null.
        if (Providers.getAppProvider().isPlusVersion()) {
            flavor = "plus";
        }
        return flavor;
    }

    public static boolean isRepeatClick(){
        long time = System.currentTimeMillis();
        long timeD = time - lastRepeatClickTime;
        // A click less than 500 ms after the last accepted one counts as a repeat and does not
        // move the timestamp, so clicks at 1000, 1300 and 1600 ms give false, true, false. A
        // negative gap, from the clock going back, counts as a new click.
        if (0 <= timeD && timeD < 500) {
            return true;
        }
        lastRepeatClickTime = time;
        return false;
    }

    /**
     * 快速点击判断
     */
    public static boolean isFastClick() {
        boolean isExist;
        long curmillis = System.currentTimeMillis();
        // Unlike isRepeatClick, the timestamp moves on every call, so clicks every 300 ms keep
        // returning true until there is a pause of at least 500 ms.
        if (curmillis - lastFastClickTime < 500) {
            isExist = true;
            lastFastClickTime = curmillis;
            LogHelper.d("fast", "快速点击", null);
        } else {
            isExist = false;
            LogHelper.d("fast", "正常点击", null);
            lastFastClickTime = curmillis;
        }
        return isExist;
    }

    public static void configureOem(Context context) {
        // Sets three flags on the shared OEMMoudle instance; initSnapshotDir calls this after it
        // creates the directories.
        OEMMoudle.instance().setIsOSVersion("true");
        OEMMoudle.instance().setNeedCloudAccount(true);
        OEMMoudle.instance().setNeedCloudStorage(false);
    }

    public static void setEnabledWithFade(View v, boolean enable) {
        if (enable) {
            // Enabling clears any held fade, so the view goes back to full opacity.
            v.setEnabled(enable);
            v.clearAnimation();
        } else {
            Animation animation = new AlphaAnimation(1f, 0.5f);
            // Zero duration applies the half-opacity look at once, and fill-after holds it until
            // clearAnimation runs when the view is enabled again.
            animation.setDuration(0);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            v.startAnimation(animation);
            v.setEnabled(enable);
        }
    }

    public static boolean isValidName(String str) {
        // Character class of ASCII and full-width punctuation. find() succeeds on the first match
        // anywhere, so a name passes only when none of these characters appears; an empty string
        // passes.
        String all = "[`~!@#$%^&*+=|{}':;',\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Matcher match = Pattern.compile(all).matcher(str);
        return !match.find();
    }
}
