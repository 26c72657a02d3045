package com.ellenia.direto.presenters;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.os.Bundle;

import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.interfaces.views.BaseView;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.List;

/**
 * Base presenter acting as its own lifecycle owner, so observers run only while a view is attached
 * (RESUMED) and are dropped on destroy.
 */
public abstract class SimplePresenter<T extends BaseView> implements LifecycleOwner, BasePresenter {
    protected DeliveryApplication application = DeliveryApplication.getInstance();
    protected T view;
    protected boolean destroyed;
    private LifecycleRegistry lifecycleRegistry;
    private List<Runnable> pendingActions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);
        destroyed = false;
        // A fresh registry is made on every onCreate, so observers added earlier are not carried
        // over.
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.markState(Lifecycle.State.CREATED);
    }

    /**
     * Saves the Icepick state of this presenter into the given bundle.
     *
     * @param savedInstanceState bundle that receives the state.
     */
    @Override
    public final void onSaveState(Bundle savedInstanceState) {
        Icepick.saveInstanceState(this, savedInstanceState);
    }

    /**
     * This method is expected to be used by subclasses to do some operation with the saved state
     * {@link #onSaveState(Bundle)}. By default does not perform any operation.
     *
     * @param savedInstanceState recovery state.
     */
    @Override
    public void onRestoreState(Bundle savedInstanceState) {
    }

    /**
     * Called after each attach of a newly created view. By default does not perform any operation.
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
    }

    /**
     * By default does not perform any operation.
     */
    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED);
        // Queued actions are dropped so none run against a view attached after destroy.
        pendingActions.clear();
        destroyed = true;
    }

    @Override
    public final void attachView(BaseView view) {
        // Unchecked cast; a view of the wrong type fails only when a typed member is used.
        this.view = (T) view;
        if (pendingActions.size() > 0) {
            // Queued actions run in order before the lifecycle reaches RESUMED, so LiveData
            // observers fire after them.
            for (Runnable action : pendingActions) {
                action.run();
            }
            pendingActions.clear();
        }
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
        lifecycleRegistry.markState(Lifecycle.State.RESUMED);
    }

    @Override
    public final void detachView() {
        // Steps back through STARTED to CREATED so observers stop before the view reference is
        // cleared.
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
        lifecycleRegistry.markState(Lifecycle.State.CREATED);
        this.view = null;
    }

    protected final void runWhenAttached(Runnable runnable) {
        // With no view, the action is kept until the next attachView; if onDestroy comes first it
        // is discarded.
        if (view == null) {
            pendingActions.add(runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
