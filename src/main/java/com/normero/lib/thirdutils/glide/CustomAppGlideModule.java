/*
 * Empty application Glide module whose presence lets Glide's annotation processing run for the
 * app.
 */
package com.normero.lib.thirdutils.glide;

import com.bumptech.glide.module.AppGlideModule;

public final class CustomAppGlideModule extends AppGlideModule {

}
