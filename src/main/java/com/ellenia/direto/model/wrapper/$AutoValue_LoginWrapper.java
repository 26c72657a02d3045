/*
 * Holds a login payload of key, Token and User in final fields. Unlike the replies around it, it
 * requires no field: the constructor accepts null for all three, so equals and hashCode test each
 * field for null before using it.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Token;
import com.ellenia.direto.model.entity.User;

abstract class $AutoValue_LoginWrapper extends LoginWrapper {

  private final String key;

  private final Token token;

  private final User user;

  $AutoValue_LoginWrapper(
      String key,
      Token token,
      User user) {
    this.key = key;
    this.token = token;
    this.user = user;
  }

  @Override
  public final String getKey() {
    return key;
  }

  @Override
  public final Token getToken() {
    return token;
  }

  @Override
  public final User getUser() {
    return user;
  }

  @Override
  public String toString() {
    return "LoginWrapper{"
        + "key=" + key + ", "
        + "token=" + token + ", "
        + "user=" + user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginWrapper) {
      LoginWrapper that = (LoginWrapper) o;
      return ((this.key == null) ? (that.getKey() == null) : this.key.equals(that.getKey()))
          && ((this.token == null) ? (that.getToken() == null) : this.token.equals(that.getToken()))
          && ((this.user == null) ? (that.getUser() == null) : this.user.equals(that.getUser()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null field adds 0 after the multiply. For example, when key, token and user are all null,
    // the result is 1000003 multiplied by itself three times in wrapping int arithmetic.
    h$ ^= (key == null) ? 0 : this.key.hashCode();
    h$ *= 1000003;
    h$ ^= (token == null) ? 0 : this.token.hashCode();
    h$ *= 1000003;
    h$ ^= (user == null) ? 0 : this.user.hashCode();
    return h$;
  }

}
