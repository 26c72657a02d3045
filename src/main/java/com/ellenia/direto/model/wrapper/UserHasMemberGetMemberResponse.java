/*
 * Envelope whose data is a MemberGetMemberWrapper, putting the MemberGetMember two levels below
 * status and message.
 */
package com.ellenia.direto.model.wrapper;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UserHasMemberGetMemberResponse extends GenericResponse {
	public abstract MemberGetMemberWrapper getData();

	public static TypeAdapter<UserHasMemberGetMemberResponse> typeAdapter(Gson gson) {
		return new AutoValue_UserHasMemberGetMemberResponse.GsonTypeAdapter(gson);
	}
}
