/*
 * Declares no methods, so it places no requirements on implementers.
 */
package com.yn.bbc.server.payment.manager.system;

public interface SystemConfigManager {
}
