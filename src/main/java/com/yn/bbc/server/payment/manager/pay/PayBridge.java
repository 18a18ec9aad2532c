/*
 * Contract for each pay bridge bean: display name and configurable attribute keys.
 */
package com.yn.bbc.server.payment.manager.pay;

import java.util.Map;

public interface PayBridge {
    /** 支付方式名称 */
    String getPayWay();

    /** 配置项key及其说明，无配置项时为null */
    Map<String, String> getBridgeAttrKeyAndDesc();
}
