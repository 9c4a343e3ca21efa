package app.core2;

public class CameraFacing {
    /**
     * Private constructor and no members, so no instance can be created.
     */
    private CameraFacing() {}
}
