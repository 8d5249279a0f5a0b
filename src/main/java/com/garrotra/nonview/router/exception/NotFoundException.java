/*
 * Unchecked exception that only passes its detail message up to RuntimeException.
 */
package com.garrotra.nonview.router.exception;

public class NotFoundException extends RuntimeException {

    public NotFoundException(String detailMessage) {
        super(detailMessage);
    }

}
