/*
 * Boot entry point. Scanning from com.yn.bbc.server also picks up beans in sibling packages such
 * as common.
 */
package com.yn.bbc.server.payment;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = "com.yn.bbc.server")
public class PaymentApplication {
    public static void main(String[] args) {
        SpringApplication.run(PaymentApplication.class, args);
    }
}
