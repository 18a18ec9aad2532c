/*
 * Plain CRUD access to Payment rows with Long ids.
 */
package com.yn.bbc.server.payment.dao;

import com.yn.bbc.server.payment.entity.Payment;

import org.springframework.data.jpa.repository.JpaRepository;

public interface PaymentRepository extends JpaRepository<Payment, Long> {
}
