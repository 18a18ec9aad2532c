/*
 * Payment facade. It lists the enabled pay ways per channel and creates a payment against a
 * bridge. It then pays that payment by code, credit or balance, each returning an immediate
 * result. The createPaymentThen methods combine both steps and return the payment.
 */
package com.yn.bbc.server.payment.api.service;

import com.yn.bbc.server.payment.api.dto.CreatePaymentDTO;
import com.yn.bbc.server.payment.api.dto.InstantPayResultDTO;
import com.yn.bbc.server.payment.api.dto.PayWayDTO;
import com.yn.bbc.server.payment.api.dto.PaymentDTO;

import java.util.List;

public interface PayService {
    List<PayWayDTO> listEnabledPayWayInApp();

    List<PayWayDTO> listEnabledPayWayInWeChat();

    List<PayWayDTO> listEnabledPayWayInPc();

    List<PayWayDTO> listEnabledPayWayInWap();

    /**
     * The test expects a BusinessException for a disabled or unknown bridge, and otherwise a
     * payment with an id and status ready.
     */
    PaymentDTO createPayment(CreatePaymentDTO createPaymentDTO);

    String getPayInvokerHtml(Long paymentId);

    InstantPayResultDTO payByCode(Long paymentId, String code);

    /**
     * The test expects an empty password to be rejected when isPasswordRequired is true.
     */
    InstantPayResultDTO payByCredit(Long paymentId, String payPassword, Boolean isPasswordRequired);

    InstantPayResultDTO payByBalance(Long paymentId, String payPassword, Boolean isPasswordRequired);

    PaymentDTO createPaymentThenPayByCode(CreatePaymentDTO createPaymentDTO, String code);

    PaymentDTO createPaymentThenPayByCredit(CreatePaymentDTO createPaymentDTO, String payPassword, Boolean isPasswordRequired);

    PaymentDTO createPaymentThenPayByBalance(CreatePaymentDTO createPaymentDTO, String payPassword, Boolean isPasswordRequired);
}
