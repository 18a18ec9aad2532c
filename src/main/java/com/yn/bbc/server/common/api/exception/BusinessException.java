/*
 * Unchecked exception carrying only a message, for rejected business operations.
 */
package com.yn.bbc.server.common.api.exception;

public class BusinessException extends RuntimeException {
    public BusinessException(String message) {
        super(message);
    }
}
