/*
 * Shows a server-provided page under a toolbar. initView makes the toolbar the action bar with an
 * up arrow that acts as back, connects the presenter's store list to a colour observer, and then
 * asks the presenter to load the page. The remaining public methods are the callbacks through
 * which the page content, the store colour and the loading state reach the views.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.CustomPage
import com.ellenia.direto.presenters.AboutUsColorsObserver
import com.ellenia.direto.presenters.AboutUsPresenter
import com.ellenia.direto.utils.StatusBarColor
import com.ellenia.hotCrocPizza.R

/**
 * The store's "about us" page, as sent by the server.
 */
class AboutUsFragment : BaseFragment() {

    @BindView(R.id.toolbar)
    @JvmField var mToolbar: Toolbar? = null
    @BindView(R.id.text)
    @JvmField var mText: TextView? = null
    @BindView(R.id.loading)
    @JvmField var mLoading: View? = null

    override fun createPresenter(): BasePresenter = AboutUsPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about_us, container, false)
    }

    override fun initView() {
        mToolbar!!.setTitle(R.string.about_us)
        requireAppCompatActivity().setSupportActionBar(mToolbar)
        // Depends on the previous line: an activity without a support action bar would make the !!
        // throw.
        requireAppCompatActivity().supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        mToolbar!!.setNavigationOnClickListener { requireActivity().onBackPressed() }

        val presenter = presenter as AboutUsPresenter
        presenter.storeRepository.basicStores.observe(presenter, AboutUsColorsObserver(presenter))
        presenter.loadCustomPage()
    }

    fun showText(customPage: CustomPage) {
        // A page without a title keeps the about_us title set in initView.
        customPage.title?.let { mToolbar?.title = it }
        // The content is HTML. A null content renders as empty text instead of failing.
        mText?.text = Html.fromHtml(customPage.content ?: "")
    }

    fun showText(text: String) {
        mText?.text = text
    }

    fun setToolbarColor(color: Int) {
        mToolbar?.setBackgroundColor(color)
        StatusBarColor.setStatusBarColor(activity, color, true)
    }

    /**
     * Safe calls: the loading view is optional in the binding and is nulled on unbind, so a late
     * callback after the view is gone does nothing.
     */
    override fun showLoading() {
        mLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mLoading?.visibility = View.GONE
    }
}
