/*
 * Single-property value type wrapping a MemberGetMember, which UserHasMemberGetMemberResponse
 * returns as its data through the generated Gson adapter.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.MemberGetMember;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class MemberGetMemberWrapper {
	public abstract MemberGetMember getMemberGetMember();

	public static TypeAdapter<MemberGetMemberWrapper> typeAdapter(Gson gson) {
		return new AutoValue_MemberGetMemberWrapper.GsonTypeAdapter(gson);
	}
}
