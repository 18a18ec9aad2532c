/*
 * Value and description of one config attribute, keyed by name in PayBridgeConfig.
 */
package com.yn.bbc.server.payment.entity;

import javax.persistence.Embeddable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Embeddable
@NoArgsConstructor
@AllArgsConstructor
public class PayBridgeConfigAttr {
    private String value;
    private String description;
}
