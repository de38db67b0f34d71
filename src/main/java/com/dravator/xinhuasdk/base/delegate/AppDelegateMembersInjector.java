/*
 * Fills AppDelegate's injected activityLifecycle field from a Provider. injectMembers asks the
 * provider for an instance on each call and hands it to the static injectActivityLifecycle, which
 * can also be called directly with a ready instance. Writing the protected field works because
 * this class sits in the same package.
 */
package com.dravator.xinhuasdk.base.delegate;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import com.dravator.xinhuasdk.integration.AppActivityLifecycle;

import javax.inject.Provider;

public final class AppDelegateMembersInjector implements MembersInjector<AppDelegate> {
  private final Provider<AppActivityLifecycle> activityLifecycleProvider;

  public AppDelegateMembersInjector(Provider<AppActivityLifecycle> activityLifecycleProvider) {
    this.activityLifecycleProvider = activityLifecycleProvider;
  }

  public static MembersInjector<AppDelegate> create(
      Provider<AppActivityLifecycle> activityLifecycleProvider) {
    return new AppDelegateMembersInjector(activityLifecycleProvider);
  }

  @Override
  public void injectMembers(AppDelegate instance) {
    injectActivityLifecycle(instance, activityLifecycleProvider.get());
  }

  @InjectedFieldSignature("com.dravator.xinhuasdk.base.delegate.AppDelegate.mActivityLifecycle")
  public static void injectActivityLifecycle(AppDelegate instance,
      AppActivityLifecycle activityLifecycle) {
    instance.activityLifecycle = activityLifecycle;
  }
}
