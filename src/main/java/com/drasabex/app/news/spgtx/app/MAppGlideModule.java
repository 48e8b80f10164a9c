/*
 * Registers the app's Glide module through @GlideModule and keeps every AppGlideModule default
 * unchanged.
 */
package com.drasabex.app.news.spgtx.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MAppGlideModule extends AppGlideModule {
}
