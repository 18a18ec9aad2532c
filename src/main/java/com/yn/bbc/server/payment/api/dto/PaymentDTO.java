/*
 * Serializable view of a Payment entity, including its status.
 */
package com.yn.bbc.server.payment.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class PaymentDTO implements Serializable {
    private Long id;
    private String payBridge;
    private BigDecimal amount;
    private PaymentStatusEnum status;
}
