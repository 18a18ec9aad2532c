package com.yn.bbc.server.payment.api.service;

import com.yn.bbc.server.payment.api.dto.PaymentDTO;
import com.yn.bbc.server.payment.api.dto.PaymentTypeEnum;

import java.util.List;

public interface PaymentService {
    PaymentDTO save();

    PaymentDTO getById(Long aLong);

    List<PaymentDTO> listById(List<Long> list);

    List<PaymentDTO> listByIdAndType(List<Long> list, PaymentTypeEnum paymentTypeEnum);
}
