/*
 * Sets the logger and repository fields of a SyncSettingsWorker from two Dagger providers.
 * injectMembers calls get() on each provider once per call and assigns the results in order. There
 * is no dispatching injector step here, so the worker needs only these two fields.
 */
package com.lanvora.toolbar.sdk.features.settings.workers;

import com.lanvora.toolbar.sdk.core.ToolbarLogger;
import com.lanvora.toolbar.sdk.features.settings.model.repository.SyncSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncSettingsWorker_MembersInjector implements MembersInjector<SyncSettingsWorker> {
  public final Provider<ToolbarLogger> loggerProvider;

  public final Provider<SyncSettingsRepository> repositoryProvider;

  public SyncSettingsWorker_MembersInjector(Provider<ToolbarLogger> loggerProvider,
      Provider<SyncSettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SyncSettingsWorker> create(Provider<ToolbarLogger> loggerProvider,
      Provider<SyncSettingsRepository> repositoryProvider) {
    return new SyncSettingsWorker_MembersInjector(loggerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SyncSettingsWorker instance) {
    // The logger is assigned before the repository, so if the repository provider throws, the
    // logger field is already set.
    injectLogger(instance, loggerProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectLogger(SyncSettingsWorker instance, ToolbarLogger logger) {
    instance.logger = logger;
  }

  /**
   * Direct assignment with no check; a second call replaces the repository the worker had.
   */
  public static void injectRepository(SyncSettingsWorker instance,
      SyncSettingsRepository repository) {
    instance.repository = repository;
  }
}
