package com.ralvivia.frejaeid.services.general;

import android.content.Context;

import app.core2.py;
import app.core2.qr;
import app.core2.ru;

import static app.core.NativeBridge.___78;

public class CustomCachingGlideModule extends py {
    @Override
    public void b(Context context, qr builder) {
        // The disk cache is capped at 10 MiB (1024*1024*10 = 10485760 bytes).
        int diskCacheSizeBytes = 1024 * 1024 * 10;
        builder.b(new ru(context, ___78(19105), diskCacheSizeBytes));
    }
}
