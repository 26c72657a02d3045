/*
 * Loads an image into a full-screen ImageView and closes the activity when it is tapped.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import butterknife.BindView
import com.bumptech.glide.Glide
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.base.DeliveryImageUrl
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.presenters.PhotoPresenter
import com.ellenia.hotCrocPizza.R

/**
 * Shows the image at the "url" argument on the whole screen; a tap closes it.
 */
class PhotoFragment : BaseFragment() {

    @BindView(R.id.photo)
    @JvmField var mPhoto: ImageView? = null

    override fun createPresenter(): BasePresenter = PhotoPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_photo, container, false)
    }

    override fun initView() {
        // Null when the fragment has no arguments or no "url" entry, and it is passed on as is.
        val url = arguments?.getString("url")
        // Glide ties the request to this fragment's lifecycle, so it stops when the fragment goes
        // away.
        Glide.with(this).load(DeliveryImageUrl(url)).into(mPhoto!!)
        // Tapping finishes the whole activity, not just this fragment.
        mPhoto!!.setOnClickListener { requireActivity().finish() }
    }
}
