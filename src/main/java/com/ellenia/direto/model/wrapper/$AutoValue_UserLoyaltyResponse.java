/*
 * Holds a loyalty reply: a required status, an optional message and an optional UserLoyalty. The
 * UserLoyalty is kept in a field named data but returned by getUserLoyalty, and equals reads the
 * other side through getUserLoyalty, while toString labels it "data=". All three values take part
 * in equality and hashing.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.UserLoyalty;

abstract class $AutoValue_UserLoyaltyResponse extends UserLoyaltyResponse {

  private final String status;

  private final String message;

  private final UserLoyalty data;

  $AutoValue_UserLoyaltyResponse(
      String status,
      String message,
      UserLoyalty data) {
    // Only status must be non-null; a reply without loyalty data is accepted with data left null.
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
  public final UserLoyalty getUserLoyalty() {
    return data;
  }

  @Override
  public String toString() {
    return "UserLoyaltyResponse{"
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
    if (o instanceof UserLoyaltyResponse) {
      UserLoyaltyResponse that = (UserLoyaltyResponse) o;
      // Whether two replies match depends on UserLoyalty's own equals for the payload.
      return (this.status.equals(that.getStatus()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
          && ((this.data == null) ? (that.getUserLoyalty() == null) : this.data.equals(that.getUserLoyalty()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The three values are folded in order by multiplying by 1000003 and XOR-ing, with a null
    // message or data adding 0.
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
