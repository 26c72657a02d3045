/*
 * Holds one record of six int ids, a status and a voucher, with value-based equals, hashCode and
 * toString. The ints need no checks, while status and voucher must be non-null, which lets equals
 * and hashCode call them directly.
 */
package com.ellenia.direto.model;

import com.ellenia.direto.model.entity.Voucher;

abstract class $AutoValue_MemberGetMember extends MemberGetMember {

    private final int id;
    private final int usersId;
    private final int usersIdInvited;
    private final int storesId;
    private final int ordersId;
    private final int ordersIdInvited;
    private final String status;
    private final Voucher voucher;

    /**
     * Ids are stored as given, so zero or negative values are accepted; only status and voucher
     * are checked, status first.
     */
    $AutoValue_MemberGetMember(
            int id,
            int usersId,
            int usersIdInvited,
            int storesId,
            int ordersId,
            int ordersIdInvited,
            String status,
            Voucher voucher) {
        this.id = id;
        this.usersId = usersId;
        this.usersIdInvited = usersIdInvited;
        this.storesId = storesId;
        this.ordersId = ordersId;
        this.ordersIdInvited = ordersIdInvited;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        if (voucher == null) {
            throw new NullPointerException("Null voucher");
        }
        this.voucher = voucher;
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final int getUsersId() {
        return usersId;
    }

    @Override
    public final int getUsersIdInvited() {
        return usersIdInvited;
    }

    @Override
    public final int getStoresId() {
        return storesId;
    }

    @Override
    public final int getOrdersId() {
        return ordersId;
    }

    @Override
    public final int getOrdersIdInvited() {
        return ordersIdInvited;
    }

    @Override
    public final String getStatus() {
        return status;
    }

    @Override
    public final Voucher getVoucher() {
        return voucher;
    }

    /**
     * Labels use snake_case keys rather than the field names, for example users_id for usersId.
     */
    @Override
    public String toString() {
        return "MemberGetMember{"
                + "id=" + id + ", "
                + "users_id=" + usersId + ", "
                + "users_id_invited=" + usersIdInvited + ", "
                + "stores_id=" + storesId + ", "
                + "orders_id=" + ordersId + ", "
                + "orders_id_invited=" + ordersIdInvited + ", "
                + "status=" + status + ", "
                + "voucher=" + voucher
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any MemberGetMember and compares through its accessors: ints with ==, status and
        // voucher with equals, so voucher equality is whatever Voucher.equals defines.
        if (o instanceof MemberGetMember) {
            MemberGetMember that = (MemberGetMember) o;
            return (this.id == that.getId())
                    && (this.usersId == that.getUsersId())
                    && (this.usersIdInvited == that.getUsersIdInvited())
                    && (this.storesId == that.getStoresId())
                    && (this.ordersId == that.getOrdersId())
                    && (this.ordersIdInvited == that.getOrdersIdInvited())
                    && (this.status.equals(that.getStatus()))
                    && (this.voucher.equals(that.getVoucher()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Int fields are XORed in directly; after the first step h is 1000003 ^ id, which is
        // 1000006 for id 5, and each later step multiplies by 1000003, wrapping on overflow,
        // before mixing in the next field.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.usersId;
        h *= 1000003;
        h ^= this.usersIdInvited;
        h *= 1000003;
        h ^= this.storesId;
        h *= 1000003;
        h ^= this.ordersId;
        h *= 1000003;
        h ^= this.ordersIdInvited;
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= this.voucher.hashCode();
        return h;
    }

}
