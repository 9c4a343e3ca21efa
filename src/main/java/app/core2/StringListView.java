package app.core2;

/** StringListView. */
public class StringListView {
    public StringListView() {
    }
}
