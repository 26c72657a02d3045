/*
 * Keeps the login state: the token lives in AppPreferences under "token" and the user row in
 * UserDao. login stores the token at once, then inserts the user through BackgroundExecutor and
 * hands the same user to the callback. logout clears the token first, then deletes the stored user
 * if there is one.
 */
package com.ellenia.direto.repositories

import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.model.dao.UserDao
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.utils.BackgroundExecutor

class UserRepository(
    private var dao: UserDao,
    private var executor: BackgroundExecutor,
    private var preferences: AppPreferences
) {

    companion object {

        @JvmStatic
        fun isLoggedIn() = getToken().isNotEmpty()

        @JvmStatic
        fun getToken() = AppPreferences.getInstance().getString("token", "")
    }

    val user get() = dao.getAllLive()

    fun login(user: User, token: String, callback: ((User) -> Unit)?) {
        AppPreferences.getInstance().putString("token", token)
        BackgroundExecutor.executeWithCallback(
            {
                dao.insert(user)
                user
            },
            callback
        )
    }

    fun logout() {
        AppPreferences.getInstance().putString("token", "")
        BackgroundExecutor.executeWithCallback(
            {
                dao.getUser()?.let {
                    dao.delete(it)
                }
                Unit
            }, null
        )
    }

    class Save(private val repository: UserRepository, private val user: User) : () -> Unit {
        override fun invoke() {
            repository.dao.insert(user)
        }
    }
}
