package app.core2;

/** A font family declared in resources: its font files with weight and style. */
public class FontFamilyEntry {
    private final FontProviderHelper.FontInfo[] entries;

    public FontFamilyEntry(FontProviderHelper.FontInfo[] entries) {
        this.entries = entries;
    }

    public FontProviderHelper.FontInfo[] getEntries() {
        // Returns the stored array itself; changes made by the caller show here.
        return entries;
    }
}
