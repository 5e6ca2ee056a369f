/*
 * Builds the loader for SDK constants. It obtains script engine sessions for the context and
 * signal source, then wraps a remote call to getSdkConstants that uses the default JSON mapping.
 */
package ads.internal;

import android.content.Context;

import ads.service.ServiceRegistry;

import com.google.android.gms.internal.ads.zzcgv;

public final class SdkConstantsProvider
implements InstanceFactory {
    public final InstanceProvider contextProvider;
    public final InstanceProvider signalsProvider;

    public SdkConstantsProvider(InstanceProvider contextProvider, InstanceProvider signalsProvider) {
        this.contextProvider = contextProvider;
        this.signalsProvider = signalsProvider;
    }

    @Override
    public final ConstantsSource get() {
        Context context = ((ContextModule)this.contextProvider).getContext();
        SignalSource signalSource = (SignalSource)this.signalsProvider.get();
        ServiceRegistry registry = ServiceRegistry.INSTANCE;
        EngineSession engineSession = registry.engineFactory.obtain(context, zzcgv.T(), signalSource);
        JsonMapper jsonMapper = JsonMappers.DEFAULT;
        ScriptEngine scriptEngine = engineSession.engine;
        EngineSession engineSession2 = registry.engineFactory.obtain(context, zzcgv.T(), signalSource);
        // The remote function runs on the engine of the session obtained just above, with the same
        // JSON mapper for both arguments and results.
        RemoteFunction remoteFunction = new RemoteFunction(engineSession2.engine, "google.afma.sdkConstants.getSdkConstants", jsonMapper, jsonMapper);
        return new SdkConstantsLoader(context, remoteFunction);
    }
}
