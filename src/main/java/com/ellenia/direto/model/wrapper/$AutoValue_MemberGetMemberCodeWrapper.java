/*
 * An immutable value holding the result of a member-get-member code check: a validity flag, a
 * voucher, the code itself and a count, each of which may be null. The constructor stores the four
 * values as given, and the getters return them unchanged. equals, hashCode and toString all work
 * over the same four fields in the same order, so two wrappers with equal fields behave as one in
 * sets and as map keys.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.MemberGetMemberCode;
import com.ellenia.direto.model.entity.Voucher;

abstract class $AutoValue_MemberGetMemberCodeWrapper extends MemberGetMemberCodeWrapper {

  private final Boolean valid;

  private final Voucher voucher;

  private final MemberGetMemberCode memberGetMemberCode;

  private final Integer count;

  $AutoValue_MemberGetMemberCodeWrapper(
      Boolean valid,
      Voucher voucher,
      MemberGetMemberCode memberGetMemberCode,
      Integer count) {
    this.valid = valid;
    this.voucher = voucher;
    this.memberGetMemberCode = memberGetMemberCode;
    this.count = count;
  }

  @Override
  public final Boolean getValid() {
    return valid;
  }

  @Override
  public final Voucher getVoucher() {
    return voucher;
  }

  @Override
  public final MemberGetMemberCode getMemberGetMemberCode() {
    return memberGetMemberCode;
  }

  @Override
  public final Integer getCount() {
    return count;
  }

  @Override
  public String toString() {
    return "MemberGetMemberCodeWrapper{"
        + "valid=" + valid + ", "
        + "voucher=" + voucher + ", "
        + "memberGetMemberCode=" + memberGetMemberCode + ", "
        + "count=" + count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any MemberGetMemberCodeWrapper is compared through its getters, not only instances of this
    // class; a null field matches only a null one.
    if (o instanceof MemberGetMemberCodeWrapper) {
      MemberGetMemberCodeWrapper that = (MemberGetMemberCodeWrapper) o;
      return ((this.valid == null) ? (that.getValid() == null) : this.valid.equals(that.getValid()))
          && ((this.voucher == null) ? (that.getVoucher() == null) : this.voucher.equals(that.getVoucher()))
          && ((this.memberGetMemberCode == null) ? (that.getMemberGetMemberCode() == null) : this.memberGetMemberCode.equals(that.getMemberGetMemberCode()))
          && ((this.count == null) ? (that.getCount() == null) : this.count.equals(that.getCount()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash,
    // using 0 for null. With all four fields null the result is 1 multiplied by 1000003 four
    // times, with int overflow wrapping around.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (valid == null) ? 0 : this.valid.hashCode();
    h$ *= 1000003;
    h$ ^= (voucher == null) ? 0 : this.voucher.hashCode();
    h$ *= 1000003;
    h$ ^= (memberGetMemberCode == null) ? 0 : this.memberGetMemberCode.hashCode();
    h$ *= 1000003;
    h$ ^= (count == null) ? 0 : this.count.hashCode();
    return h$;
  }

}
