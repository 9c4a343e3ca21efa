/*
 * Specializes the asset fetcher to stream data: openResource opens the named asset as an
 * InputStream through AssetManager, getDataClass reports InputStream, and close2 closes that
 * stream.
 */
package app.core2;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamFetcher extends AssetFetcher {
    @Override
    public void close2(Object params) throws IOException {
        ((InputStream) params).close();
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public Object openResource(AssetManager assetManager, String str) throws IOException {
        // Returned as Object, so close2 must cast it back to InputStream; the two methods have to
        // agree on the type.
        return assetManager.open(str);
    }

    public AssetStreamFetcher(AssetManager assetManager, String str) {
        super(assetManager, str);
    }
}
