/*
 * Copies three values from a ComponentEntry at construction and renders them in toString through
 * the application instance's serializer.
 */
package app.core2;

import android.content.ComponentName;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.ComponentEntry;
import app.core.NativeBridge;

public final class OffendingIntentInfo {
    private final String offendingAppActivity;
    private final String intentData;
    private final String offendingTaskAffinity;

    public OffendingIntentInfo(ComponentEntry component) {
        super();

        // A null component fails this parameter check before any field is read.
        Checks.checkParameterNotNull(component, NativeBridge.___78(15744));

        ComponentName componentName = component.getComponent();
        // The component is flattened to its string form; when getComponent returns null, the field
        // is null.
        offendingAppActivity = (componentName != null ? componentName.flattenToString() : null);

        // Going by the code, intentData holds the class name and offendingTaskAffinity holds the
        // package name.
        intentData = component.getClassName();
        offendingTaskAffinity = component.getPackageName();
    }

    @Override
    public String toString() {
        FeidApplication app = FeidApplication.getInstance();

        Checks.checkValueNotNull(app, NativeBridge.___78(15745));
        // Both the application instance and the serialized result must be non-null, so toString
        // cannot return null.
        String errorString = app.getSerializer().serialize(this);
        Checks.checkValueNotNull(errorString, NativeBridge.___78(15746));
        return errorString;
    }


}
