/*
 * Configures the pipeline in its constructor with mode 1 and three stages in a fixed order, a
 * simple stage between two queue stages.
 */
package app.core2;

public class DefaultPipeline extends Pipeline {
    public DefaultPipeline() {
        setMode(1);
        addStage(new QueueStage(2));
        addStage(new SimpleStage());
        addStage(new QueueStage(1));
    }
}
