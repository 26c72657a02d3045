/*
 * Holds a reply made of a status, a message and a MemberGetMemberCodeWrapper payload, all set once
 * in the constructor. status must be non-null, since the constructor throws NullPointerException
 * otherwise, while message and data may be null. equals accepts any MemberGetMemberCodeResponse
 * and compares through its getters.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_MemberGetMemberCodeResponse extends MemberGetMemberCodeResponse {

  private final String status;

  private final String message;

  private final MemberGetMemberCodeWrapper data;

  $AutoValue_MemberGetMemberCodeResponse(
      String status,
      String message,
      MemberGetMemberCodeWrapper data) {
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
  public final MemberGetMemberCodeWrapper getData() {
    return data;
  }

  @Override
  public String toString() {
    return "MemberGetMemberCodeResponse{"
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
    if (o instanceof MemberGetMemberCodeResponse) {
      MemberGetMemberCodeResponse that = (MemberGetMemberCodeResponse) o;
      return (this.status.equals(that.getStatus()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
          && ((this.data == null) ? (that.getData() == null) : this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in status, message and data in that order, multiplying by 1000003 before each XOR and
    // using 0 for null. Because equals checks the same three fields, equal replies hash alike as
    // long as the payload's own equals and hashCode agree.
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
