/*
 * Holds a single optional Voucher, immutable once built; equality and hashing depend only on that
 * voucher.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Voucher;

abstract class $AutoValue_VoucherWrapper extends VoucherWrapper {

  private final Voucher voucher;

  $AutoValue_VoucherWrapper(
      Voucher voucher) {
    this.voucher = voucher;
  }

  @Override
  public final Voucher getVoucher() {
    return voucher;
  }

  @Override
  public String toString() {
    return "VoucherWrapper{"
        + "voucher=" + voucher
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VoucherWrapper) {
      VoucherWrapper that = (VoucherWrapper) o;
      // Two wrappers match when both vouchers are null or Voucher's equals holds.
      return (this.voucher == null) ? (that.getVoucher() == null) : this.voucher.equals(that.getVoucher());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // With no voucher the hash is 1 * 1000003 ^ 0 = 1000003, the same for every empty wrapper.
    h$ ^= (voucher == null) ? 0 : this.voucher.hashCode();
    return h$;
  }

}
