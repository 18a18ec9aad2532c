/*
 * Syncs the stored pay-bridge configuration with the PayBridge beans found in the Spring context,
 * all inside one transaction. Each bean name either loads its PayBridgeConfig row or creates that
 * row. The row's attributes are then rebuilt from the keys and descriptions the bridge declares.
 * Values already stored under those keys are kept, undeclared keys are dropped, and new keys start
 * with a null value. PayBridgeConfigInit calls this at context refresh.
 */
package com.yn.bbc.server.payment.service;

import com.yn.bbc.server.common.utils.SpringUtils;
import com.yn.bbc.server.payment.api.service.PayBridgeConfigService;
import com.yn.bbc.server.payment.dao.PayBridgeConfigRepository;
import com.yn.bbc.server.payment.entity.PayBridgeConfig;
import com.yn.bbc.server.payment.entity.PayBridgeConfigAttr;
import com.yn.bbc.server.payment.manager.pay.PayBridge;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.springframework.stereotype.Service;

@Service("payBridgeConfigService")
public class PayBridgeConfigServiceImpl implements PayBridgeConfigService {
    @Resource
    PayBridgeConfigRepository payBridgeConfigRepository;

    @Override
    @Transactional
    public void init() {
        Map<String, PayBridge> payBridgeMap = SpringUtils.getApplicationContext().getBeansOfType(PayBridge.class);
        // With no bridge beans nothing is written, and rows for bridges that have disappeared are
        // never removed.
        if (null == payBridgeMap || payBridgeMap.isEmpty()) return;
        System.out.println("现有支付bridge:");
        for (String name : payBridgeMap.keySet()) {
            PayBridgeConfig payBridgeConfig = payBridgeConfigRepository.findByBridgeName(name);
            // A new row starts disabled, so a bridge must be enabled before PayServiceImpl accepts
            // it. The row is saved first so the later save updates a persisted entity.
            if (null == payBridgeConfig) {
                payBridgeConfig = new PayBridgeConfig();
                payBridgeConfig.setBridgeName(name);
                payBridgeConfig.setEnabled(false);
                payBridgeConfig.setName(payBridgeMap.get(name).getPayWay());
                payBridgeConfig = payBridgeConfigRepository.save(payBridgeConfig);
            }
            System.out.println(name);
            //刷新attrs
            Map<String, String> bridgeAttrAndDescMap = payBridgeMap.get(name).getBridgeAttrKeyAndDesc();
            // Example: stored {a:(v1,d1), b:(v2,d2)}, and the bridge declares {a:d3, c:d4}; the
            // result is {a:(v1,d3), c:(null,d4)}, and b is discarded.
            Map<String, PayBridgeConfigAttr> oldConfigMap = null == payBridgeConfig.getAttrs() ? new HashMap<>() : payBridgeConfig.getAttrs();
            HashMap<String, PayBridgeConfigAttr> newConfigMap = new HashMap<>();
            // A null description map leaves the new map empty, which clears every stored attribute
            // for that bridge.
            if (null != bridgeAttrAndDescMap) {
                for (String key : bridgeAttrAndDescMap.keySet()) {
                    PayBridgeConfigAttr configAttr = oldConfigMap.get(key);
                    newConfigMap.put(
                            key,
                            new PayBridgeConfigAttr(
                                    null == configAttr ? null : configAttr.getValue(),
                                    bridgeAttrAndDescMap.get(key)
                            )
                    );
                }
            }
            payBridgeConfig.setAttrs(newConfigMap);
            payBridgeConfigRepository.save(payBridgeConfig);
        }
    }
}
