package com.drasabex.app.news.spgtx.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide's annotation processor generates the app's Glide API from this class.
 */
@GlideModule
public class CustomGlideModule extends AppGlideModule {



  // Modules declared in the manifest are not loaded.
  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }
}
