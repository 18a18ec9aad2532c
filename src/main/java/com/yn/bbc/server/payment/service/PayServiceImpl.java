/*
 * Runs payments against pay bridges enabled in PayBridgeConfig rows, which are keyed by bridge
 * name. It lists the enabled in-app pay ways from two fixed bridge classes. It creates a Payment
 * only when the requested bridge is enabled. It pays an existing payment through CreditPayBridge,
 * moving its status from ready or failed to progress, then to succ or failed. Callers create the
 * payment first, then pass its id to payByCredit.
 */
package com.yn.bbc.server.payment.service;

import com.yn.bbc.server.common.api.exception.BusinessException;
import com.yn.bbc.server.common.utils.SpringUtils;
import com.yn.bbc.server.payment.api.dto.CreatePaymentDTO;
import com.yn.bbc.server.payment.api.dto.InstantPayResultDTO;
import com.yn.bbc.server.payment.api.dto.PayWayDTO;
import com.yn.bbc.server.payment.api.dto.PaymentDTO;
import com.yn.bbc.server.payment.api.dto.PaymentStatusEnum;
import com.yn.bbc.server.payment.api.service.PayService;
import com.yn.bbc.server.payment.dao.PayBridgeConfigRepository;
import com.yn.bbc.server.payment.dao.PaymentRepository;
import com.yn.bbc.server.payment.entity.PayBridgeConfig;
import com.yn.bbc.server.payment.entity.Payment;
import com.yn.bbc.server.payment.manager.pay.internal.BalancePayBridge;
import com.yn.bbc.server.payment.manager.pay.internal.CreditPayBridge;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("payService")
public class PayServiceImpl implements PayService {
    @Resource
    PaymentRepository paymentRepository;
    @Resource
    PayBridgeConfigRepository payBridgeConfigRepository;

    @Override
    public List<PayWayDTO> listEnabledPayWayInApp() {
        // Order here fixes the order of the returned list.
        Class<?>[] payWays = {
            BalancePayBridge.class,
            CreditPayBridge.class
        };
        ArrayList<PayWayDTO> enabledPayWays = new ArrayList<>();
        for (Class<?> bridgeClass : payWays) {
            // Looks up by the @Component value, which matches the bean name init stored when the
            // annotation sets it.
            PayBridgeConfig config = payBridgeConfigRepository.findByBridgeName(
                    bridgeClass.getAnnotation(Component.class).value()
            );
            // A missing or disabled row just omits that pay way, so the result may be empty.
            if (null != config &&
                    config.getEnabled()) {
                enabledPayWays.add(new PayWayDTO(
                        config.getBridgeName(),
                        config.getName(),
                        config.getIcon(),
                        config.getLogo(),
                        config.getDescription()
                ));
            }
        }
        return enabledPayWays;
    }

    @Override
    public List<PayWayDTO> listEnabledPayWayInWeChat() {
        return null;
    }

    @Override
    public List<PayWayDTO> listEnabledPayWayInPc() {
        return null;
    }

    @Override
    public List<PayWayDTO> listEnabledPayWayInWap() {
        return null;
    }

    @Override
    public PaymentDTO createPayment(CreatePaymentDTO createPaymentDTO) {
        //校验支付方式存在并启用
        PayBridgeConfig config = payBridgeConfigRepository.findByBridgeName(
                createPaymentDTO.getPayBridge()
        );
        if (null != config &&
                config.getEnabled()) {
            Payment payment = new Payment();
            // Copies properties with matching names from the request onto the entity.
            BeanUtils.copyProperties(createPaymentDTO, payment);

            // The instance returned by save is the one copied back, so the DTO reflects what
            // persistence produced.
            payment = paymentRepository.save(payment);

            PaymentDTO paymentDTO = new PaymentDTO();
            BeanUtils.copyProperties(payment, paymentDTO);

            return paymentDTO;
        } else {
            throw new BusinessException("不存在或被禁用的支付方式");
        }
    }

    @Override
    public String getPayInvokerHtml(Long paymentId) {
        return null;
    }

    @Override
    public InstantPayResultDTO payByCode(Long paymentId, String code) {
        return null;
    }

    @Override
    @Transactional
    public InstantPayResultDTO payByCredit(Long paymentId, String payPassword, Boolean isPasswordRequired) {
        // An unknown id is rejected before any status or password check.
        Payment payment = paymentRepository.findOne(paymentId);
        if (null == payment) {
            throw new BusinessException("支付单不存在");
        }
        //验证支付单可支付（待支付、失败）
        if (!PaymentStatusEnum.ready.equals(
                payment.getStatus())
                && !PaymentStatusEnum.failed.equals(
                payment.getStatus())) {
            // Only ready or failed payments pass, so a failed payment can be retried, while
            // progress or succ payments are refused.
            throw new BusinessException("支付单为不可支付状态");
        }
        //需要支付密码时验证已输入
        if (Boolean.TRUE.equals(isPasswordRequired) && StringUtils.isEmpty(payPassword)) {
            // A password is demanded only when isPasswordRequired is Boolean.TRUE; null counts as
            // not required, and isEmpty rejects both null and "".
            throw new BusinessException("支付密码不能为空");
        }
        //验证支付方式存在并启用
        PayBridgeConfig config = payBridgeConfigRepository.findByBridgeName(
                payment.getPayBridge()
        );
        // The bridge is checked by the name stored on the payment, and disabling it blocks further
        // payment attempts.
        if (null != config &&
                config.getEnabled()) {
            payment.setStatus(
                    PaymentStatusEnum.progress
            );
            // Saving progress before calling the bridge means a later payByCredit that reads this
            // status fails the ready/failed check.
            payment = paymentRepository.save(payment);
            //提交支付
            CreditPayBridge bridge = SpringUtils.getBean(CreditPayBridge.class);
            InstantPayResultDTO instantPayResultDTO = bridge.creditPay(payment);
            // Any result other than success marks the payment failed, which puts it back into a
            // payable state.
            if (instantPayResultDTO.getSucc()) {
                payment.setStatus(PaymentStatusEnum.succ);
            } else {
                payment.setStatus(PaymentStatusEnum.failed);
            }
            //save
            paymentRepository.save(payment);
            // The bridge's result is returned unchanged after the final status is saved.
            return instantPayResultDTO;
        } else {
            throw new BusinessException("不存在或被禁用的支付方式");
        }
    }

    @Override
    public InstantPayResultDTO payByBalance(Long paymentId, String payPassword, Boolean isPasswordRequired) {
        return null;
    }

    @Override
    public PaymentDTO createPaymentThenPayByCode(CreatePaymentDTO createPaymentDTO, String code) {
        return null;
    }

    @Override
    public PaymentDTO createPaymentThenPayByCredit(CreatePaymentDTO createPaymentDTO, String payPassword, Boolean isPasswordRequired) {
        return null;
    }

    @Override
    public PaymentDTO createPaymentThenPayByBalance(CreatePaymentDTO createPaymentDTO, String payPassword, Boolean isPasswordRequired) {
        return null;
    }
}
