package com.zenvetia.core.utils.pay;

/**
 * 支付请求参数，作为下单请求的 body 发出
 */
public class PayReqParam {
    // 支付方式：FM_WEIXIN / FM_ALIPAY
    public String payMethodCode;
    // 支付金额（元）
    public String payAmountInput;
}
