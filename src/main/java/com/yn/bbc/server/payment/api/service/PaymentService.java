/*
 * Reads payments by id or by id list, optionally filtered by type; save takes no arguments.
 */
package com.yn.bbc.server.payment.api.service;

import com.yn.bbc.server.payment.api.dto.PaymentDTO;
import com.yn.bbc.server.payment.api.dto.PaymentTypeEnum;

import java.util.List;

public interface PaymentService {
    PaymentDTO save();

    PaymentDTO getById(Long id);

    List<PaymentDTO> listById(List<Long> ids);

    List<PaymentDTO> listByIdAndType(List<Long> ids, PaymentTypeEnum paymentTypeEnum);
}
