/*
 * Payment kinds used as a filter by listByIdAndType.
 */
package com.yn.bbc.server.payment.api.dto;

public enum PaymentTypeEnum {
    order
}
