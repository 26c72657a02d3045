/*
 * Saves and restores the Icepick-managed state of a BaseFragment by passing the target and bundle
 * to Injector.Object. H pairs this class's key prefix with its bundler map.
 */
package com.ellenia.direto.base;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseFragment$$Icepick<T extends com.ellenia.direto.base.BaseFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.ellenia.direto.base.BaseFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, as on first creation, so restore returns before
    // reaching the superclass.
    if (state == null) {
      return;
    }
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
  }
}
