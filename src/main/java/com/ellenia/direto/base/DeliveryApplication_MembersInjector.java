/*
 * Assigns the AppConfigRepository to DeliveryApplication's package-visible field, which this class
 * can reach because it sits in the same package.
 */
package com.ellenia.direto.base;

import com.ellenia.direto.repositories.AppConfigRepository;

public final class DeliveryApplication_MembersInjector {
    public static void injectAppConfigRepository(DeliveryApplication instance, AppConfigRepository appConfigRepository) {
        instance.appConfigRepository = appConfigRepository;
    }
}
