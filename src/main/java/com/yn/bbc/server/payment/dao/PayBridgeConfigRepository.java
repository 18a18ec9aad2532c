/*
 * Config access. findByBridgeName is a derived query that returns null when no row matches.
 */
package com.yn.bbc.server.payment.dao;

import com.yn.bbc.server.payment.entity.PayBridgeConfig;

import org.springframework.data.jpa.repository.JpaRepository;

public interface PayBridgeConfigRepository extends JpaRepository<PayBridgeConfig, Long> {
    PayBridgeConfig findByBridgeName(String bridgeName);
}
