/*
 * Binds NewCardFormFragment to SimplePresenter and adds no behaviour of its own.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.fragments.NewCardFormFragment;

public class NewCardFormPresenter extends SimplePresenter<NewCardFormFragment> {



}
