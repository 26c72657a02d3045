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

/**
 * Store list row; tapping it opens that store's details.
 */
class StoreViewHolder(view: View, private val fragment: BaseFragment) : BaseViewHolder(view), View.OnClickListener {
    @BindView
    @JvmField
    var mLogoImage: ImageView? = null
    @BindView
    @JvmField
    var mName: TextView? = null
    @BindView
    @JvmField
    var mAddress: TextView? = null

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
        // The store colour is the placeholder while the logo loads; Color.parseColor throws on a
        // malformed colour string.
        options = options.d()
            .a(ColorDrawable(Color.parseColor(store.settings.color)))

        val builder = Glide.with(itemView.context)
            .load(DeliveryImageUrl(store.logoPhoto))
            .apply(options)
            .a(GlideListenerIdlingResource.create())

        builder.into(mLogoImage!!)

        mAddress!!.text = store.address.formattedAddress

        mName!!.text = store.name

        itemView.setOnClickListener(this)

        // The store is kept for onClick, which can only run after bindStore set the click
        // listener.
        this.store = store
    }

    override fun onClick(v: View) {
        val intent = IntentsFactory.storeDetailsIntent(fragment.requireAppCompatActivity(), store)
        // NEW_TASK with CLEAR_TOP removes activities above an existing details screen instead of
        // stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        fragment.startActivity(intent)
    }
}
