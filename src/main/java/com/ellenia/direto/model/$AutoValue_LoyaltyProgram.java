/*
 * Holds a single status string, which may be null, with value equality, hashing and a toString.
 */
package com.ellenia.direto.model;

abstract class $AutoValue_LoyaltyProgram extends LoyaltyProgram {

    private final String status;

    $AutoValue_LoyaltyProgram(
            String status) {
        this.status = status;
    }

    @Override
    public final String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "LoyaltyProgram{"
                + "status=" + status
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A null status equals only another null status; otherwise the strings are compared with
        // String.equals.
        if (o instanceof LoyaltyProgram) {
            LoyaltyProgram that = (LoyaltyProgram) o;
            return (this.status == null ? that.getStatus() == null : this.status.equals(that.getStatus()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null status hashes to 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (status == null) ? 0 : this.status.hashCode();
        return h;
    }

}
