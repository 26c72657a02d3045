package com.ellenia.direto.fragments

import android.arch.lifecycle.Observer
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import butterknife.BindView
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.presenters.SimplePresenter
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.DeepLinkUtil
import com.ellenia.direto.utils.SurveyGoodRatingDetector
import com.ellenia.hotCrocPizza.R
import icepick.State
import javax.inject.Inject

/**
 * A web page of the server under a toolbar in the store's colour; the "title" and "url" arguments
 * name it. Links with the app's scheme open the store or the address screen.
 */
open class ToolBarWebViewFragment : BaseFragment() {

    @Inject
    lateinit var repository: StoreRepository

    @BindView(R.id.toolbar)
    @JvmField var mToolbar: Toolbar? = null

    @State
    @JvmField var title: String? = null

    @State
    @JvmField var url: String? = null

    @JvmField var webView: WebView? = null
    @JvmField var layoutView: View? = null

    private var toolbarColor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The repository must be injected before onCreate uses it below.
        DeliveryApplication.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
        // A restored url (a page reloaded after a new login) wins over the argument.
        if (url == null) {
            // Only when restoring state did not already set url.
            url = arguments?.getString("url")
        }
        // The title always comes from the arguments, even after a restore.
        title = arguments?.getString("title")

        // The observer is bound to this fragment's lifecycle. A store without a secondary colour
        // leaves the toolbar as it is.
        repository.basicStores.observe(this, Observer<BasicStore> { store ->
            store?.secondaryColor?.let {
                toolbarColor = ColorUtil.parseColor(it)
                mToolbar?.setBackgroundColor(toolbarColor)
            }
        })
    }

    /**
     * A presenter with no behaviour of its own.
     */
    override fun createPresenter(): BasePresenter = object : SimplePresenter<ToolBarWebViewFragment>() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.fragment_tool_bar_web_view, container, false)
        val web = layout.findViewById<WebView>(R.id.web_view)
        // JavaScript is enabled for the pages of the server.
        web.settings.javaScriptEnabled = true
        web.webViewClient = PageClient(this)
        layoutView = layout
        webView = web
        return layout
    }

    override fun onDestroyView() {
        // Dropped with the view, so a late page callback finds no view to update.
        webView = null
        layoutView = null
        super.onDestroyView()
    }

    /**
     * Also called by subclasses when their page becomes visible, so it may run before the view
     * exists; the toolbar becomes the activity's action bar and the page is loaded once.
     */
    override fun initView() {
        val toolbar = mToolbar ?: return
        toolbar.title = title
        // 0 means no store colour has arrived yet.
        if (toolbarColor != 0) toolbar.setBackgroundColor(toolbarColor)

        val web = webView ?: return
        // The page loads only while the web view is empty, so repeated calls do not reload it.
        if (web.url == null && url != null) {
            web.loadUrl(url)
        }

        // A page of the store screen that is not the one shown leaves the action bar to the
        // page that is.
        if (!userVisibleHint) return
        requireAppCompatActivity().setSupportActionBar(toolbar)
        // Shown on its own, without a parent fragment, the page gets an Up arrow.
        if (parentFragment == null) {
            requireAppCompatActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Up behaves exactly like Back.
        if (item?.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setLoadingVisible(visible: Boolean) {
        // Does nothing once the view is gone.
        layoutView?.findViewById<View>(R.id.loading)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the loading overlay while a page loads and routes the app's own links.
     */
    class PageClient(private val fragment: ToolBarWebViewFragment) : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            fragment.setLoadingVisible(true)
        }

        override fun onPageFinished(view: WebView, url: String) {
            fragment.setLoadingVisible(false)
        }

        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Every link is tracked before it is routed.
            SurveyGoodRatingDetector.trackSurveyUrl(url)
            // Without an activity, the WebView loads the link itself.
            val context = fragment.activity ?: return false
            if (DeepLinkUtil.isStoreDeepLink(url)) {
                fragment.startActivity(IntentsFactory.createStoreIntent(context, DeepLinkUtil.lastPathSegment(url)))
                // Returning true stops the WebView from loading the link itself.
                return true
            }
            if (DeepLinkUtil.isAddressDeepLink(url)) {
                fragment.startActivity(IntentsFactory.addressIntent(context, false))
                return true
            }
            return false
        }
    }
}
