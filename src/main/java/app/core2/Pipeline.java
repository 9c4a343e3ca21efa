package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An ordered list of processing stages with a mode number. */
public class Pipeline {
    /** One step of a {@link Pipeline}. */
    public interface Stage {
    }

    private final List<Stage> stages = new ArrayList<>();
    /**
     * The mode is 0 until setMode is called.
     */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void addStage(Stage stage) {
        stages.add(stage);
    }

    public List<Stage> getStages() {
        // The returned view is read-only but reflects stages added later. Stages change only
        // through addStage.
        return Collections.unmodifiableList(stages);
    }
}
