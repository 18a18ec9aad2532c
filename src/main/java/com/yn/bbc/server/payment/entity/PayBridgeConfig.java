/*
 * Stored configuration for one pay bridge, matched to a bridge bean through bridgeName. It holds
 * an enabled switch, display fields and named attributes.
 */
package com.yn.bbc.server.payment.entity;

import java.util.Map;

import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;

@Data
@Entity
public class PayBridgeConfig {
    @Id
    @GeneratedValue
    private Long id;
    private String bridgeName;
    private String name;
    private Boolean enabled;
    private String icon;
    private String logo;
    private String description;
    /**
     * Loaded eagerly, so the attributes can be read right after the repository call returns, as
     * creditPay does.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private Map<String, PayBridgeConfigAttr> attrs;
}
