/*
 * Turns font data into Typeface objects and picks among font variants. Font data from a resource
 * or a stream is first copied into a temporary file from TypefaceCompatUtil, loaded with
 * Typeface.createFromFile and then deleted. findBestFont scores each FontInfo against the bold and
 * italic bits of a style value and keeps the closest. Subclasses supply loading from family
 * entries and from font info arrays.
 */
package app.core2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.core.graphics.TypefaceCompatUtil;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public abstract class FontFamilyLoader {
    private ConcurrentHashMap<Long, FontFamilyEntry> fontCache = new ConcurrentHashMap<>();

    public Typeface createFromResources(Context context, Resources resources, int id, String path, int style) {
        File file = TypefaceCompatUtil.getTempFile(context);
        if (file == null) {
            return null;
        }
        // Once the temporary file exists, the finally block deletes it on every path, including a
        // failed copy and an exception.
        try {
            boolean copied = TypefaceCompatUtil.copyToFile(file, resources, id);
            if (!copied) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException unused) {
            return null;
        } finally {
            file.delete();
        }
    }

    public Typeface createFromStream(Context context, InputStream inputStream) {
        File file = TypefaceCompatUtil.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            boolean copied = TypefaceCompatUtil.copyToFile(file, inputStream);
            if (!copied) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException unused) {
            return null;
        } finally {
            file.delete();
        }
    }

    public abstract Typeface createFromFontFamilyEntry(Context context, FontFamilyEntry entry, Resources resources, int style);

    public abstract Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontProviderHelper.FontInfo[] fonts, int paintFlags);

    // Picks the option whose weight and italic flag are closest to the requested style.
    private static <T> T selectBestFont(T[] options, int paintFlags, FontScorer<T> scorer) {
        // Bit 1 picks the bold weight 700 over 400, and bit 2 asks for italic.
        int weight = (paintFlags & 1) == 0 ? 400 : 700;
        boolean italic = (paintFlags & 2) != 0;
        T best = null;
        int bestScore = Integer.MAX_VALUE;
        for (T option : options) {
            // Weight distance counts double and an italic mismatch adds 1: for a bold upright
            // request, weight 600 italic scores 201 and weight 700 italic scores 1.
            int score = (Math.abs(scorer.getWeight(option) - weight) * 2) + (scorer.isItalic(option) == italic ? 0 : 1);
            // The strict comparison keeps the earlier option on a tie, and an empty array returns
            // null.
            if (best == null || bestScore > score) {
                best = option;
                bestScore = score;
            }
        }
        return best;
    }

    public FontProviderHelper.FontInfo findBestFont(FontProviderHelper.FontInfo[] options, int paintFlags) {
        return selectBestFont(options, paintFlags, new FontScorer<FontProviderHelper.FontInfo>() {
            @Override
            public int getWeight(FontProviderHelper.FontInfo value) {
                return value.getWeight();
            }

            @Override
            public boolean isItalic(FontProviderHelper.FontInfo value) {
                return value.isItalic();
            }
        });
    }

    /**
     * Lets selectBestFont read the weight and italic flag from any font record type.
     */
    private interface FontScorer<T> {
        int getWeight(T value);

        boolean isItalic(T value);
    }
}
