/*
 * Builds a label string from a set of title/subtitle pairs and registers it as a Firebase
 * component that depends on every BaseLabel in the container. The pairs given at construction are
 * joined once, and on each getLabel call the registry's current listeners are joined and appended
 * after a space.
 */
package app.core2;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionComponent implements Labeled {
    private final ListenerRegistry heartBeatInfo;
    private final String versionString;

    public LibraryVersionComponent(Set<BaseLabel> set, ListenerRegistry heartBeatInfo) {
        this.versionString = combineVersions(set);
        this.heartBeatInfo = heartBeatInfo;
    }

    public static Component<Labeled> component() {
        Component.Builder<Labeled> builder = Component.builder(Labeled.class);
        builder.add(Dependency.setOf(BaseLabel.class));
        builder.factory(ComponentFactory3.getInstance());
        return builder.build();
    }

    private static String combineVersions(Set<BaseLabel> set) {
        StringBuilder sb = new StringBuilder();
        // Each entry becomes title/subtitle, separated by single spaces, so entries A,1 and B,2
        // give "A/1 B/2" and an empty set gives an empty string; the order follows the set's
        // iterator.
        Iterator<BaseLabel> it = set.iterator();
        while (it.hasNext()) {
            BaseLabel label = it.next();
            sb.append(label.getTitle());
            sb.append('/');
            sb.append(label.getSubtitle());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override // app.core2.Labeled
    public String getLabel() {
        if (this.heartBeatInfo.getListeners().isEmpty()) {
            return this.versionString;
        }
        String str = this.versionString;
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(" ");
        sb.append(combineVersions(this.heartBeatInfo.getListeners()));
        return sb.toString();
    }
}
