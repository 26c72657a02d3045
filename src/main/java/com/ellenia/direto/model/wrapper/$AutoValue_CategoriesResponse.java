/*
 * Immutable response holder with a required status, an optional message and an optional payload
 * whose type is the CategoriesList from the model.entity.wrapper package, written fully qualified
 * and distinct from the CategoriesList class in this package. Equality, hashing and toString all
 * cover the three fields in declaration order.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_CategoriesResponse extends CategoriesResponse {

  private final String status;

  private final String message;

  /**
   * The fully qualified type keeps this field bound to the entity.wrapper class even though a
   * CategoriesList also exists in this package.
   */
  private final com.ellenia.direto.model.entity.wrapper.CategoriesList data;

  $AutoValue_CategoriesResponse(
      String status,
      String message,
      com.ellenia.direto.model.entity.wrapper.CategoriesList data) {
    // Status must be present; message and data may be null and are stored as given.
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
  public final com.ellenia.direto.model.entity.wrapper.CategoriesList getCategoriesList() {
    return data;
  }

  @Override
  public String toString() {
    return "CategoriesResponse{"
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
    if (o instanceof CategoriesResponse) {
      CategoriesResponse that = (CategoriesResponse) o;
      return (this.status.equals(that.getStatus()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.data == null) ? (that.getCategoriesList() == null) : this.data.equals(that.getCategoriesList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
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
