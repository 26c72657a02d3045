/*
 * Lets a screen ask its host to show or hide bottom navigation.
 */
package com.ellenia.direto.interfaces;

public interface BottomNavigationInterface {
    void setBottomNavigationVisible(boolean visible);
}
