package com.ellenia.direto.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.interfaces.views.BaseView;
import com.ellenia.hotCrocPizza.R;

import java.io.IOException;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import icepick.Icepick;

/**
 * Base of the screens that have a presenter. The presenter is created with the fragment, receives
 * the fragment's arguments (and saved state) in onRestoreState and onViewCreated, is attached while
 * the view exists and destroyed with the fragment.
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    /**
     * Created in onCreate. onViewCreated and onDestroyView use it without a null check.
     */
    private BasePresenter presenter;
    private Bundle savedState;
    private Unbinder unbinder;

    protected abstract BasePresenter createPresenter();

    /**
     * Called once the views are bound and the presenter is attached.
     */
    protected abstract void initView();

    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
        // Kept so initialize can hand the same saved state to the presenter.
        savedState = savedInstanceState;
        initialize();
    }

    /**
     * Creates and starts the presenter; does nothing once it exists.
     */
    protected void initialize() {
        if (presenter != null) {
            return;
        }
        presenter = createPresenter();
        // onCreate gets the raw saved state, which is null on a first launch. onRestoreState
        // always gets a bundle with the arguments merged in.
        presenter.onCreate(savedState);
        presenter.onRestoreState(launchState(savedState));
    }

    /**
     * Presenters read their launch arguments from the restored state, so the arguments go first
     * and the saved state over them.
     */
    private Bundle launchState(@Nullable Bundle savedState) {
        // putAll overwrites equal keys. With arguments {id=1} and saved {id=2}, the presenter sees
        // id=2.
        Bundle state = new Bundle();
        if (getArguments() != null) {
            state.putAll(getArguments());
        }
        if (savedState != null) {
            state.putAll(savedState);
        }
        return state;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    /**
     * Inflates the fragment's view; subclasses override this or onCreateView.
     */
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null view Android never calls onViewCreated, so the presenter is not attached and
        // initView does not run.
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bind before attaching, so presenter calls into the view find the bound views. initView
        // runs last, as documented.
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);
        // Gets the arguments merged with this view's saved state, never null.
        presenter.onViewCreated(launchState(savedInstanceState));
        initView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
        // Saving can be asked for before onCreate has created the presenter.
        if (presenter != null) {
            presenter.onSaveState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // Dismiss and detach while the views are still bound, then unbind them.
        dismissLoadingIfAttached();
        presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * View the messages of this screen are shown on.
     */
    public View getRootView() {
        return getView();
    }

    public AppCompatActivity getAppCompatActivity() {
        return (AppCompatActivity) getActivity();
    }

    public AppCompatActivity requireAppCompatActivity() {
        return (AppCompatActivity) requireActivity();
    }

    /**
     * Shows the view with id loading, when the layout has one.
     */
    public void showLoading() {
        setLoadingVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        setLoadingVisibility(View.GONE);
    }

    private void setLoadingVisibility(int visibility) {
        // getView is null before onCreateView and after the view is destroyed; then nothing
        // changes.
        View root = getView();
        View loading = root == null ? null : root.findViewById(R.id.loading);
        if (loading != null) {
            loading.setVisibility(visibility);
        }
    }

    public void startLoading() {
        showLoading();
    }

    public void stopLoading() {
        hideLoading();
    }

    /**
     * Closes a loading dialog this screen may show; called when the view goes away.
     */
    public void dismissLoadingIfAttached() {
    }

    public void onSearchQuery(String query) {
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // A Snackbar needs a view, so the fallback is a Toast. When the fragment has neither a
        // view nor a context, the message is dropped.
        View root = getRootView();
        if (root != null) {
            Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
        } else if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    public void showError(String message) {
        showMessage(message);
    }

    /**
     * Shows a network or generic error; with a retry action the message offers to run it again.
     */
    public void showError(Throwable throwable, @Nullable final Runnable retry) {
        // getString needs an attached fragment, so the error is dropped when the fragment is not
        // added.
        if (!isAdded()) {
            return;
        }
        String message = getString(throwable instanceof IOException
                ? R.string.generic_network_error : R.string.generic_error);
        View root = getRootView();
        if (root == null) {
            showMessage(message);
            return;
        }
        // With a retry, the message stays until the action is tapped or it is dismissed.
        Snackbar snackbar = Snackbar.make(root, message,
                retry == null ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_INDEFINITE);
        if (retry != null) {
            snackbar.setAction(R.string.retry, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retry.run();
                }
            });
        }
        snackbar.show();
    }

    @Override
    public void showErrorWithRetry(Throwable t, Runnable callback) {
        showError(t, callback);
    }
}
