/*
 * Declares only a nested Callback with success and failure hooks.
 */
package com.ellenia.direto.loggly;

public abstract interface ILogglyClient
{
  public abstract interface Callback
  {
    public abstract void onSuccess();

    public abstract void onFailure();
  }
}
