/*
 * Credit payment bridge. It declares one configurable key, limit, and approves a payment at once
 * when the amount stays within the limit stored on the creditPayBridge config row.
 */
package com.yn.bbc.server.payment.manager.pay.internal;

import com.yn.bbc.server.payment.api.dto.InstantPayResultDTO;
import com.yn.bbc.server.payment.dao.PayBridgeConfigRepository;
import com.yn.bbc.server.payment.entity.Payment;
import com.yn.bbc.server.payment.entity.PayBridgeConfigAttr;
import com.yn.bbc.server.payment.manager.pay.PayBridge;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component("creditPayBridge")
public class CreditPayBridge implements PayBridge {
    @Resource
    PayBridgeConfigRepository payBridgeConfigRepository;

    @Override
    public String getPayWay() {
        return "信用支付";
    }

    @Override
    public Map<String, String> getBridgeAttrKeyAndDesc() {
        return Collections.singletonMap("limit", "单笔信用支付限额");
    }

    /**
     * Looks up the config under this bean's own name, so the two names must match, and a missing
     * row throws NullPointerException. Fails when the limit or its value is absent. Example:
     * amount 100.01 against limit "100" gives compareTo 1, so false; 100 gives 0, so true. A
     * non-numeric limit throws NumberFormatException. The payment itself is not changed here.
     */
    public InstantPayResultDTO creditPay(Payment payment) {
        //单笔金额不超过限额时成功
        PayBridgeConfigAttr limit = payBridgeConfigRepository.findByBridgeName("creditPayBridge").getAttrs().get("limit");
        InstantPayResultDTO result = new InstantPayResultDTO();
        result.setSucc(null != limit && null != limit.getValue()
                && payment.getAmount().compareTo(new BigDecimal(limit.getValue())) <= 0);
        return result;
    }
}
