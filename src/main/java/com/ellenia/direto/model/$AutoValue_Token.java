/*
 * Pairs a token string with a description, either of which may be null, and compares, hashes and
 * prints them as values.
 */
package com.ellenia.direto.model;

abstract class $AutoValue_Token extends Token {

  private final String token;
  private final String description;

  $AutoValue_Token(
      String token,
      String description) {
    this.token = token;
    this.description = description;
  }

  @Override
  public final String getToken() {
    return token;
  }

  @Override
  public final String getDescription() {
    return description;
  }

  @Override
  public String toString() {
    return "Token{"
        + "token=" + token + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Token) {
      Token that = (Token) o;
      // Each field is compared null-safely, so two tokens with both fields null are equal.
      return (this.token == null ? that.getToken() == null : this.token.equals(that.getToken()))
           && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null, h becomes 1000003, then 1000003 * 1000003 wraps to -721379959, and
    // XOR with 0 leaves that as the result.
    int h = 1;
    h *= 1000003;
    h ^= (token == null) ? 0 : this.token.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    return h;
  }

}
