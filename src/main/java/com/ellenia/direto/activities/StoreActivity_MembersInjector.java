/*
 * Hands a UserRepository to a StoreActivity by writing its userRepository field directly.
 */
package com.ellenia.direto.activities;

import com.ellenia.direto.repositories.UserRepository;

public final class StoreActivity_MembersInjector {
    public static void injectRepository(StoreActivity storeActivity, UserRepository userRepository) {
        storeActivity.userRepository = userRepository;
    }
}
