/*
 * Callback contract with three no-argument hooks: authorization, authorization status and prompt.
 */
package com.dravator.basic.me.widget;

public interface AuthorizationCallback {
  void onAuthorizationCallback();

  void onAuthorizationStatusCallback();

  void onPromptCallback();
}
