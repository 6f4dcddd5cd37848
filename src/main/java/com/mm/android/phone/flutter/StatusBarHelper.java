/*
 * Makes the status bar transparent and switches its icons between dark and light, first through
 * window flags chosen by API level and then through one of two vendor-specific reflection hooks.
 * setStatusBarDarkMode is the entry point: it sets the standard flags, then picks a hook either by
 * checking the build manufacturer string or by probing Build for a hasSmartBar method. Both hooks
 * reach hidden fields or methods by reflection and only print the stack trace when these cannot be
 * found.
 */
package com.mm.android.phone.flutter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarHelper {

    public static boolean isXiaomiDevice() {
        return "Xiaomi".equals(android.os.Build.MANUFACTURER);
    }

    /**
     * 判断 Build 是否存在 hasSmartBar 方法（魅族设备）
     */
    public static boolean isSmartBarDevice() {
        // The result depends only on whether getMethod finds hasSmartBar; a missing method throws
        // and gives false.
        boolean result = true;
        try {
            final Method method = Build.class.getMethod("hasSmartBar");
            result = method != null;
        } catch (final NoSuchMethodException e) {
            result = false;
        }
        return result;
    }


    /**
     * 设置状态栏透明及字体图标颜色，
     * 并适配MIUI、Flyme
     *
     * @param currActivity 需要设置的界面
     * @param isDarkModel  是否使用深色状态栏图标
     */
    public static void setStatusBarDarkMode(Activity currActivity, boolean isDarkModel) {
        Window window = currActivity.getWindow();
        // API 19 and 20 get only the translucent flag, so the icon color there is left to the
        // vendor hooks below.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }else if(Build.VERSION.SDK_INT >= 21){

            // From API 21 the translucent flag is cleared so that the transparent color set below
            // can draw, together with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (isDarkModel) {
                View decorView = window.getDecorView();
                // LIGHT_STATUS_BAR asks for dark icons and LAYOUT_FULLSCREEN lets content draw
                // under the bar; setSystemUiVisibility replaces all earlier visibility flags.
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The vendor hook runs after the standard flags on every API level, and the manufacturer
        // check takes priority over the method probe.
        if(isXiaomiDevice()){
            setMiuiStatusBarDarkMode(window, isDarkModel);
        } else if (isSmartBarDevice()){
            setMeizuStatusBarDarkIcon(window ,isDarkModel);
        }
    }

    /**
     * 设置魅族状态栏图标为深色
     *
     * @param window       需要设置的窗口
     * @param dark         是否把状态栏文字及图标颜色设置为深色
     */
    public static void setMeizuStatusBarDarkIcon(Window window, boolean dark) {
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag bit is a static field, so it is read with a null instance; the flag word
            // belongs to this LayoutParams object.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Sets or clears only that bit and keeps the others; for example value 0b100 with bit
            // 0b10 gives 0b110 when dark and stays 0b100 when not.
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The changed params take effect only once they are written back through
            // setAttributes.
            window.setAttributes(lp);
            darkFlag.setAccessible(false);
            meizuFlags.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置MIUI状态栏图标为深色
     *
     * @param window       需要设置的窗口
     * @param darkIconFlag 是否把状态栏图标设置为深色
     */
    public static void setMiuiStatusBarDarkMode(Window window, boolean darkIconFlag) {
        Class cls = window.getClass();
        try {
            int tranceFlag = 0;
            Class localClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field darkModeFlag = localClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            tranceFlag = darkModeFlag.getInt(localClass);
            String darkmodeMethodName = "setExtraFlags";
            Method darkmodeMeth = cls.getMethod(darkmodeMethodName, new Class[] { int.class, int.class });
            // setExtraFlags takes a value and a mask; passing the flag as the mask, with either
            // the flag or 0 as the value, sets or clears only that bit.
            darkmodeMeth.invoke(window, new Object[] { Integer.valueOf(darkIconFlag ? tranceFlag : 0), Integer.valueOf(tranceFlag) });
        } catch (Exception e){
            e.printStackTrace();
        }
    }


}
