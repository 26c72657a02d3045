/*
 * Binds the MemberGetMemberCodeFragment fields from the inflated layout and clears them in unbind.
 * The six typed fields (the toolbar and the text views) use Utils.findOptionalViewAsType: null
 * when the id is missing, IllegalStateException when the type does not match. The five plain View
 * fields use findViewById and are null when missing. Because no view here is required, a layout
 * missing an id still binds; the failure shows up later, at a !! in the fragment's initView.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class MemberGetMemberCodeFragment_ViewBinding implements Unbinder {
  private MemberGetMemberCodeFragment target;

  public MemberGetMemberCodeFragment_ViewBinding(MemberGetMemberCodeFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMemberGetMemberContainer = source.findViewById(R.id.member_get_member_container);
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findOptionalViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mCodeContainer = source.findViewById(R.id.code_container);
    target.mCode = Utils.findOptionalViewAsType(source, R.id.code, "field 'mCode'", TextView.class);
    target.mCopyLabelTextView = Utils.findOptionalViewAsType(source, R.id.copy_label, "field 'mCopyLabelTextView'", TextView.class);
    target.mPrizesToRedeem = Utils.findOptionalViewAsType(source, R.id.prizes_to_redeem, "field 'mPrizesToRedeem'", TextView.class);
    target.mSendCodeMessageButton = source.findViewById(R.id.send_code_message_button);
    target.mEmptyView = source.findViewById(R.id.empty_view);
    target.mLoading = source.findViewById(R.id.loading);
  }

  @Override
  public void unbind() {
    MemberGetMemberCodeFragment target = this.target;
    // unbind runs once: the first call nulls target, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are cleared, matching every assignment in the constructor.
    target.mToolbar = null;
    target.mMemberGetMemberContainer = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mCodeContainer = null;
    target.mCode = null;
    target.mCopyLabelTextView = null;
    target.mPrizesToRedeem = null;
    target.mSendCodeMessageButton = null;
    target.mEmptyView = null;
    target.mLoading = null;
  }
}
