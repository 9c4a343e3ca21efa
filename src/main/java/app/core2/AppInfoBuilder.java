/*
 * Builds an AppInfoBuilder through the static factory buildAppInfo, which is the only way to get
 * one because the constructor is private. The factory sets three fields on the builder: enabled,
 * debug and source. It then queries the locale, the package's version name and code, build and
 * screen details from DeviceInfo2, the presence of other packages, language settings and a
 * reflectively invoked method, before returning the builder. It needs ContextHolder to hold a
 * context and SdkConfig to have an instance.
 */
package app.core2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.core.NativeBridge;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

public final class AppInfoBuilder extends AppInfoBase {

    public static AppInfoBuilder buildAppInfo() {
        AppInfoBuilder appinfobuilder = new AppInfoBuilder();
        Context context = ContextHolder.getInstance().getContext();
        // Enabled true, debug false and a source string from NativeBridge are the only values set
        // on the returned builder.
        appinfobuilder.setEnabled(true);
        appinfobuilder.setDebug(false);
        appinfobuilder.setSource(NativeBridge.getString(20574));
        DeviceInfo2.load();
        Locale locale = Locale.getDefault();
        String suffix = NativeBridge.getString(20575);
        String script;
        // If there is no default locale, the suffix string from NativeBridge is used as the script
        // instead.
        if (locale != null) {
            locale.getLanguage();
            script = locale.getScript();
            locale.getCountry();
        } else {
            script = suffix;
        }
        TextUtils.isEmpty(script);
        String versionName = null;
        try {
            // A NameNotFoundException is swallowed and leaves versionName null, which skips the
            // dot scan below.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 16).versionName + suffix;
        } catch (PackageManager.NameNotFoundException _ex) {
        }
        if (versionName != null) {
            int i = 0;
            int dots = 0;
            for (; i < versionName.length() && dots < 3; i++) {
                if (versionName.charAt(i) == '.') {
                    dots++;
                }
            }
            if (3 == dots) {
                i--;
                versionName.substring(0, i);
            }
        }
        String display = Build.DISPLAY;
        String model = Build.MODEL;
        DeviceInfo2.getDensityDpi(context);
        DeviceInfo2.getScreenResolution(context);
        try {
            // versionCode plus the suffix is parsed as an int, and a failed parse is caught in the
            // same handler as a missing package.
            Integer.parseInt(context.getPackageManager().getPackageInfo(context.getPackageName(), 16).versionCode + suffix);
        } catch (PackageManager.NameNotFoundException | NumberFormatException _ex) {
        }
        PackageManager packageManager = context.getPackageManager();
        // If either of the first two package lookups fails, the break skips the third lookup
        // entirely.
        packages:
        {
            try {
                packageManager.getPackageInfo(NativeBridge.getString(20576), 16);
                packageManager.getPackageInfo(NativeBridge.getString(20577), 16);
            } catch (PackageManager.NameNotFoundException exception) {
                exception.getMessage();
                break packages;
            }
            try {
                // Masks the application flags down to bit 1, which is ApplicationInfo.FLAG_SYSTEM.
                int systemFlag = 1 & packageManager.getPackageInfo(NativeBridge.getString(20578), 16).applicationInfo.flags;
            } catch (Exception exception) {
                exception.getMessage();
            }
        }
        DeviceInfo2.getScreenResolution(context);
        ContextHolder.getInstance().getContext().getPackageName();
        LanguageSetting.getInstance().getName();
        LanguageSetting.getInstance().getCode();
        // A missing SdkConfig instance ends the method here with a NullPointerException, so the
        // reflective call below never runs.
        if (SdkConfig.getInstance() == null) {
            throw new NullPointerException();
        }
        try {
            Class clazz = Class.forName(NativeBridge.getString(20579));
            // Looks up a public no-argument method by name. Passing the class as the receiver has
            // no effect when that method is static. Every exception, including any Throwable, is
            // caught below, so a missing class or method never escapes.
            Object result = clazz.getMethod(NativeBridge.getString(20580)).invoke(clazz);
            if (result instanceof Integer) {
                ((Integer) result).intValue();
            }
        }
        catch (IllegalArgumentException illegalargumentexception)
        {
            illegalargumentexception.toString();
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
            classnotfoundexception.toString();
        }
        catch (NoSuchMethodException nosuchmethodexception)
        {
            nosuchmethodexception.toString();
        }
        catch (InvocationTargetException invocationtargetexception)
        {
            invocationtargetexception.toString();
        }
        catch (IllegalAccessException illegalaccessexception)
        {
            illegalaccessexception.toString();
        }
        catch (Exception exception1)
        {
            exception1.toString();
        }
        catch (Throwable throwable)
        {
            throwable.toString();
        }
        DeviceInfo2.getStringProperty(NativeBridge.getString(20581), suffix).contains(NativeBridge.getString(20582));
        DeviceInfo2.getInstance().getFlagA();
        DeviceInfo2.getInstance().getFlagB();
        return appinfobuilder;
    }

    private AppInfoBuilder() {
    }
}
