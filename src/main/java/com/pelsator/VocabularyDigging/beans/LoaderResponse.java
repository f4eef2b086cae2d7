/*
 * Holds either a loaded result or the exception that stopped it. The setters clear the other
 * field, so isFailed matches whichever one is set.
 */
package com.pelsator.VocabularyDigging.beans;

public class LoaderResponse<T> {
    public T result;
    public Exception exception;
    public boolean isFailed = false;

    public LoaderResponse(){}

    public LoaderResponse(T result) {
        this.result = result;
    }

    public LoaderResponse(Exception exception) {
        this.exception = exception;
        this.isFailed = true;
    }

    public void setResult(T result) {
        this.result = result;
        this.exception = null;
        this.isFailed = false;
    }

    public void setException(Exception exception) {
        this.result = null;
        this.exception = exception;
        this.isFailed = true;
    }
}
