// Stand-in for Puree (not served here): where buffered outputs keep their logs until they are sent.
package com.cookpad.puree.storage;

public interface PureeStorage {
    void insert(String type, String jsonLog);

    Records select(String type, int limit);

    int count(String type);

    void delete(Records records);
}
