package app.talrezo.preview.listeners;

/** Empty callback used after adapter submissions. */
public final class EmptyRunnable implements Runnable {
    /**
     * Shared instance. Because run does nothing, one object serves every caller.
     */
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {}
}
