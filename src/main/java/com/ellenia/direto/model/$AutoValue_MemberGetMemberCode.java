/*
 * Wraps one code string, which may be null, with value equality, hashing and toString.
 */
package com.ellenia.direto.model;

abstract class $AutoValue_MemberGetMemberCode extends MemberGetMemberCode {

  private final String code;

  $AutoValue_MemberGetMemberCode(
      String code) {
    this.code = code;
  }

  @Override
  public final String getCode() {
    return code;
  }

  @Override
  public String toString() {
    return "MemberGetMemberCode{"
            + "code=" + code
            + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MemberGetMemberCode) {
      MemberGetMemberCode that = (MemberGetMemberCode) o;
      // Two null codes are equal, a null and a non-null code are not, and two non-null codes
      // compare with String.equals.
      return (this.code == null ? that.getCode() == null : this.code.equals(that.getCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null code hashes to 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (code == null) ? 0 : this.code.hashCode();
    return h;
  }

}
