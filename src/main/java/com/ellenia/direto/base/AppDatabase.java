/*
 * Declares the database's DAO accessors, one abstract method each for addresses, stores, users,
 * invoices, cart, items, properties, options, purchase history and app configuration. The
 * implementing subclass supplies each DAO, and callers fetch a DAO from the database instance and
 * run their queries through it.
 */
package com.ellenia.direto.base;

import android.arch.persistence.room.RoomDatabase;

import com.ellenia.direto.model.dao.AddressDao;
import com.ellenia.direto.model.dao.AppConfigDao;
import com.ellenia.direto.model.dao.CartDao;
import com.ellenia.direto.model.dao.InvoiceDao;
import com.ellenia.direto.model.dao.ItemDao;
import com.ellenia.direto.model.dao.OptionDao;
import com.ellenia.direto.model.dao.PropertyDao;
import com.ellenia.direto.model.dao.PurchaseHistoryDao;
import com.ellenia.direto.model.dao.StoreDao;
import com.ellenia.direto.model.dao.UserDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract AddressDao addressDao();
    public abstract StoreDao storeDao();
    public abstract UserDao userDao();
    public abstract InvoiceDao invoiceDao();
    public abstract CartDao cartDao();
    public abstract ItemDao itemDao();
    public abstract PropertyDao propertyDao();
    public abstract OptionDao optionDao();
    public abstract PurchaseHistoryDao purchaseHistoryDao();
    public abstract AppConfigDao appConfigDao();
}
