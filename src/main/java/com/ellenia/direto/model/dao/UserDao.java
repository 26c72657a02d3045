package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.model.entity.User;

/**
 * Data access for the signed-in user.
 */
public interface UserDao {
    long insert(User user);

    int delete(User user);

    /**
     * Reads the stored user once; any later change to the table is not seen by the caller.
     */
    User getUser();

    /**
     * Unlike getUser, observers are sent a new value each time the user table changes.
     */
    LiveData<User> getAllLive();
}
