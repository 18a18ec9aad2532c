/*
 * Integration tests that run the payment services against a test database. They set up bridge
 * configuration through the repository and check outcomes by reading Payment rows back. Helpers
 * configure a bridge, create a payment and pay it by credit. The tests then assert how PayService
 * and PayBridgeConfigService are expected to treat enabled, disabled and unknown bridges, credit
 * limits and repeated payments.
 */
package com.yn.bbc.server.payment;

import com.yn.bbc.server.common.api.exception.BusinessException;
import com.yn.bbc.server.payment.api.dto.CreatePaymentDTO;
import com.yn.bbc.server.payment.api.dto.PayWayDTO;
import com.yn.bbc.server.payment.api.dto.PaymentDTO;
import com.yn.bbc.server.payment.api.dto.PaymentStatusEnum;
import com.yn.bbc.server.payment.api.service.PayBridgeConfigService;
import com.yn.bbc.server.payment.api.service.PayService;
import com.yn.bbc.server.payment.api.service.PaymentService;
import com.yn.bbc.server.payment.dao.PayBridgeConfigRepository;
import com.yn.bbc.server.payment.dao.PaymentRepository;
import com.yn.bbc.server.payment.entity.PayBridgeConfig;
import com.yn.bbc.server.payment.entity.PayBridgeConfigAttr;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

import static org.junit.Assert.*;

@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureTestDatabase
public class PayServiceTest {
    @Resource
    PayService payService;
    @Resource
    PaymentService paymentService;
    @Resource
    PayBridgeConfigService payBridgeConfigService;
    @Resource
    PayBridgeConfigRepository payBridgeConfigRepository;
    @Resource
    PaymentRepository paymentRepository;

    /**
     * The config row must already exist, because the result is dereferenced. A null limit leaves
     * attrs untouched; otherwise it overwrites the limit entry. Returns the saved entity.
     */
    private PayBridgeConfig configure(String bridgeName, boolean enabled, String limit) {
        PayBridgeConfig config = payBridgeConfigRepository.findByBridgeName(bridgeName);
        config.setEnabled(enabled);
        if (null != limit) config.getAttrs().put("limit", new PayBridgeConfigAttr(limit, "单笔信用支付限额"));
        return payBridgeConfigRepository.save(config);
    }

    private PaymentDTO create(String bridgeName, String amount) {
        CreatePaymentDTO createPaymentDTO = new CreatePaymentDTO();
        createPaymentDTO.setPayBridge(bridgeName);
        createPaymentDTO.setAmount(new BigDecimal(amount));
        return payService.createPayment(createPaymentDTO);
    }

    /**
     * Pays by credit with no password check and ignores the returned result. The outcome is read
     * from the persisted status, so the assertions check what was written.
     */
    private PaymentStatusEnum pay(Long paymentId) {
        payService.payByCredit(paymentId, null, false);
        return paymentRepository.findOne(paymentId).getStatus();
    }

    @Test
    public void initStoresDisabledConfigsAndRefreshesAttrs() {
        // Clearing every config first makes init build them from scratch, so the assertions see
        // only what init wrote.
        payBridgeConfigRepository.deleteAll();
        payBridgeConfigService.init();
        PayBridgeConfig balance = payBridgeConfigRepository.findByBridgeName("balancePayBridge");
        PayBridgeConfig credit = payBridgeConfigRepository.findByBridgeName("creditPayBridge");
        assertEquals("余额支付", balance.getName());
        assertFalse(balance.getEnabled());
        assertTrue(balance.getAttrs().isEmpty());
        assertEquals("信用支付", credit.getName());
        assertFalse(credit.getEnabled());
        // The credit bridge declares limit, so init must create that key with no value yet.
        assertNull(credit.getAttrs().get("limit").getValue());

        credit = configure("creditPayBridge", true, "100");
        // Adds a key that no bridge declares. The second init must drop it but keep the enabled
        // flag and the limit value, leaving exactly one entry.
        credit.getAttrs().put("gone", new PayBridgeConfigAttr("1", null));
        payBridgeConfigRepository.save(credit);
        payBridgeConfigService.init();
        credit = payBridgeConfigRepository.findByBridgeName("creditPayBridge");
        assertTrue(credit.getEnabled());
        assertEquals("100", credit.getAttrs().get("limit").getValue());
        assertEquals(1, credit.getAttrs().size());
    }

    @Test
    public void listEnabledPayWayInAppListsOnlyEnabled() {
        // With only credit enabled, exactly one pay way is expected, carrying the bean name and
        // the getPayWay name.
        configure("balancePayBridge", false, null);
        configure("creditPayBridge", true, null);
        List<PayWayDTO> payWays = payService.listEnabledPayWayInApp();
        assertEquals(1, payWays.size());
        assertEquals("creditPayBridge", payWays.get(0).getBridgeName());
        assertEquals("信用支付", payWays.get(0).getName());
    }

    @Test
    public void createPaymentNeedsEnabledBridge() {
        configure("creditPayBridge", true, null);
        configure("balancePayBridge", false, null);
        PaymentDTO payment = create("creditPayBridge", "10");
        assertNotNull(payment.getId());
        assertEquals(PaymentStatusEnum.ready, payment.getStatus());
        // Only checks that listing by id does not throw; the result is not asserted.
        paymentService.listById(Collections.singletonList(payment.getId()));
        // Creating against a disabled bridge, or against a name with no config, must both be
        // rejected.
        assertThrows(BusinessException.class, () -> create("balancePayBridge", "10"));
        assertThrows(BusinessException.class, () -> create("unknownPayBridge", "10"));
    }

    @Test
    public void payByCreditFollowsLimitAndStatus() {
        configure("creditPayBridge", true, "100");
        // Limit 100: an amount of 100 compares equal and succeeds, while 100.01 compares greater
        // and fails.
        Long within = create("creditPayBridge", "100").getId();
        Long above = create("creditPayBridge", "100.01").getId();
        assertEquals(PaymentStatusEnum.succ, pay(within));
        assertEquals(PaymentStatusEnum.failed, pay(above));
        // A payment that already succeeded cannot be paid again, and an unknown id must be
        // rejected by payByCredit before the status lookup.
        assertThrows(BusinessException.class, () -> pay(within));
        assertThrows(BusinessException.class, () -> pay(-1L));
        Long other = create("creditPayBridge", "10").getId();
        // A required but empty password must be rejected.
        assertThrows(BusinessException.class, () -> payService.payByCredit(other, "", true));
        // A limit that does not parse as a number makes the BigDecimal constructor throw, and the
        // payment must still be ready afterwards.
        configure("creditPayBridge", true, "100元");
        assertThrows(NumberFormatException.class, () -> pay(other));
        assertEquals(PaymentStatusEnum.ready, paymentRepository.findOne(other).getStatus());

        // Disabling the bridge blocks even the failed payment. Once re-enabled with limit 200, the
        // same 100.01 payment succeeds, so a failed payment may be paid again.
        configure("creditPayBridge", false, "200");
        assertThrows(BusinessException.class, () -> pay(above));
        configure("creditPayBridge", true, "200");
        assertEquals(PaymentStatusEnum.succ, pay(above));
    }
}
