/*
 * Adapts a fixed set of captured values to RxJava's Consumer callback. The constructor stores one
 * CartFragment$1 instance, six LinearLayout and TextView pairs, one more TextView and one View;
 * accept then passes all fourteen views, in the same order, together with the emitted item cast to
 * ActivityDetailModel.ActivityDetail, to a single method on that instance, which does the actual
 * work.
 */
package com.normero.wopin.module.cart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.wopin.module.bean.ActivityDetailModel;

import io.reactivex.functions.Consumer;

/**
 * Consumer is used as a raw type, so accept receives Object and the cast in accept throws
 * ClassCastException if the stream emits anything other than ActivityDetail.
 */
final class ProDetailConsumer implements Consumer {
  private final CartFragment$1 arg$1;
  private final LinearLayout arg$2;
  private final TextView arg$3;
  private final LinearLayout arg$4;
  private final TextView arg$5;
  private final LinearLayout arg$6;
  private final TextView arg$7;
  private final LinearLayout arg$8;
  private final TextView arg$9;
  private final LinearLayout arg$10;
  private final TextView arg$11;
  private final LinearLayout arg$12;
  private final TextView arg$13;
  private final TextView arg$14;
  private final View arg$15;

  /**
   * Arguments are forwarded by position, so their order must match the target method's parameter
   * order exactly.
   */
  ProDetailConsumer(CartFragment$1 arg$1, LinearLayout arg$2, TextView arg$3, LinearLayout arg$4, TextView arg$5, LinearLayout arg$6, TextView arg$7, LinearLayout arg$8, TextView arg$9, LinearLayout arg$10, TextView arg$11, LinearLayout arg$12, TextView arg$13, TextView arg$14, View arg$15) {
    this.arg$1 = arg$1;
    this.arg$2 = arg$2;
    this.arg$3 = arg$3;
    this.arg$4 = arg$4;
    this.arg$5 = arg$5;
    this.arg$6 = arg$6;
    this.arg$7 = arg$7;
    this.arg$8 = arg$8;
    this.arg$9 = arg$9;
    this.arg$10 = arg$10;
    this.arg$11 = arg$11;
    this.arg$12 = arg$12;
    this.arg$13 = arg$13;
    this.arg$14 = arg$14;
    this.arg$15 = arg$15;
  }

  @Override
  public void accept(Object arg1) {
    arg$1._lambda$groupProDetail$5$CartFragment$1(arg$2, arg$3, arg$4, arg$5, arg$6, arg$7, arg$8, arg$9, arg$10, arg$11, arg$12, arg$13, arg$14, arg$15, (ActivityDetailModel.ActivityDetail) arg1);
  }
}
