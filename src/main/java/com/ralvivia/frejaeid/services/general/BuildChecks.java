package com.ralvivia.frejaeid.services.general;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ralvivia.frejaeid.general.FeidApplication;

/** Questions about the kind of build, used to switch test-only behaviour on or off. */
public class BuildChecks {

    /**
     * MOCK never matches, because BuildType.current only returns PRODUCTION or TEST.
     */
    public boolean isBuildType(BuildType type) {
        return BuildType.current() == type;
    }

    /** True for any build that is not the production build. */
    public boolean isTestBuild() {
        // A debuggable build counts as a test build; see BuildType.current.
        return BuildType.current() != BuildType.PRODUCTION;
    }

    /** True for the production build, the only one where AppsFlyerTracker.start() starts attribution. */
    public boolean isDisabled() {
        return !isTestBuild();
    }

    /** Whether test behaviour is on; decorative animations are skipped then. */
    public boolean isActive() {
        return isTestBuild();
    }

    /** The app's version name from its package, as the about screen shows it. */
    public String getVersion() {
        Context context = FeidApplication.getInstance().getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty version when the package lookup fails.
            return "";
        }
    }
}
