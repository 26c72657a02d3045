/*
 * Immutable card value behind Card, plus a Builder that gathers properties and produces
 * AutoValue_Card. Only expiryMonth, expiryYear and holderName are required: the constructor throws
 * NullPointerException if any of them is null. Builder.build checks the same three first and
 * throws one IllegalStateException listing every missing one. A Builder can start empty or copy
 * all fifteen properties from an existing Card; setters then replace single values, and build
 * returns a new instance without touching the source. equals and hashCode cover all fifteen
 * fields.
 */
package com.ellenia.direto.model;

import com.ellenia.direto.model.entity.Address;

abstract class $$AutoValue_Card extends Card {

  /**
   * Twelve of the fifteen fields may be null. Only expiryMonth, expiryYear and holderName are
   * guaranteed non-null after construction.
   */
  final Long id;
  final String brand;
  final String number;
  final Integer expiryMonth;
  final Integer expiryYear;
  final Integer cardTypeId;
  final String holderName;
  final String nickname;
  final String cardType;
  final String cardFlag;
  final String token;
  final String lastDigits;
  final String displayName;
  final String alias;
  final Address address;

  $$AutoValue_Card(
      Long id,
      String brand,
      String number,
      Integer expiryMonth,
      Integer expiryYear,
      Integer cardTypeId,
      String holderName,
      String nickname,
      String cardType,
      String cardFlag,
      String token,
      String lastDigits,
      String displayName,
      String alias,
      Address address) {
    this.id = id;
    this.brand = brand;
    this.number = number;
    // The three required checks run in field order, so the first null among month, year and holder
    // name is the one reported. Messages use the JSON-style key names.
    if (expiryMonth == null) {
      throw new NullPointerException("Null card_expiry_month");
    }
    this.expiryMonth = expiryMonth;
    if (expiryYear == null) {
      throw new NullPointerException("Null card_expiry_year");
    }
    this.expiryYear = expiryYear;
    this.cardTypeId = cardTypeId;
    if (holderName == null) {
      throw new NullPointerException("Null card_holder_name");
    }
    this.holderName = holderName;
    this.nickname = nickname;
    this.cardType = cardType;
    this.cardFlag = cardFlag;
    this.token = token;
    this.lastDigits = lastDigits;
    this.displayName = displayName;
    this.alias = alias;
    this.address = address;
  }

  @Override
  public final Long getId() {
    return id;
  }

  @Override
  public final String getFirstDigits() {
    return brand;
  }

  @Override
  public final String getLastDigits() {
    return number;
  }

  @Override
  public final Integer getExpirationMonth() {
    return expiryMonth;
  }

  @Override
  public final Integer getExpirationYear() {
    return expiryYear;
  }

  @Override
  public final Integer getBrandId() {
    return cardTypeId;
  }

  @Override
  public final String getHolderName() {
    return holderName;
  }

  @Override
  public final String getToken() {
    return nickname;
  }

  @Override
  public final String getBankName() {
    return cardType;
  }

  @Override
  public final String getCardType() {
    return cardFlag;
  }

  @Override
  public final String getFlag() {
    return token;
  }

  @Override
  public final String getNickname() {
    return lastDigits;
  }

  @Override
  public final String getCvc() {
    return displayName;
  }

  @Override
  public final String getNumber() {
    return alias;
  }

