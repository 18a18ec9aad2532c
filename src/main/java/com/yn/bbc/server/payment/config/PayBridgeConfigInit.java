/*
 * Calls PayBridgeConfigService.init whenever Spring publishes a ContextRefreshedEvent, so stored
 * bridge configuration is synced once beans are ready; init runs again on every refresh this
 * listener receives, and it handles that by updating existing rows.
 */
package com.yn.bbc.server.payment.config;

import com.yn.bbc.server.payment.api.service.PayBridgeConfigService;

import javax.annotation.Resource;

import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.stereotype.Component;

@Component
public class PayBridgeConfigInit implements ApplicationListener<ContextRefreshedEvent> {
    @Resource
    PayBridgeConfigService payBridgeConfigService;

    @Override
    public void onApplicationEvent(ContextRefreshedEvent contextRefreshedEvent) {
        payBridgeConfigService.init();
    }
}
