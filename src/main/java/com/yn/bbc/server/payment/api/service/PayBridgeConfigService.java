/*
 * Reconciles stored bridge configs with the bridge beans through init.
 */
package com.yn.bbc.server.payment.api.service;

public interface PayBridgeConfigService {
    void init();
}
