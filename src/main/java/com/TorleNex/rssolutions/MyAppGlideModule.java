/*
 * Declares an application-level Glide module with no custom configuration.
 */
package com.TorleNex.rssolutions;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {}
