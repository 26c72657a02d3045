/*
 * Holds a payment method's id, name, encoded name and change flag, none of which may be null, and
 * compares and hashes instances by those four values.
 */
package com.ellenia.direto.model;

abstract class $AutoValue_PaymentMethod extends PaymentMethod {

    private final String id;
    private final String name;
    private final String encodedName;
    private final Boolean askForChange;

    /**
     * Each null check runs before its field is set, so a failure returns no object; the messages
     * use the snake_case names encoded_name and ask_for_change for the last two.
     */
    $AutoValue_PaymentMethod(
            String id,
            String name,
            String encodedName,
            Boolean askForChange) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (encodedName == null) {
            throw new NullPointerException("Null encoded_name");
        }
        this.encodedName = encodedName;
        if (askForChange == null) {
            throw new NullPointerException("Null ask_for_change");
        }
        this.askForChange = askForChange;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getEncodedName() {
        return encodedName;
    }

    /**
     * Returns a boxed Boolean that the constructor guarantees is non-null, so unboxing it in a
     * condition cannot throw.
     */
    @Override
    public final Boolean getAskForChange() {
        return askForChange;
    }

    @Override
    public String toString() {
        return "PaymentMethod{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "encoded_name=" + encodedName + ", "
                + "ask_for_change=" + askForChange
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's accessors, so any PaymentMethod implementation with
        // the same four values is equal; askForChange is compared with Boolean.equals.
        if (o instanceof PaymentMethod) {
            PaymentMethod that = (PaymentMethod) o;
            return (this.id.equals(that.getId()))
                    && (this.name.equals(that.getName()))
                    && (this.encodedName.equals(that.getEncodedName()))
                    && (this.askForChange.equals(that.getAskForChange()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag alone changes the
        // final hash.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.encodedName.hashCode();
        h *= 1000003;
        h ^= this.askForChange.hashCode();
        return h;
    }

}
