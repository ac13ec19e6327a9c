package com.bumptech.glide;

import android.content.Context;

import app.request.RequestManager;

import com.zalvenor.adplay.cache.GlideModuleCache;

import java.util.Collections;
import java.util.Set;

/**
 * The app's registration with Glide, which Glide 4.11 looks up under this name: it applies
 * GlideModuleCache and has every request manager made as the app's RequestManager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideModuleCache appGlideModule = new GlideModuleCache();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return RequestManager::new;
    }
}
