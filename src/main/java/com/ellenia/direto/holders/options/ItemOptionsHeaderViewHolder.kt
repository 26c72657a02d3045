/*
 * Draws the header of the item options list: a cover image, a dark curtain and the item's
 * description. When the item has a cover photo, Glide loads it with a placeholder in the
 * desaturated header color. After layout, a one-shot global layout listener stretches the image
 * and curtain to the container's height, and tapping the image opens an image-viewing activity.
 * Without a photo, the image and curtain are hidden and the container is filled with the same
 * desaturated color. Both bind and onClick use !!, so they expect non-null item, coverPhoto and
 * description values.
 */
package com.ellenia.direto.holders.options

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ellenia.direto.adapters.ItemOptionsAdapter.AdapterItem
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.base.DeliveryImageUrl
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.GlideListenerIdlingResource
import com.ellenia.direto.utils.Utils
import com.ellenia.hotCrocPizza.R

class ItemOptionsHeaderViewHolder(view: View, private val fragment: BaseFragment) :
        BaseViewHolder<AdapterItem>(view), View.OnClickListener {

    @BindView(R.id.container) lateinit var mContainer: View
    @BindView(R.id.item_image) lateinit var imageView: ImageView
    @BindView(R.id.black_curtain) lateinit var mCurtain: View
    @BindView(R.id.item_description) lateinit var descriptionView: TextView

    private lateinit var header: AdapterItem.Header

    init {
        ButterKnife.bind(this, view)
    }

    /**
     * Holds the Glide request listener created by the latest bind that had a cover photo.
     */
    private var imageListener: GlideListenerIdlingResource.Listener<Drawable>? = null

    override fun bind(o: AdapterItem) {
        header = o as AdapterItem.Header

        // Drops any listener reference left from an earlier bind, so a header without a photo
        // keeps none.
        imageListener?.let {
            imageListener = null
        }

        // These !! throw NullPointerException on a null item or cover photo; an empty string is
        // the no-photo case.
        val item = header.item!!
        val coverPhoto = item.coverPhoto!!
        if (coverPhoto.isNotEmpty()) {
            imageView.visibility = View.VISIBLE
            imageListener = GlideListenerIdlingResource.createListener()

            // The placeholder uses the same desaturated color as the no-photo background, so the
            // header shows that color until the image arrives.
            val color = ColorUtil.desaturate(header.color)
            val options = RequestOptions()
                    .centerCrop()
                    .placeholder(ColorDrawable(color))

            Glide.with(fragment)
                    .load(DeliveryImageUrl(coverPhoto))
                    .apply(options)
                    .listener(imageListener!!)
                    .into(imageView)
            // The click listener is registered only in this branch, so onClick runs only for a
            // non-empty cover photo.
            imageView.setOnClickListener(this)
            // Once laid out, stretch the image and its curtain to the container's height
            mContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener is removed first because setting layout params triggers another
                    // layout pass, which would otherwise fire this callback again.
                    Utils.removeLayoutListener(mContainer, this)
                    // The cast assumes the image and curtain sit inside a RelativeLayout; any
                    // other parent throws ClassCastException.
                    val params = imageView.layoutParams as RelativeLayout.LayoutParams
                    params.height = mContainer.height
                    imageView.layoutParams = params
                    val curtainParams = mCurtain.layoutParams as RelativeLayout.LayoutParams
                    curtainParams.height = mContainer.height
                    mCurtain.layoutParams = curtainParams
                }
            })
            // The curtain is shown only when there is a description.
            if (item.description!!.isNotEmpty()) {
                mCurtain.visibility = View.VISIBLE
            } else {
                mCurtain.visibility = View.GONE
            }
            // A background color of 0 is fully transparent, so any color left from a previous
            // no-photo bind is cleared.
            mContainer.setBackgroundColor(0)
        } else {
            imageView.visibility = View.GONE
            mCurtain.visibility = View.GONE
            mContainer.setBackgroundColor(ColorUtil.desaturate(header.color))
        }
        // The description's visibility is set whether or not there is a photo.
        if (header.item!!.description!!.isEmpty()) {
            descriptionView.visibility = View.GONE
        } else {
            descriptionView.visibility = View.VISIBLE
            descriptionView.text = header.item!!.description
        }
    }

    /**
     * Opens the cover photo through IntentsFactory.viewImage, using the header from the latest
     * bind.
     */
    override fun onClick(view: View?) {
        val activity = fragment.requireAppCompatActivity()
        val coverPhoto = header.item!!.coverPhoto!!
        fragment.startActivity(IntentsFactory.viewImage(activity, coverPhoto))
    }

    companion object {
        fun create(group: ViewGroup, fragment: BaseFragment): BaseViewHolder<AdapterItem> {
            val view = LayoutInflater.from(group.context)
                    .inflate(R.layout.item_options_header, group, false)
            return ItemOptionsHeaderViewHolder(view, fragment)
        }
    }
}
