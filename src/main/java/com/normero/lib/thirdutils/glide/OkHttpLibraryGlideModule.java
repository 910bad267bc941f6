package com.normero.lib.thirdutils.glide;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.c.d;
import com.bumptech.glide.c_2;
import com.bumptech.glide.integration.okhttp3.b;
import com.bumptech.glide.load.b.g;

import java.io.InputStream;

/**
 * Library module that registers the OkHttp3 loader factory for the g model class to InputStream,
 * so those requests go through OkHttp.
 */
public final class OkHttpLibraryGlideModule extends d {

    @Override
    public void registerComponents(Context context, c_2 glide, Registry registry) {
        super.registerComponents(context, glide, registry);
        // The superclass registration runs first; this registration is added after it.
        registry.b(g.class, InputStream.class, new b.a());
    }
}
