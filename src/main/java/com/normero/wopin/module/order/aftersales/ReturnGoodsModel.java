/*
 * Carries a return-goods request: the shared refund fields inherited from ReturnedOrder plus the
 * goods and quantities sent back. The whole object is posted as the request body.
 */
package com.normero.wopin.module.order.aftersales;

import java.io.Serializable;
import java.util.List;

public class ReturnGoodsModel extends ReturnedOrder implements Serializable {
    public List<ApplyReturnGoods> goodsList;
    public static class ApplyReturnGoods implements Serializable {
        public Integer goods_id;
        public Integer sku_id;
        public Integer return_num;
    }
}
