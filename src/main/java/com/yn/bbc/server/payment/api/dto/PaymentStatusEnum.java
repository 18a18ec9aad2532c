/*
 * Payment lifecycle states; Payment stores them by constant name.
 */
package com.yn.bbc.server.payment.api.dto;

public enum PaymentStatusEnum {
    ready, progress, succ, failed
}
