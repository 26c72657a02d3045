/*
 * Payload pairing a count and a validity flag with a Voucher and a MemberGetMemberCode.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.MemberGetMemberCode;
import com.ellenia.direto.model.entity.Voucher;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class MemberGetMemberCodeWrapper {
	public abstract Integer getCount();
	public abstract Boolean getValid();
	public abstract Voucher getVoucher();

	public abstract MemberGetMemberCode getMemberGetMemberCode();

	public static TypeAdapter<MemberGetMemberCodeWrapper> typeAdapter(Gson gson) {
		return new AutoValue_MemberGetMemberCodeWrapper.GsonTypeAdapter(gson);
	}
}
