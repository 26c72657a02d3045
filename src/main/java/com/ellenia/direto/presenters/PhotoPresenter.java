/*
 * An empty presenter for PhotoFragment that takes all of its lifecycle and view-queueing behaviour
 * from SimplePresenter.
 */
package com.ellenia.direto.presenters;

import com.ellenia.direto.fragments.PhotoFragment;

public class PhotoPresenter extends SimplePresenter<PhotoFragment> {
}
