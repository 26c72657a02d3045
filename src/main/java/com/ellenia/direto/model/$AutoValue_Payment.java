/*
 * Holds a payment's id, name and type strings, none of which may be null, with value-based equals,
 * hashCode and toString.
 */
package com.ellenia.direto.model;

abstract class $AutoValue_Payment extends Payment {

    private final String id;
    private final String name;
    private final String type;

    /**
     * Nulls are rejected in the order id, name, type, so the exception names the first missing
     * one, and the later methods can dereference every field without null checks.
     */
    $AutoValue_Payment(
            String id,
            String name,
            String type) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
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
    public final String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Payment{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "type=" + type
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Payment subtype is equal when all three strings match through its accessors; the
        // comparison is case-sensitive.
        if (o instanceof Payment) {
            Payment that = (Payment) o;
            return (this.id.equals(that.getId()))
                    && (this.name.equals(that.getName()))
                    && (this.type.equals(that.getType()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the three string hashes in order with the multiply-by-1000003-then-XOR step, so
        // equal payments always hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
        return h;
    }

}
