/*
 * An immutable holder of one MemberGetMember value, which may be null; equality, hash and text
 * form all derive from that single field.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.MemberGetMember;

abstract class $AutoValue_MemberGetMemberWrapper extends MemberGetMemberWrapper {

  private final MemberGetMember memberGetMember;

  $AutoValue_MemberGetMemberWrapper(
      MemberGetMember memberGetMember) {
    this.memberGetMember = memberGetMember;
  }

  @Override
  public final MemberGetMember getMemberGetMember() {
    return memberGetMember;
  }

  @Override
  public String toString() {
    return "MemberGetMemberWrapper{"
        + "memberGetMember=" + memberGetMember
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any MemberGetMemberWrapper through its getter, so two wrappers that both hold null
    // are equal.
    if (o instanceof MemberGetMemberWrapper) {
      MemberGetMemberWrapper that = (MemberGetMemberWrapper) o;
      return ((this.memberGetMember == null) ? (that.getMemberGetMember() == null) : this.memberGetMember.equals(that.getMemberGetMember()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a null field the hash is 1 * 1000003 = 1000003; otherwise it is 1000003 XOR the value's
    // hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (memberGetMember == null) ? 0 : this.memberGetMember.hashCode();
    return h$;
  }

}
