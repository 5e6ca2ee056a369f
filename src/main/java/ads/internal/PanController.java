/*
 * Passes all collaborators to BaseController, and on dispatchResults calls notifyListeners on the
 * ResultStore with a callback that casts each given object to ResultItem and calls its process
 * method.
 */
package ads.internal;

public final class PanController extends BaseController {

    public final ResultStore resultStore;

    @Override
    public final void dispatchResults() {
        resultStore.notifyListeners(result -> ((ResultItem) result).process());
    }

    public PanController(ClientContext clientContext, Clock clock, Logger logger, Scheduler scheduler, Metrics metrics, Storage storage, Network2 network, Analytics analytics, ResultStore resultStore, AppConfig appConfig) {
        super(clientContext, clock, logger, scheduler, metrics, storage, network, analytics, resultStore, appConfig);
        this.resultStore = resultStore;
    }
}
