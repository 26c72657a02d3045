/*
 * Drives a two-step address screen. The first step hands the zip code the user typed to a
 * ZipCodePresenter, and the second step hosts an AddressSecondStepFragment in a child container.
 * mStep, mAddress, mShowCompleteForm and mIsLoadingVisible are @State fields, so after recreation
 * initView replays whichever step and loading state was active. The presenter calls back through
 * showLoading, hideLoading, showZipError and the step methods. A saved address ends the hosting
 * activity with that address as its result.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.interfaces.AddressInterface;
import com.ellenia.direto.interfaces.AddressParentInterface;
import com.ellenia.direto.interfaces.AddressSecondStepParent;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.presenters.ZipCodePresenter;
import com.ellenia.direto.utils.OtherStoreRedirectDialog;
import com.ellenia.hotCrocPizza.R;

import icepick.State;

import java.lang.ref.WeakReference;

public class ZipCodeFragment extends BaseFragment implements AddressInterface, AddressSecondStepParent {

    /**
     * Names which of the two steps is shown, and is saved in the state Bundle as a Serializable.
     */
    protected enum CURRENT_STEP {
        FIRST, SECOND
    }

    private WeakReference<AddressParentInterface> parentRef;


    @State
    protected String mColor;

    @BindView(R.id.dunno_zip_button)
    Button mDunnoZipButton;
    @BindView(R.id.zip_button)
    Button mZipButton;
    @BindView(R.id.zip_wrapper)
    TextInputLayout mZipWrapper;
    @BindView(R.id.zip)
    EditText mZipView;
    @BindView(R.id.first_step_container)
    View mFirstStepContainer;
    @BindView(R.id.loading)
    View mLoading;
    @BindView(R.id.container)
    View mContainer;

    @State
    protected CURRENT_STEP mStep = CURRENT_STEP.FIRST;

    @State
    protected boolean mIsLoadingVisible = false;

    @State
    protected boolean mShowCompleteForm;

    @State
    protected Address mAddress;

    @Override
    public final View createView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zip_code, container, false);
    }

    @Override
    protected final BasePresenter createPresenter() {
        return new ZipCodePresenter();
    }

    @Override
    protected final void initView() {
        // FIRST and any other value fall through to zip entry. SECOND reuses the saved address and
        // form flag, and showSecondStep adds a child fragment only if the child manager holds
        // none.
        switch (mStep) {
            case FIRST:
            default:
                showFirstStep();
                break;
            case SECOND:
                showSecondStep(mAddress, mShowCompleteForm);
                break;
        }
        // Only the loading view's visibility is reapplied from the saved flag here; the buttons
        // and the zip field are not disabled again.
        if (mIsLoadingVisible) {
            mLoading.setVisibility(View.VISIBLE);
        } else {
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showLoading() {
        // The flag is set so that a state save during loading brings the loading view back.
        // Disabling both buttons and the field blocks a second search or a link tap until
        // hideLoading runs.
        mIsLoadingVisible = true;
        mLoading.setVisibility(View.VISIBLE);
        mZipButton.setEnabled(false);
        mDunnoZipButton.setEnabled(false);
        mZipView.setEnabled(false);
    }

    @Override
    public final void hideLoading() {
        mIsLoadingVisible = false;
        mLoading.setVisibility(View.GONE);
        mZipButton.setEnabled(true);
        mDunnoZipButton.setEnabled(true);
        mZipView.setEnabled(true);
    }

    @Override
    public final void showMessage(final String message) {
        Snackbar.make(mContainer, message, Snackbar.LENGTH_LONG).show();
    }

    public final void showZipError(final String message) {
        mZipWrapper.setError(message);
    }

    public final void buildPresenterKey() {
        mZipWrapper.setError("");
    }

    @OnClick
    public void onSearchZipCodeClick() {
        ((ZipCodePresenter) getPresenter()).processZip(mZipView.getText().toString());
    }

    @OnClick
    public void onDunnoZipClick() {
        // Opens an external page through an intent from IntentsFactory, for users who do not know
        // their zip code.
        startActivity(IntentsFactory.createUrlIntent(getActivity(), "http://www.buscacep.correios.com.br/sistemas/buscacep/"));
    }

    @Override
    public final void showFirstStep() {
        // Going back removes the child fragment with commitNow, so a later findFragmentById sees
        // it gone at once and showSecondStep builds a fresh one.
        mStep = CURRENT_STEP.FIRST;
        mFirstStepContainer.setVisibility(View.VISIBLE);
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.second_step_container);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(fragment)
                    .commitNow();
        }
    }

    public final void showSecondStep(Address address, boolean showCompleteForm) {
        mStep = CURRENT_STEP.SECOND;
        mShowCompleteForm = showCompleteForm;
        mAddress = address;
        mFirstStepContainer.setVisibility(View.GONE);
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.second_step_container);
        // A child that is already present, for example one the fragment manager restored, is kept
        // rather than duplicated. This fragment's own arguments are passed on to a new child.
        if (fragment == null) {
            fragment = AddressSecondStepFragment.Companion.newInstance(
                    getActivity(),
                    mAddress,
                    showCompleteForm,
                    getArguments()
            );
            getChildFragmentManager().beginTransaction()
                    .add(R.id.second_step_container, fragment)
                    .commitNow();
        }
    }

    @Override
    public final void finishWithAddress(Address address) {
        Intent data = new Intent();
        data.putExtra("resultAddress", address);

        // The address goes back to the calling activity under the extra key resultAddress with
        // RESULT_OK, and the activity then closes.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public final void finishStep() {
        showFirstStep();
    }

    @Override
    public final void onAddressSaved(Address address) {
        finishWithAddress(address);
    }

    @Override
    public final void setParent(AddressParentInterface parent) {
        // Held weakly so this fragment does not keep its parent alive.
        parentRef = new WeakReference<>(parent);
    }

    public final void showOtherStoreRedirect(String storeName) {
        Activity activity = getActivity();
        OtherStoreRedirectDialog dialog =
                new OtherStoreRedirectDialog(activity, storeName);
        dialog.show();
    }
}
