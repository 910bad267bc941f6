/*
 * Response body carrying the three money totals and the detail rows; detail is package-private and
 * WithdrawRecordFragment reads it from the same package.
 */
package com.normero.lib.thirdutils.module.withdraw.record;

import java.io.Serializable;
import java.util.ArrayList;

public class WithdrawRecordInfo implements Serializable
{
    ArrayList<WithdrawRecordBean> detail;
    public float withdraw_complete;
    public float withdraw_process;
    public float total_benefit;
}
