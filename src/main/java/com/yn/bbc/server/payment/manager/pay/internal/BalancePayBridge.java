/*
 * Balance payment bridge registered as balancePayBridge. It declares no configuration keys, so the
 * test expects its stored attrs to be empty.
 */
package com.yn.bbc.server.payment.manager.pay.internal;

import com.yn.bbc.server.payment.manager.pay.PayBridge;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component("balancePayBridge")
public class BalancePayBridge implements PayBridge {
    @Override
    public String getPayWay() {
        return "余额支付";
    }

    @Override
    public Map<String, String> getBridgeAttrKeyAndDesc() {
        return null;
    }
}
