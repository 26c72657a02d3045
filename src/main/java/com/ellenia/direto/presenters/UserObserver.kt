/*
 * Reacts to user changes. A signed-in user is handed to the presenter and their full name is
 * shown; a null user marks the fragment as logged out and shows the login state. Each view update
 * waits for runWhenAttached.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.model.entity.User

class UserObserver(private val presenter: ReviewOrderPresenter) : Observer<User?> {
    override fun onChanged(user: User?) {
        if (user != null) {
            presenter.updateUser(user)
            presenter.runWhenAttached(Runnable { (presenter.view as ReviewOrderFragment).setUserName(user.getFullName()) })
        } else {
            presenter.runWhenAttached(Runnable {
                (presenter.view as ReviewOrderFragment)
                        .let {
                            it.mIsLogged = false
                            it.showLoginState()
                        }
            })
        }
    }
}
