package app.core;

import android.content.ComponentName;

/** Stands in for the protection library's task hijacking message: the offending component, intent data and task affinity. */
public class ComponentEntry extends ParamMessage {
    private final ComponentName component;
    private final String className;
    private final String packageName;

    public ComponentEntry(ComponentName component, String className, String packageName) {
        super(MessageType.TASK_HIJACKING);
        this.component = component;
        this.className = className;
        this.packageName = packageName;
    }

    public ComponentName getComponent() {
        return component;
    }

    public String getClassName() {
        return className;
    }

    public String getPackageName() {
        return packageName;
    }
}
