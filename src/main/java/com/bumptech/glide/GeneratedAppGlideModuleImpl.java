package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import app.factory.ProviderFactory;
import app.glide.ProgressGlideModule;

/**
 * What Glide's annotation processor would generate for the app (the build runs no processor):
 * Glide finds this class by name, applies the app's module and makes its request managers through
 * ProviderFactory.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final ProgressGlideModule appGlideModule = new ProgressGlideModule();

    public GeneratedAppGlideModuleImpl(Context context) {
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
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    ProviderFactory getRequestManagerFactory() {
        return new ProviderFactory();
    }
}
