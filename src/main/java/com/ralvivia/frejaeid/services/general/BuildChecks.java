package com.ralvivia.frejaeid.services.general;

/** Questions about the kind of build, used to switch test-only behaviour on or off. */
public class BuildChecks {

    public boolean isBuildType(BuildType type) {
        return BuildType.current() == type;
    }

    /** True for any build that is not the production build. */
    public boolean isTestBuild() {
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
}
