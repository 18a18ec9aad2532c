/*
 * Request to create a payment: the bridge bean name and the amount.
 */
package com.yn.bbc.server.payment.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class CreatePaymentDTO implements Serializable {
    private String payBridge;
    private BigDecimal amount;
}
