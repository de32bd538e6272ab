// Stand-in for AlipayModel (com.sandu.mobliepay, an Alipay wrapper), which is not served here: only the members this
// project calls.
package com.sandu.mobliepay.alipay;

/** Alipay's answer to a payment: its result status ("9000" paid, "6001" cancelled) and memo. */
public class AlipayModel {
    private final String resultStatus;
    private final String memo;

    AlipayModel(String resultStatus, String memo) {
        this.resultStatus = resultStatus;
        this.memo = memo;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
