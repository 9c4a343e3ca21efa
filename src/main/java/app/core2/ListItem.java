package app.core2;

/** An entry that a list provider supplies, such as an output that receives frames. */
public interface ListItem {
    /** The id that the capture's images are tagged with. */
    int getCaptureId();
}
