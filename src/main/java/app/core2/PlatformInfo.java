package app.core2;

/** PlatformInfo. */
public interface PlatformInfo {

}
