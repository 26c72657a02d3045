/*
 * Shows one store in a list. `bindStore` loads the logo with Glide, center-cropped over a
 * placeholder in the store's primary color, and sets the full address and the name. It also
 * remembers the store. A row click opens the details screen for that remembered store through
 * `IntentsFactory`.
 */
package com.ellenia.direto.holders

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.base.DeliveryImageUrl
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.utils.GlideListenerIdlingResource
import com.ellenia.hotCrocPizza.R

class StoreViewHolder(view: View, private val fragment: BaseFragment) : BaseViewHolder<Any>(view), View.OnClickListener {
    @BindView(R.id.logo)
    @JvmField
    var mLogoImage: ImageView? = null
    @BindView(R.id.name)
    @JvmField
    var mName: TextView? = null
    @BindView(R.id.address)
    @JvmField
    var mAddress: TextView? = null

    /**
     * Assigned at the end of `bindStore` and read in `onClick`, so a click always uses the most
     * recently bound store.
     */
    private var store: Store? = null

    init {
        ButterKnife.bind(this, view)
    }

    override fun bind(data: Any) {
        bindStore(data as Store)
    }

    @SuppressLint("Range")
    fun bindStore(store: Store) {
        // Efetuando requisição via Glide
        var options = RequestOptions()
        // `Color.parseColor` throws IllegalArgumentException if `primaryColor` cannot be parsed.
        options = options.centerCrop()
            .placeholder(ColorDrawable(Color.parseColor(store.settings.primaryColor)))

        val builder = Glide.with(itemView.context)
            .load(DeliveryImageUrl(store.logoPhoto))
            .apply(options)
            .listener(GlideListenerIdlingResource.createListener())

        // The non-null assertion requires the logo view to have been bound by ButterKnife in
        // `init`.
        builder.into(mLogoImage!!)

        mAddress!!.text = store.address.getFullAddress()

        mName!!.text = store.name

        itemView.setOnClickListener(this)

        this.store = store
    }

    override fun onClick(v: View) {
        val intent = IntentsFactory.storeDetailsIntent(fragment.requireAppCompatActivity(), store)
        // `FLAG_ACTIVITY_NEW_TASK` together with `FLAG_ACTIVITY_CLEAR_TOP` means that if the
        // details activity already exists in the task, the activities above it are cleared instead
        // of another copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        fragment.startActivity(intent)
    }
}
