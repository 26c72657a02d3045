/*
 * Declares an observable read of the app configuration and an insert returning a long.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.model.entity.AppConfig;

public interface AppConfigDao {
    LiveData<AppConfig> getConfig();

    long insert(AppConfig appConfig);
}
