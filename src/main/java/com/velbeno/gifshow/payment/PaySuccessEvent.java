package com.velbeno.gifshow.payment;

/**
 * 支付成功事件
 */
public class PaySuccessEvent {
}
