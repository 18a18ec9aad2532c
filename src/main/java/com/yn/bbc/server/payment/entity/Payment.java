/*
 * JPA entity for one payment: bridge bean name, amount and status, with a generated id.
 */
package com.yn.bbc.server.payment.entity;

import com.yn.bbc.server.payment.api.dto.PaymentStatusEnum;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;

@Data
@Entity
public class Payment {
    @Id
    @GeneratedValue
    private Long id;
    private String payBridge;
    private BigDecimal amount;
    /**
     * Stored as the constant name, so renaming a constant breaks existing rows; new instances
     * start as ready.
     */
    @Enumerated(EnumType.STRING)
    private PaymentStatusEnum status = PaymentStatusEnum.ready;
}
