/*
 * Builds a new SettingsSyncer on each get() call, taking the context, executor and settings store
 * from the three providers and casting each provided object to the type the constructor expects.
 */
package ads.internal;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextExecutorFactory implements ComponentFactory {

    public final Provider contextProvider;

    public final Provider executorProvider;

    public final Provider settingsProvider;

    public ContextExecutorFactory(Provider contextProvider, Provider executorProvider, Provider settingsProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        return new SettingsSyncer((Context) contextProvider.get(), (Executor) executorProvider.get(), (SettingsStore) settingsProvider.get());
    }
}
