/*
 * Envelope whose data is a MemberGetMemberCodeWrapper, carrying its count, validity flag, voucher
 * and code beside the inherited status and message.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class MemberGetMemberCodeResponse extends GenericResponse {
	public abstract MemberGetMemberCodeWrapper getData();

	public static TypeAdapter<MemberGetMemberCodeResponse> typeAdapter(Gson gson) {
		return new AutoValue_MemberGetMemberCodeResponse.GsonTypeAdapter(gson);
	}
}
