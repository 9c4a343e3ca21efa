/*
 * Supplies the explore screen's content: a built-in HomeContent assembled from resource and
 * NativeBridge strings, plus two documents fetched over HTTP. Each load method builds a URL from
 * the AddressRepository base URL, two NativeBridge segments and the default language, then asks
 * the TlsRequestFactory for it. It decodes the response bytes as UTF-8, parses them with the
 * JsonCodec and stores the result before notifying the Callback. Callers read results through the
 * getters after onSuccess. newsResponse and popularServices stay null until their first successful
 * load, while exploreData is filled by the constructor and rebuilt at each loadPopularServices
 * call.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import com.ralvivia.frejaeid.services.general.CountryProvider;
import com.ralvivia.frejaeid.services.general.JsonCodec;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class ExploreLoader {
    /**
     * Simple class name, set once in the static block and returned by getTag.
     */
    private static final String TAG;
    /**
     * Built-in home content, replaced with a fresh copy by the constructor and by each
     * loadPopularServices call, never by a fetch result.
     */
    private HomeContent exploreData;
    /**
     * Last parsed news document, null until loadNewsResponse succeeds and overwritten by each
     * later success.
     */
    private AppVersion newsResponse;
    private final TlsRequestFactory httpClient;
    private final AddressRepository appInfo;
    private final JsonCodec jsonParser;
    private final CountryProvider configStore;
    /**
     * Last parsed popular-services document, null until loadPopularServices succeeds.
     */
    private ServicesResponse popularServices;

    /**
     * The success callback carries a NativeBridge string rather than the parsed data, so read
     * getNewsResponse once it fires.
     */
    public final void loadNewsResponse(final Callback listener) {
        // Fails fast on a null listener before any URL is built.
        Intrinsics.checkNotNullParameter(listener, NativeBridge.getString(2093));
        // No separators are added here, so for base B, segments S1 and S2 and language L the URL
        // is exactly B+S1+S2+L, and any slashes or query characters must come from those strings.
        final StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(this.appInfo.getBaseUrl());
        urlBuilder.append(NativeBridge.getString(2094));
        urlBuilder.append(NativeBridge.getString(2095));
        urlBuilder.append(this.configStore.getDefaultLanguage().toString());
        final String url = urlBuilder.toString();

        // The two trailing numbers go to fetchRequest unchanged, and loadPopularServices passes
        // the same pair.
        this.httpClient.fetchRequest(new RequestCallback() {
            @Override
            public void onSuccess(final Object data) {
                // The cast assumes the factory delivers raw bytes; any other payload type ends in
                // a ClassCastException inside this callback.
                final byte[] responseBytes = (byte[]) data;
                Intrinsics.checkNotNullParameter(responseBytes, NativeBridge.getString(13357));

                // Bytes are decoded as UTF-8 before JSON parsing.
                final String jsonString = new String(responseBytes, Charsets.UTF_8);
                // The document is stored before the listener runs, so getNewsResponse already
                // returns it inside listener.onSuccess.
                ExploreLoader.this.setNewsResponse(ExploreLoader.this.jsonParser.fromJson(jsonString, AppVersion.class));
                listener.onSuccess(NativeBridge.getString(13358));
            }

            @Override
            public void onError(final MobileErrorCode errorCode) {
                ExploreLoader.getTag();
                final StringBuilder sb = new StringBuilder();
                sb.append(NativeBridge.getString(13356));
                sb.append(errorCode);
                // The error code reaches the listener unchanged.
                listener.onError(errorCode);
            }

            @Override
            public void onNetworkError() {
                // A network failure is reported as INTERNAL_ERROR, so listeners cannot tell it
                // apart from that code arriving through onError.
                listener.onError(MobileErrorCode.INTERNAL_ERROR);
            }
        }, url, 1500, 1);
    }

    public final void loadPopularServices(final Callback listener) {
        // The try block lets the MalformedURLException from the builders escape through
        // sneakyThrow without a throws clause.
        try {
            Intrinsics.checkNotNullParameter(listener, NativeBridge.getString(2096));
            // The built-in content is rebuilt before the request, so exploreData reflects the
            // current resource strings even if the fetch later fails.
            this.exploreData = new HomeContent(this.buildNewsItems(), this.buildPopularServices(), this.buildNewServices());
            final StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(this.appInfo.getBaseUrl());
            urlBuilder.append(NativeBridge.getString(2097));
            urlBuilder.append(NativeBridge.getString(2098));
            urlBuilder.append(this.configStore.getDefaultLanguage().toString());
            final String url = urlBuilder.toString();

            this.httpClient.fetchRequest(new RequestCallback() {
                @Override
                public void onSuccess(final Object data) {
                    final byte[] responseBytes = (byte[]) data;
                    Intrinsics.checkNotNullParameter(responseBytes, NativeBridge.getString(13377));

                    final String jsonString = new String(responseBytes, Charsets.UTF_8);
                    // Same as for news: stored first, then the listener gets a NativeBridge
                    // string, so read getPopularServices inside onSuccess.
                    ExploreLoader.this.setPopularServices(ExploreLoader.this.jsonParser.fromJson(jsonString, ServicesResponse.class));
                    listener.onSuccess(NativeBridge.getString(13378));
                }

                @Override
                public void onError(final MobileErrorCode errorCode) {
                    ExploreLoader.getTag();
                    final StringBuilder sb = new StringBuilder();
                    sb.append(NativeBridge.getString(13376));
                    sb.append(errorCode);
                    listener.onError(errorCode);
                }

                @Override
                public void onNetworkError() {
                    ExploreLoader.getTag();
                    // Network failures map to INTERNAL_ERROR here too.
                    listener.onError(MobileErrorCode.INTERNAL_ERROR);
                }
            }, url, 1500, 1);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never completes; it only gives the catch
            // block an ending the language accepts without a return.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Null collaborators are rejected first, then the collaborators are stored and the initial
     * exploreData is built, so getExploreData is non-null from construction on. A malformed
     * built-in URL aborts construction with the checked MalformedURLException rethrown unchecked.
     */
    public ExploreLoader(final TlsRequestFactory httpClient, final AddressRepository appInfo, final JsonCodec jsonParser, final CountryProvider configStore) {
        super();
        try {
            Intrinsics.checkNotNullParameter(httpClient, NativeBridge.getString(2063));
            Intrinsics.checkNotNullParameter(appInfo, NativeBridge.getString(2064));
            Intrinsics.checkNotNullParameter(jsonParser, NativeBridge.getString(2065));
            Intrinsics.checkNotNullParameter(configStore, NativeBridge.getString(2066));
            this.httpClient = httpClient;
            this.appInfo = appInfo;
            this.jsonParser = jsonParser;
            this.configStore = configStore;
            this.exploreData = new HomeContent(this.buildNewsItems(), this.buildPopularServices(), this.buildNewServices());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final JsonCodec getJsonParser(final ExploreLoader loader) {
        return loader.jsonParser;
    }

    public static final String getTag() {
        return TAG;
    }

    /**
     * Builds four NewsItem entries, each from a NativeBridge URL, a title resource, a link
     * resource and a NativeBridge string, in that argument order; new URL throws
     * MalformedURLException if any of these strings is not a valid URL.
     */
    private final List<NewsItem> buildNewsItems() throws MalformedURLException {
        final URL url1 = new URL(NativeBridge.getString(2067));
        final URL url2 = new URL(MediaSessionCompat.getString(R.string.explore_news_1_url));
        final String string1 = MediaSessionCompat.getString(R.string.explore_news_1_title);
        final String string2 = NativeBridge.getString(2068);
        final NewsItem item1 = new NewsItem(url1, string1, url2, string2);
        final URL url3 = new URL(NativeBridge.getString(2069));
        final URL url4 = new URL(MediaSessionCompat.getString(R.string.explore_news_2_url));
        final String string3 = MediaSessionCompat.getString(R.string.explore_news_2_title);
        final String string4 = NativeBridge.getString(2070);
        final NewsItem item2 = new NewsItem(url3, string3, url4, string4);
        final URL url5 = new URL(NativeBridge.getString(2071));
        final URL url6 = new URL(MediaSessionCompat.getString(R.string.explore_news_3_url));
        final String string5 = MediaSessionCompat.getString(R.string.explore_news_3_title);
        final String string6 = NativeBridge.getString(2072);
        final NewsItem item3 = new NewsItem(url5, string5, url6, string6);
        final URL url7 = new URL(NativeBridge.getString(2073));
        final URL url8 = new URL(MediaSessionCompat.getString(R.string.explore_news_4_url));
        final String string7 = MediaSessionCompat.getString(R.string.explore_news_4_title);
        final String string8 = NativeBridge.getString(2074);
        final NewsItem item4 = new NewsItem(url7, string7, url8, string8);
        final NewsItem[] elements = {item1, item2, item3, item4};
        // listOf keeps the array order, so the list runs from item 1 to item 4.
        return CollectionsKt.listOf(elements);
    }

    /**
     * Builds seven RelyingPartyInfo entries with the same four-argument pattern as buildNewsItems,
     * numbered 1 to 7 in both resource names and list order.
     */
    private final List<RelyingPartyInfo> buildPopularServices() throws MalformedURLException {
        final URL url1 = new URL(NativeBridge.getString(2075));
        final URL url2 = new URL(MediaSessionCompat.getString(R.string.explore_popularService_1_url));
        final String string1 = MediaSessionCompat.getString(R.string.explore_popularService_1);
        final String string2 = NativeBridge.getString(2076);
        final RelyingPartyInfo party1 = new RelyingPartyInfo(url1, string1, url2, string2);
        final URL url3 = new URL(NativeBridge.getString(2077));
        final URL url4 = new URL(MediaSessionCompat.getString(R.string.explore_popularService_2_url));
        final String string3 = MediaSessionCompat.getString(R.string.explore_popularService_2);
        final String string4 = NativeBridge.getString(2078);
        final RelyingPartyInfo party2 = new RelyingPartyInfo(url3, string3, url4, string4);
        final URL url5 = new URL(NativeBridge.getString(2079));
        final URL url6 = new URL(MediaSessionCompat.getString(R.string.explore_popularService_3_url));
        final String string5 = MediaSessionCompat.getString(R.string.explore_popularService_3);
        final String string6 = NativeBridge.getString(2080);
        final RelyingPartyInfo party3 = new RelyingPartyInfo(url5, string5, url6, string6);
        final URL url7 = new URL(NativeBridge.getString(2081));
        final URL url8 = new URL(MediaSessionCompat.getString(R.string.explore_popularService_4_url));
        final String string7 = MediaSessionCompat.getString(R.string.explore_popularService_4);
        final String string8 = NativeBridge.getString(2082);
        final RelyingPartyInfo party4 = new RelyingPartyInfo(url7, string7, url8, string8);
        final URL url9 = new URL(NativeBridge.getString(2083));
        final URL url10 = new URL(MediaSessionCompat.getString(R.string.explore_popularService_5_url));
        final String string9 = MediaSessionCompat.getString(R.string.explore_popularService_5);
        final String string10 = NativeBridge.getString(2084);
        final RelyingPartyInfo party5 = new RelyingPartyInfo(url9, string9, url10, string10);
        final URL url11 = new URL(NativeBridge.getString(2085));
        final URL url12 = new URL(MediaSessionCompat.getString(R.string.explore_popularService_6_url));
        final String string11 = MediaSessionCompat.getString(R.string.explore_popularService_6);
        final String string12 = NativeBridge.getString(2086);
        final RelyingPartyInfo party6 = new RelyingPartyInfo(url11, string11, url12, string12);
        final URL url13 = new URL(NativeBridge.getString(2087));
        final URL url14 = new URL(MediaSessionCompat.getString(R.string.explore_popularService_7_url));
        final String string13 = MediaSessionCompat.getString(R.string.explore_popularService_7);
        final String string14 = NativeBridge.getString(2088);
        final RelyingPartyInfo party7 = new RelyingPartyInfo(url13, string13, url14, string14);
        final RelyingPartyInfo[] elements = {party1, party2, party3, party4, party5, party6, party7};
        return CollectionsKt.listOf(elements);
    }

    /**
     * Builds two NewService entries. The description resource is read first but passed third,
     * after the title, with the NativeBridge URL first and the resource link fourth.
     */
    private final List<NewService> buildNewServices() throws MalformedURLException {
        final String string1 = MediaSessionCompat.getString(R.string.explore_newService_1_description);
        final String string2 = MediaSessionCompat.getString(R.string.explore_newService_1);
        final URL url1 = new URL(NativeBridge.getString(2089));
        final URL url2 = new URL(MediaSessionCompat.getString(R.string.explore_newService_1_url));
        final String string3 = NativeBridge.getString(2090);
        final NewService service1 = new NewService(url1, string2, string1, url2, string3);
        final String string4 = MediaSessionCompat.getString(R.string.explore_newService_2_description);
        final String string5 = MediaSessionCompat.getString(R.string.explore_newService_2);
        final URL url3 = new URL(NativeBridge.getString(2091));
        final URL url4 = new URL(MediaSessionCompat.getString(R.string.explore_newService_2_url));
        final String string6 = NativeBridge.getString(2092);
        final NewService service2 = new NewService(url3, string5, string4, url4, string6);
        final NewService[] elements = {service1, service2};
        return CollectionsKt.listOf(elements);
    }

    /**
     * Never null once the constructor has returned.
     */
    public final HomeContent getExploreData() {
        return this.exploreData;
    }

    /**
     * Null until the first successful loadPopularServices.
     */
    public final ServicesResponse getPopularServices() {
        return this.popularServices;
    }

    /**
     * Null until the first successful loadNewsResponse.
     */
    public final AppVersion getNewsResponse() {
        return this.newsResponse;
    }

    public final void setPopularServices(final ServicesResponse popularServices) {
        this.popularServices = popularServices;
    }

    public final void setNewsResponse(final AppVersion newsResponse) {
        this.newsResponse = newsResponse;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Generics are erased at run time, so the cast to T checks nothing and the original
        // Throwable is thrown as is, whatever its type.
        throw (T) thrown;
    }

    static {
        // For this named top-level class getSimpleName yields "ExploreLoader", so the following
        // non-null check always passes.
        final String simpleName = ExploreLoader.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, NativeBridge.getString(2062));
        TAG = simpleName;
    }
}
