/*
 * Assigns the given StoreRepository to a ToolBarWebViewFragment's repository field, replacing any
 * earlier value.
 */
package com.ellenia.direto.fragments;

import com.ellenia.direto.repositories.StoreRepository;

public final class ToolBarWebViewFragment_MembersInjector {
  public static void injectRepository(ToolBarWebViewFragment instance, StoreRepository repository) {
    instance.repository = repository;
  }
}