  @Override
  public final Address getBillingAddress() {
    return address;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Each field is compared with the getter on the other Card that returns that same field here,
    // so the comparison stays consistent field by field. Nullable fields use a null-safe test; the
    // three required ones call equals directly.
    if (o instanceof Card) {
      Card that = (Card) o;
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
          && ((this.brand == null) ? (that.getFirstDigits() == null) : this.brand.equals(that.getFirstDigits()))
          && ((this.number == null) ? (that.getLastDigits() == null) : this.number.equals(that.getLastDigits()))
          && (this.expiryMonth.equals(that.getExpirationMonth()))
          && (this.expiryYear.equals(that.getExpirationYear()))
          && ((this.cardTypeId == null) ? (that.getBrandId() == null) : this.cardTypeId.equals(that.getBrandId()))
          && (this.holderName.equals(that.getHolderName()))
          && ((this.nickname == null) ? (that.getToken() == null) : this.nickname.equals(that.getToken()))
          && ((this.cardType == null) ? (that.getBankName() == null) : this.cardType.equals(that.getBankName()))
          && ((this.cardFlag == null) ? (that.getCardType() == null) : this.cardFlag.equals(that.getCardType()))
          && ((this.token == null) ? (that.getFlag() == null) : this.token.equals(that.getFlag()))
          && ((this.lastDigits == null) ? (that.getNickname() == null) : this.lastDigits.equals(that.getNickname()))
          && ((this.displayName == null) ? (that.getCvc() == null) : this.displayName.equals(that.getCvc()))
          && ((this.alias == null) ? (that.getNumber() == null) : this.alias.equals(that.getNumber()))
          && ((this.address == null) ? (that.getBillingAddress() == null) : this.address.equals(that.getBillingAddress()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Follows the same field order as equals: h starts at 1, and for each field it is multiplied
    // by 1000003 and XORed with the field's hash, or 0 for null. Only the three required fields
    // are hashed without a null test.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (brand == null) ? 0 : this.brand.hashCode();
    h *= 1000003;
    h ^= (number == null) ? 0 : this.number.hashCode();
    h *= 1000003;
    h ^= this.expiryMonth.hashCode();
    h *= 1000003;
    h ^= this.expiryYear.hashCode();
    h *= 1000003;
    h ^= (cardTypeId == null) ? 0 : this.cardTypeId.hashCode();
    h *= 1000003;
    h ^= this.holderName.hashCode();
    h *= 1000003;
    h ^= (nickname == null) ? 0 : this.nickname.hashCode();
    h *= 1000003;
    h ^= (cardType == null) ? 0 : this.cardType.hashCode();
    h *= 1000003;
    h ^= (cardFlag == null) ? 0 : this.cardFlag.hashCode();
    h *= 1000003;
    h ^= (token == null) ? 0 : this.token.hashCode();
    h *= 1000003;
    h ^= (lastDigits == null) ? 0 : this.lastDigits.hashCode();
    h *= 1000003;
    h ^= (displayName == null) ? 0 : this.displayName.hashCode();
    h *= 1000003;
    h ^= (alias == null) ? 0 : this.alias.hashCode();
    h *= 1000003;
    h ^= (address == null) ? 0 : this.address.hashCode();
    return h;
  }

  /**
   * Mutable staging area for a Card. Its fields mirror the card's fields and may all be null until
   * build is called. It is not synchronized, so one Builder should not be shared across threads
   * while it is being filled.
   */
  static final class Builder extends Card.Builder {
    private Long id;
    private String brand;
    private String number;
    private Integer expiryMonth;
    private Integer expiryYear;
    private Integer cardTypeId;
    private String holderName;
    private String nickname;
    private String cardType;
    private String cardFlag;
    private String token;
    private String lastDigits;
    private String displayName;
    private String alias;
    private Address address;
    Builder() {
    }
    /**
     * Each field is loaded from the getter that returns that same field, so new
     * Builder(card).build() equals card. Values read by getId, getFirstDigits, getLastDigits,
     * getBrandId, getBankName, getCardType and getFlag have no setter here, so in an empty Builder
     * they stay null and can only arrive by copying a source.
     */
    Builder(Card source) {
      this.id = source.getId();
      this.brand = source.getFirstDigits();
      this.number = source.getLastDigits();
      this.expiryMonth = source.getExpirationMonth();
      this.expiryYear = source.getExpirationYear();
      this.cardTypeId = source.getBrandId();
      this.holderName = source.getHolderName();
      this.nickname = source.getToken();
      this.cardType = source.getBankName();
      this.cardFlag = source.getCardType();
      this.token = source.getFlag();
      this.lastDigits = source.getNickname();
      this.displayName = source.getCvc();
      this.alias = source.getNumber();
      this.address = source.getBillingAddress();
    }
    @Override
    public final Card.Builder setHolderName(String holderName) {
      this.holderName = holderName;
      return this;
    }
    /**
     * Each setter writes the field that the same-named getter returns: a value passed to setNumber
     * is read back by getNumber. setCvc, setToken and setNickname follow the same pairing. Setters
     * accept null and return this for chaining.
     */
    @Override
    public final Card.Builder setNumber(String number) {
      this.alias = number;
      return this;
    }
    @Override
    public final Card.Builder setExpirationMonth(Integer expirationMonth) {
      this.expiryMonth = expirationMonth;
      return this;
    }
    @Override
    public final Card.Builder setExpirationYear(Integer expirationYear) {
      this.expiryYear = expirationYear;
      return this;
    }
    @Override
    public final Card.Builder setCvc(String cvc) {
      this.displayName = cvc;
      return this;
    }
    @Override
    public final Card.Builder setToken(String token) {
      this.nickname = token;
      return this;
    }
    @Override
    public final Card.Builder setNickname(String nickname) {
      this.lastDigits = nickname;
      return this;
    }
    @Override
    public final Card.Builder setBillingAddress(Address billingAddress) {
      this.address = billingAddress;
      return this;
    }
    @Override
    public final Card build() {
      // Collects every missing required name before throwing, so the caller sees all gaps at once.
      // With only holderName set, missing becomes " card_expiry_month card_expiry_year" and the
      // message reads "Missing required properties: card_expiry_month card_expiry_year". If
      // nothing was appended, construction goes ahead.
      String missing = "";
      if (this.expiryMonth == null) {
        missing += " card_expiry_month";
      }
      if (this.expiryYear == null) {
        missing += " card_expiry_year";
      }
      if (this.holderName == null) {
        missing += " card_holder_name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // After the check above, the three required arguments are non-null, so the constructor's own
      // null checks cannot fire from here.
      return new AutoValue_Card(
          this.id,
          this.brand,
          this.number,
          this.expiryMonth,
          this.expiryYear,
          this.cardTypeId,
          this.holderName,
          this.nickname,
          this.cardType,
          this.cardFlag,
          this.token,
          this.lastDigits,
          this.displayName,
          this.alias,
          this.address);
    }
  }

}
