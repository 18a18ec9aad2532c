/*
 * Outcome of an immediate pay attempt; succ is boxed, so it can be null.
 */
package com.yn.bbc.server.payment.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class InstantPayResultDTO implements Serializable {
    private Boolean succ;
}
