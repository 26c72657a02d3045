/*
 * Holds the reply to a member-get-member lookup: a required status, an optional message and an
 * optional MemberGetMemberWrapper payload. The three values are fixed at construction and feed
 * equals, hashCode and toString in that order.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_UserHasMemberGetMemberResponse extends UserHasMemberGetMemberResponse {

  private final String status;

  private final String message;

  private final MemberGetMemberWrapper data;

  $AutoValue_UserHasMemberGetMemberResponse(
      String status,
      String message,
      MemberGetMemberWrapper data) {
    // Construction stops with NullPointerException on a null status, which keeps status safe to
    // dereference in equals and hashCode.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.message = message;
    this.data = data;
  }

  @Override
  public final String getStatus() {
    return status;
  }

  @Override
  public final String getMessage() {
    return message;
  }

  @Override
  public final MemberGetMemberWrapper getData() {
    return data;
  }

  @Override
  public String toString() {
    return "UserHasMemberGetMemberResponse{"
        + "status=" + status + ", "
        + "message=" + message + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserHasMemberGetMemberResponse) {
      UserHasMemberGetMemberResponse that = (UserHasMemberGetMemberResponse) o;
      // The other object is read through its getters, so it may be any
      // UserHasMemberGetMemberResponse subclass; the payload match rests on
      // MemberGetMemberWrapper's equals.
      return (this.status.equals(that.getStatus()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
          && ((this.data == null) ? (that.getData() == null) : this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each of the three values the running int is multiplied by 1000003 and XOR-ed with the
    // value's hash, null counting as 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.status.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : this.message.hashCode();
    h$ *= 1000003;
    h$ ^= (data == null) ? 0 : this.data.hashCode();
    return h$;
  }

}
