/*
 * Status and message that AutoValue subclasses inherit as properties.
 */
package com.ellenia.direto.model.wrapper;

public abstract class GenericResponse {
    public abstract String getStatus();
    public abstract String getMessage();
}
