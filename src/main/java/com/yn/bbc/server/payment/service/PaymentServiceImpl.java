/*
 * Implements PaymentService for saving and looking up payments. Its one collaborator is the
 * injected PaymentRepository. listById passes the requested id list straight to the repository's
 * findAll, and the other methods make no repository calls.
 */
package com.yn.bbc.server.payment.service;

import com.yn.bbc.server.payment.api.dto.PaymentDTO;
import com.yn.bbc.server.payment.api.dto.PaymentTypeEnum;
import com.yn.bbc.server.payment.api.service.PaymentService;
import com.yn.bbc.server.payment.dao.PaymentRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("paymentService")
public class PaymentServiceImpl implements PaymentService {
    @Resource
    PaymentRepository paymentRepository;

    @Override
    public PaymentDTO save() {
        return null;
    }

    @Override
    public PaymentDTO getById(Long id) {
        return null;
    }

    @Override
    public List<PaymentDTO> listById(List<Long> ids) {
        paymentRepository.findAll(ids);
        return null;
    }

    @Override
    public List<PaymentDTO> listByIdAndType(List<Long> ids, PaymentTypeEnum paymentTypeEnum) {
        return null;
    }
}
