/*
 * Lazily creates one process-wide configuration object that holds a scale, a session handler and a
 * frame tracker. The first call to getInstance builds it with fresh factories, and later calls
 * return that same object.
 */
package ads.internal;

public final class ConfigSingleton {
    public static ConfigSingleton INSTANCE = null;
    public float scale = 0.0f;
    public SessionHandler sessionHandler;
    public FrameTracker frameTracker;

    // The factories are accepted but not stored.
    public ConfigSingleton(SessionFactory sessionFactory, TrackerFactory trackerFactory) {
    }

    public static ConfigSingleton getInstance() {
        TrackerFactory trackerFactory;
        if (INSTANCE == null) {
            trackerFactory = new TrackerFactory();
            SessionFactory sessionFactory = new SessionFactory();
            INSTANCE = new ConfigSingleton(sessionFactory, trackerFactory);
        }
        return INSTANCE;
    }
}
