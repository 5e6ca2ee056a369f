/*
 * Injection entry point; InjectableService reaches it by casting its generated service component
 * to this type.
 */
package app.download.service;

import com.app.instastorytale.framework.presentation.ui.main.LargeMediaFilesDownloadService.LargeMediaDownloadService;

public interface ServiceInjector {
    void injectService(LargeMediaDownloadService largeMediaDownloadService);
}
