package com.microblink.hardware;

import app.core.NativeBridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device identity (manufacturer and model) with optional version ranges and a scale factor that
 * defaults to 1.0.
 */
public final class c
{
    private double c;
    private final String a;
    private final String b;
    private b e;
    private b d;

    public c(String manufacturer, String model)
    {
        this.c = 1.0D;
        if(manufacturer != null && model != null)
        {
            this.a = manufacturer;
            this.b = model;
        }
        else
        {
            throw new IllegalArgumentException(NativeBridge.___78(28252));
        }
    }

    /**
     * The device name must contain the separator; otherwise indexing [1] throws
     * ArrayIndexOutOfBoundsException.
     */
    public c(JSONObject jobject, String deviceName) throws JSONException
    {
        this.c = 1.0D;
        String[] manufacturerAndModel = deviceName.split(NativeBridge.___78(28253));
        this.b = manufacturerAndModel[1];
        this.a = manufacturerAndModel[0];
        if(jobject.has(NativeBridge.___78(28254)))
        {
            String sdkRangeStr = jobject.getString(NativeBridge.___78(28254));
            this.d = new b(sdkRangeStr);
        }

        if(jobject.has(NativeBridge.___78(28255)))
        {
            String releaseRangeStr = jobject.getString(NativeBridge.___78(28255));
            this.e = new b(releaseRangeStr);
        }

        if(jobject.has(NativeBridge.___78(28256)))
        {
            this.c = jobject.getDouble(NativeBridge.___78(28256));
        }

    }

    public final b a()
    {
        return this.d;
    }

    public final String b()
    {
        return this.a + NativeBridge.___78(28257) + this.b;
    }

    public final double c()
    {
        return this.c;
    }

    public final b d()
    {
        return this.e;
    }
}
