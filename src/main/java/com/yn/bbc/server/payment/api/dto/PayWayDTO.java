/*
 * Display data for one pay way. The all-args constructor takes the fields in declaration order.
 */
package com.yn.bbc.server.payment.api.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PayWayDTO implements Serializable {
    private String bridgeName;
    private String name;
    private String icon;
    private String logo;
    private String description;
}
