package com.ellenia.direto.interfaces;

/**
 * Utilizado para instanciar um objeto.
 */
public interface Instantiator<T> {
    /**
     * Takes no arguments, so any state needed to build T lives in the implementor.
     */
    T create();
}
