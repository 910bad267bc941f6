/*
 * Holds an order goods response as a tree of serializable beans that carry data but no logic. The
 * root keeps result, message, one activity and a list of DataBean entries. Each DataBean groups a
 * StorepriceBean, an ActivityBean, goods lines, shipping options and CouponBean entries. Every
 * accessor only reads or writes one field, so values are never checked, combined or derived here.
 * Several nested names exist twice, once inside DataBean or ActivityBean and once in the root.
 * Java resolves each field type to the innermost class of that name, so the two copies are
 * separate types that cannot stand in for each other.
 */
package com.normero.wopin.module.order.bean;

import com.normero.wopin.module.bean.CouponBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance walks every reachable field, so serialization throws
 * NotSerializableException if any object stored in the Object-typed fields or the CouponBean list
 * is not serializable. No serialVersionUID is declared on any class here. The JVM therefore
 * derives one from each class's structure, and adding, removing or retyping a field changes it,
 * which stops bytes written before the change from being read back.
 */
public class OrderGoodsModel implements Serializable {
    /**
     * Typed as the root-level ActivityBean, the same class DataBean's activity field uses. It is
     * null until setActivity is called with a value.
     */
    private ActivityBean activity;
    /**
     * Holds the list reference exactly as passed to setData, so later changes the caller makes
     * through that list show through getData. It stays null when never set.
     */
    private List<DataBean> data;
    private String message;
    /**
     * Plain int that defaults to 0 when never set. No value of it is interpreted or compared
     * anywhere in this class.
     */
    private int result;



    public ActivityBean getActivity() {
        return activity;
    }

    /**
     * Returns the stored list itself rather than a copy, or null when unset. Callers need to treat
     * a null list and an empty list as two different states.
     */
    public List<DataBean> getData() {return data;}

    public String getMessage() {return message;}

    public int getResult() {return result;}

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Serves both the root's activity field and DataBean's activity field, because DataBean nests
     * no class of this name. Its gift and bonus fields resolve to the GiftBean and BonusBean
     * nested inside this class, not to the root-level classes with the same fields.
     */
    public static class ActivityBean implements Serializable {
        private int activity_id;
        private int activity_type;
        private int range_type;
        private int disabled;
        /**
         * start_time and end_time are int and default to 0. Narrowing a long into them with a cast
         * keeps only the low 32 bits, so any value above 2147483647 is stored as a different
         * number.
         */
        private int start_time;
        private int end_time;
        /**
         * full_money is double while minus_value is int, so an expression combining them promotes
         * the int. For example, 99.5 - 10 evaluates to 89.5, whereas an expression using only int
         * values would truncate.
         */
        private double full_money;
        private int minus_value;
        private String description;
        /**
         * The is_ fields and disabled are plain ints, not booleans. Nothing here limits them to 0
         * or 1, so a getter returns exactly the int last set, or 0 if none was.
         */
        private int is_full_minus;
        private int is_send_point;
        private int is_free_ship;
        private int is_send_bonus;
        /**
         * bonus_id and the bonus object are independent. Setting one never updates the other, so
         * bonus_id can differ from bonus.getType_id(), and bonus can be null while bonus_id is
         * non-zero.
         */
        private int bonus_id;
        private int point_value;
        private int store_id;
        private String activity_name;
        private int detail_id;
        private int is_send_gift;
        /**
         * gift_id and gift are stored separately in the same way. setGift leaves gift_id
         * untouched, so the two agree only if the caller sets both to matching values.
         */
        private int gift_id;
        private GiftBean gift;
        private BonusBean bonus;

        public int getActivity_id() {
            return activity_id;
        }

        public int getActivity_type() {
            return activity_type;
        }

        public int getRange_type() {
            return range_type;
        }

        public int getDisabled() {
            return disabled;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public double getFull_money() {
            return full_money;
        }

        public int getMinus_value() {
            return minus_value;
        }

        public String getDescription() {
            return description;
        }

        public int getIs_full_minus() {
            return is_full_minus;
        }

        public int getIs_send_point() {
            return is_send_point;
        }

        public int getIs_free_ship() {
            return is_free_ship;
        }

        public int getIs_send_bonus() {
            return is_send_bonus;
        }

        public int getBonus_id() {
            return bonus_id;
        }

        public int getPoint_value() {
            return point_value;
        }

        public int getStore_id() {
            return store_id;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public int getDetail_id() {
            return detail_id;
        }

        public int getIs_send_gift() {
            return is_send_gift;
        }

        public int getGift_id() {
            return gift_id;
        }

        /**
         * Returns the GiftBean nested in ActivityBean. It has the same fields as the root-level
         * GiftBean but is a different type, so it cannot be assigned to a variable of
         * OrderGoodsModel.GiftBean without copying each field across.
         */
        public GiftBean getGift() {
            return gift;
        }

        /**
         * Returns ActivityBean.BonusBean, not the root-level BonusBean. The result is null until
         * setBonus stores a value.
         */
        public BonusBean getBonus() {
            return bonus;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public void setActivity_type(int activity_type) {
            this.activity_type = activity_type;
        }

        public void setRange_type(int range_type) {
            this.range_type = range_type;
        }

        public void setDisabled(int disabled) {
            this.disabled = disabled;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public void setFull_money(double full_money) {
            this.full_money = full_money;
        }

        public void setMinus_value(int minus_value) {
            this.minus_value = minus_value;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIs_full_minus(int is_full_minus) {
            this.is_full_minus = is_full_minus;
        }

        public void setIs_send_point(int is_send_point) {
            this.is_send_point = is_send_point;
        }

        public void setIs_free_ship(int is_free_ship) {
            this.is_free_ship = is_free_ship;
        }

        public void setIs_send_bonus(int is_send_bonus) {
            this.is_send_bonus = is_send_bonus;
        }

        public void setBonus_id(int bonus_id) {
            this.bonus_id = bonus_id;
        }

        public void setPoint_value(int point_value) {
            this.point_value = point_value;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public void setDetail_id(int detail_id) {
            this.detail_id = detail_id;
        }

        public void setIs_send_gift(int is_send_gift) {
            this.is_send_gift = is_send_gift;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        /**
         * Stores the reference only. gift_id keeps its previous value whatever gift holds.
         */
        public void setGift(GiftBean gift) {
            this.gift = gift;
        }

        /**
         * Stores the reference only. bonus_id keeps its previous value whatever bonus holds.
         */
        public void setBonus(BonusBean bonus) {
            this.bonus = bonus;
        }

        /**
         * Has exactly the fields of the root-level GiftBean. A change made to one class is not
         * reflected in the other, so both need the same edit to keep their serialized shapes
         * alike.
         */
        public static class GiftBean implements Serializable {
            private int gift_id;
            private int gift_type;
            private String gift_name;
            private String gift_img;
            private int disabled;
            private double gift_price;
            /**
             * create_time is int like ActivityBean's times, so it has the same 2147483647 ceiling.
             * By contrast, the date fields of BonusBean are long.
             */
            private int create_time;
            /**
             * goods_id is declared Object here, while GoodslistBean.goods_id is int. The stored
             * value keeps whatever runtime type it was set with, or null, so callers test it with
             * instanceof before casting.
             */
            private Object goods_id;
            /**
             * actual_store and enable_store are separate ints. Nothing here keeps one below or
             * equal to the other.
             */
            private int actual_store;
            private int enable_store;

            public int getGift_id() {
                return gift_id;
            }

            public int getGift_type() {
                return gift_type;
            }

            public String getGift_name() {
                return gift_name;
            }

            public String getGift_img() {
                return gift_img;
            }

            public int getDisabled() {
                return disabled;
            }

            public double getGift_price() {
                return gift_price;
            }

            public int getCreate_time() {
                return create_time;
            }

            /**
             * Returns the raw object. Casting it to Integer throws ClassCastException if it holds
             * any other type, and unboxing it to int throws NullPointerException when it is null.
             */
            public Object getGoods_id() {
                return goods_id;
            }

            public int getActual_store() {
                return actual_store;
            }

            public int getEnable_store() {
                return enable_store;
            }

            public void setGift_id(int gift_id) {
                this.gift_id = gift_id;
            }

            public void setGift_type(int gift_type) {
                this.gift_type = gift_type;
            }

            public void setGift_name(String gift_name) {
                this.gift_name = gift_name;
            }

            public void setGift_img(String gift_img) {
                this.gift_img = gift_img;
            }

            public void setDisabled(int disabled) {
                this.disabled = disabled;
            }

            public void setGift_price(double gift_price) {
                this.gift_price = gift_price;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setGoods_id(Object goods_id) {
                this.goods_id = goods_id;
            }

            public void setActual_store(int actual_store) {
                this.actual_store = actual_store;
            }

            public void setEnable_store(int enable_store) {
                this.enable_store = enable_store;
            }
        }

        /**
         * Holds counts and long date fields for ActivityBean.bonus. Nothing relates create_num,
         * use_num and received_num to each other, so any combination, including use_num above
         * create_num, is stored as given.
         */
        public static class BonusBean implements Serializable {
            private int type_id;
            private String type_name;
            private double type_money;
            /**
             * The four date fields are long, so they hold values beyond the int range used by
             * ActivityBean.start_time. Each defaults to 0 when never set, and no ordering between
             * start and end is enforced.
             */
            private long send_start_date;
            private long send_end_date;
            private long use_start_date;
            private long use_end_date;
            private int send_type;
            private String recognition;
            /**
             * min_goods_amount and type_money are double. Comparing either with == against a
             * computed sum can fail on rounding, because most decimal fractions have no exact
             * binary form.
             */
            private double min_goods_amount;
            private int can_be_edit;
            private int create_num;
            private int use_num;
            private int received_num;
            /**
             * belong is a plain int with default 0. Its values are not interpreted anywhere in
             * this class.
             */
            private int belong;

            public int getType_id() {
                return type_id;
            }

            public String getType_name() {
                return type_name;
            }

            public double getType_money() {
                return type_money;
            }

            public long getSend_start_date() {
                return send_start_date;
            }

            public long getSend_end_date() {
                return send_end_date;
            }

            public long getUse_start_date() {
                return use_start_date;
            }

            public long getUse_end_date() {
                return use_end_date;
            }

            public int getSend_type() {
                return send_type;
            }

            public String getRecognition() {
                return recognition;
            }

            public double getMin_goods_amount() {
                return min_goods_amount;
            }

            public int getCan_be_edit() {
                return can_be_edit;
            }

            public int getCreate_num() {
                return create_num;
            }

            public int getUse_num() {
                return use_num;
            }

            public int getReceived_num() {
                return received_num;
            }

            public int getBelong() {
                return belong;
            }

            public void setType_id(int type_id) {
                this.type_id = type_id;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public void setType_money(double type_money) {
                this.type_money = type_money;
            }

            public void setSend_start_date(long send_start_date) {
                this.send_start_date = send_start_date;
            }

            public void setSend_end_date(long send_end_date) {
                this.send_end_date = send_end_date;
            }

            public void setUse_start_date(long use_start_date) {
                this.use_start_date = use_start_date;
            }

            public void setUse_end_date(long use_end_date) {
                this.use_end_date = use_end_date;
            }

            public void setSend_type(int send_type) {
                this.send_type = send_type;
            }

            public void setRecognition(String recognition) {
                this.recognition = recognition;
            }

            public void setMin_goods_amount(double min_goods_amount) {
                this.min_goods_amount = min_goods_amount;
            }

            public void setCan_be_edit(int can_be_edit) {
                this.can_be_edit = can_be_edit;
            }

            public void setCreate_num(int create_num) {
                this.create_num = create_num;
            }

            public void setUse_num(int use_num) {
                this.use_num = use_num;
            }

            public void setReceived_num(int received_num) {
                this.received_num = received_num;
            }

            public void setBelong(int belong) {
                this.belong = belong;
            }
        }
    }

    /**
     * Represents one element of the root's data list. Its storeprice, goodslist and shiplist
     * fields resolve to the StorepriceBean, GoodslistBean and ShiplistBean nested inside DataBean,
     * so instances of the same-named root classes cannot be assigned to them.
     */
    public static class DataBean implements Serializable{
        private int store_id;
        /**
         * activity_id and activity_name are kept apart from the activity object. Setting activity
         * does not fill them, so they can disagree with activity.getActivity_id() and
         * activity.getActivity_name().
         */
        private int activity_id;
        private String store_name;
        private String activity_name;
        /**
         * shiptypeid is a single int. Nothing checks that it equals the type_id of any entry in
         * shiplist, and it is 0 when never set.
         */
        private int shiptypeid;
        private StorepriceBean storeprice;
        /**
         * Resolves to the root-level ActivityBean, the same type as OrderGoodsModel.activity. One
         * instance can therefore be placed in both fields.
         */
        private ActivityBean activity;
        private List<GoodslistBean> goodslist;
        private List<ShiplistBean> shiplist;
        /**
         * Element type is CouponBean from another package rather than any BonusBean here, so
         * values from ActivityBean.bonus cannot be added to this list directly.
         */
        private List<CouponBean> bonuslist;

        public int getStore_id() {
            return store_id;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public int getShiptypeid() {
            return shiptypeid;
        }

        public StorepriceBean getStoreprice() {
            return storeprice;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        /**
         * Returns the stored list itself, or null when unset. Callers should check for null before
         * iterating.
         */
        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public List<ShiplistBean> getShiplist() {
            return shiplist;
        }

        public List<CouponBean> getBonuslist() {
            return bonuslist;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public void setShiptypeid(int shiptypeid) {
            this.shiptypeid = shiptypeid;
        }

        public void setStoreprice(StorepriceBean storeprice) {
            this.storeprice = storeprice;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        public void setGoodslist(List<GoodslistBean> goodslist) {
            this.goodslist = goodslist;
        }

        public void setShiplist(List<ShiplistBean> shiplist) {
            this.shiplist = shiplist;
        }

        public void setBonuslist(List<CouponBean> bonuslist) {
            this.bonuslist = bonuslist;
        }

        /**
         * Declares no members. StorepriceBean below nests its own DiscountItemBean, and its
         * discountItem field resolves to that inner class rather than to this one.
         */
        public static class DiscountItemBean implements Serializable{
        }

        /**
         * Stores amounts for one DataBean entry as independent doubles. None is computed from
         * another here; for example, needPayMoney is not derived from orderPrice minus
         * discountPrice, so each value is whatever was last set.
         */
        public static class StorepriceBean implements Serializable{
            //获取优惠券id
            private int bonus_id;
            /**
             * Amounts are double, so decimal values are binary approximations. For example, 0.1 +
             * 0.2 yields 0.30000000000000004, so sums of these fields may need rounding before
             * display or equality checks.
             */
            private double goodsPrice;
            private double orderPrice;
            private double discountPrice;
            private double shippingPrice;
            private double weight;
            /**
             * The type resolves to StorepriceBean.DiscountItemBean, the empty class nested at the
             * end of this class. It does not resolve to DataBean.DiscountItemBean or the root one.
             */
            private DiscountItemBean discountItem;
            private double actDiscount;
            /**
             * exchange_point, point and activity_point are separate ints. None of them is summed
             * or checked against the others here.
             */
            private int exchange_point;
            private int point;
            private double act_free_ship;
            private double needPayMoney;
            private int activity_point;
            private int is_free_ship;
            /**
             * The explicit 0 matches the int default, so an unset bonusid reads 0 either way. Only
             * setBonus_id writes this field.
             */
            private int  bonusid = 0;
            private int gift_id;

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public double getOrderPrice() {
                return orderPrice;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public double getShippingPrice() {
                return shippingPrice;
            }

            public double getWeight() {
                return weight;
            }

            public DiscountItemBean getDiscountItem() {
                return discountItem;
            }

            public double getActDiscount() {
                return actDiscount;
            }

            public int getExchange_point() {
                return exchange_point;
            }

            public int getPoint() {
                return point;
            }

            public double getAct_free_ship() {
                return act_free_ship;
            }

            public double getNeedPayMoney() {
                return needPayMoney;
            }

            public int getActivity_point() {
                return activity_point;
            }

            public int getIs_free_ship() {
                return is_free_ship;
            }

            /**
             * Reads bonusid, not bonus_id. getBonus_id and setBonus_id form one pair over bonusid,
             * and getBonusid and setBonusid form another over bonus_id. A value must therefore be
             * read back with the getter whose name matches the setter that wrote it.
             */
            public int getBonus_id() {
                return bonusid;
            }

            /**
             * Reads bonus_id, the field written by setBonusid. For example, after setBonus_id(5)
             * alone, this returns 0 while getBonus_id returns 5.
             */
            public int getBonusid() {
                return bonus_id;
            }

            public int getGift_id() {
                return gift_id;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setOrderPrice(double orderPrice) {
                this.orderPrice = orderPrice;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public void setShippingPrice(double shippingPrice) {
                this.shippingPrice = shippingPrice;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }

            public void setDiscountItem(DiscountItemBean discountItem) {
                this.discountItem = discountItem;
            }

            public void setActDiscount(double actDiscount) {
                this.actDiscount = actDiscount;
            }

            public void setExchange_point(int exchange_point) {
                this.exchange_point = exchange_point;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public void setAct_free_ship(double act_free_ship) {
                this.act_free_ship = act_free_ship;
            }

            public void setNeedPayMoney(double needPayMoney) {
                this.needPayMoney = needPayMoney;
            }

            public void setActivity_point(int activity_point) {
                this.activity_point = activity_point;
            }

            public void setIs_free_ship(int is_free_ship) {
                this.is_free_ship = is_free_ship;
            }

            /**
             * Writes bonusid even though its parameter is named bonus_id. It never touches the
             * bonus_id field.
             */
            public void setBonus_id(int bonus_id) {
                this.bonusid = bonus_id;
            }

            /**
             * Writes the bonus_id field, which getBonusid reads back. bonusid is left unchanged.
             */
            public void setBonusid(int bonus_id) {
                this.bonus_id = bonus_id;
            }

            public void setGift_id(int gift_id) {
                this.gift_id = gift_id;
            }

            /**
             * Empty class that the discountItem field of this StorepriceBean is typed with. An
             * instance carries no data, only its type.
             */
            public static class DiscountItemBean implements Serializable{
            }
        }

        /**
         * Same fields as the root-level ShiplistBean but a separate type. DataBean.shiplist
         * accepts only this nested one.
         */
        public static class ShiplistBean implements Serializable{
            private int type_id;
            private String name;
            /**
             * shipPrice is double and defaults to 0.0. Code that picks an option by comparing
             * prices sees the same rounding caveats as StorepriceBean's amounts.
             */
            private double shipPrice;

            public int getType_id() {
                return type_id;
            }

            public String getName() {
                return name;
            }

            public double getShipPrice() {
                return shipPrice;
            }

            public void setType_id(int type_id) {
                this.type_id = type_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setShipPrice(double shipPrice) {
                this.shipPrice = shipPrice;
            }
        }

        /**
         * Declares no members. GoodslistBean below nests its own OthersBean, and its others field
         * resolves to that inner class instead of this one.
         */
        public static class OthersBean implements Serializable{
        }

        /**
         * Represents one goods line inside DataBean.goodslist. It has the same fields as the
         * root-level GoodslistBean but is a different type.
         */
        public static class GoodslistBean implements Serializable{
            private int id;
            private int catid;
            /**
             * goods_id and product_id are int here, while activity_id further down is Object. The
             * three ids are therefore read and compared in different ways.
             */
            private int goods_id;
            private int product_id;
            /**
             * num is an int with no lower bound enforced. Zero or negative counts are stored as
             * given.
             */
            private int num;
            private String name;
            private String image_default;
            private int store_id;
            private int itemtype;
            private int goods_type;
            private int goods_transfee_charge;
            private double weight;
            /**
             * price, mktprice, coupPrice and subtotal are stored independently. For example,
             * setting price 12.5 and num 3 does not make subtotal 37.5 here, because subtotal only
             * changes through setSubtotal.
             */
            private double price;
            private double mktprice;
            private double coupPrice;
            private int point;
            /**
             * The Object fields keep whatever runtime type was set, including null. Each needs an
             * instanceof check before a cast, and each must be serializable for the enclosing bean
             * to serialize.
             */
            private Object specs;
            private Object exchange;
            private Object addon;
            private Object unit;
            private Object pmtList;
            /**
             * activity_id is Object here but int in DataBean and ActivityBean. A value read from
             * this field cannot be compared with those using == without first converting it.
             */
            private Object activity_id;
            private Object limitnum;
            private Object is_check;

            private String store_name;

            private String sn;

            private double subtotal;

            /**
             * Resolves to GoodslistBean.OthersBean, nested at the end of this class, not to
             * DataBean.OthersBean or the root one.
             */
            private OthersBean others;

            public int getId() {
                return id;
            }

            public int getCatid() {
                return catid;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public int getProduct_id() {
                return product_id;
            }

            public int getNum() {
                return num;
            }

            public String getName() {
                return name;
            }

            public String getImage_default() {
                return image_default;
            }

            public int getStore_id() {
                return store_id;
            }

            public int getItemtype() {
                return itemtype;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public int getGoods_transfee_charge() {
                return goods_transfee_charge;
            }

            public double getWeight() {
                return weight;
            }

            /**
             * Returns the raw stored object, or null when unset. No conversion is applied.
             */
            public Object getUnit() {
                return unit;
            }

            public double getPrice() {
                return price;
            }

            public double getMktprice() {
                return mktprice;
            }

            public double getCoupPrice() {
                return coupPrice;
            }

            public int getPoint() {
                return point;
            }

            public Object getSpecs() {
                return specs;
            }

            public Object getExchange() {
                return exchange;
            }

            public Object getPmtList() {
                return pmtList;
            }

            /**
             * Returns Object. Unboxing it to int through a cast throws ClassCastException for a
             * non-Integer value and NullPointerException for null.
             */
            public Object getActivity_id() {
                return activity_id;
            }

            public Object getLimitnum() {
                return limitnum;
            }

            public Object getIs_check() {
                return is_check;
            }

            public Object getAddon() {
                return addon;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getSn() {
                return sn;
            }

            /**
             * Returns only the stored value. It is 0.0 until setSubtotal is called, whatever price
             * and num hold.
             */
            public double getSubtotal() {
                return subtotal;
            }

            public OthersBean getOthers() {
                return others;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCatid(int catid) {
                this.catid = catid;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setImage_default(String image_default) {
                this.image_default = image_default;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public void setItemtype(int itemtype) {
                this.itemtype = itemtype;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public void setGoods_transfee_charge(int goods_transfee_charge) {
                this.goods_transfee_charge = goods_transfee_charge;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }

            public void setUnit(Object unit) {
                this.unit = unit;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setMktprice(double mktprice) {
                this.mktprice = mktprice;
            }

            public void setCoupPrice(double coupPrice) {
                this.coupPrice = coupPrice;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public void setSpecs(Object specs) {
                this.specs = specs;
            }

            public void setExchange(Object exchange) {
                this.exchange = exchange;
            }

            public void setPmtList(Object pmtList) {
                this.pmtList = pmtList;
            }

            public void setActivity_id(Object activity_id) {
                this.activity_id = activity_id;
            }

            public void setLimitnum(Object limitnum) {
                this.limitnum = limitnum;
            }

            public void setIs_check(Object is_check) {
                this.is_check = is_check;
            }

            public void setAddon(Object addon) {
                this.addon = addon;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setSubtotal(double subtotal) {
                this.subtotal = subtotal;
            }

            public void setOthers(OthersBean others) {
                this.others = others;
            }

            /**
             * Empty class that this GoodslistBean's others field is typed with. It carries no
             * data.
             */
            public static class OthersBean implements Serializable{
            }
        }

    }

    /**
     * Root-level counterpart of DataBean.ShiplistBean with identical fields. Being a separate
     * class, it cannot be added to DataBean.shiplist.
     */
    public static class ShiplistBean implements Serializable{
        private int type_id;
        private String name;
        private double shipPrice;

        public int getType_id() {
            return type_id;
        }

        public String getName() {
            return name;
        }

        public double getShipPrice() {
            return shipPrice;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShipPrice(double shipPrice) {
            this.shipPrice = shipPrice;
        }
    }

    /**
     * Declares no members. The root-level StorepriceBean nests its own DiscountItemBean, which its
     * discountItem field resolves to.
     */
    public static class DiscountItemBean implements Serializable{
    }

    /**
     * Has the same fields and accessors as DataBean.StorepriceBean, including the crossed bonus id
     * accessors. Both classes need the same edit if either changes.
     */
    public static class StorepriceBean implements Serializable{
        private int bonus_id;
        private double goodsPrice;
        private double orderPrice;
        private double discountPrice;
        private double shippingPrice;
        private double weight;
        /**
         * Resolves to the DiscountItemBean nested inside this StorepriceBean, not to the
         * root-level class declared just above.
         */
        private DiscountItemBean discountItem;
        private double actDiscount;
        private int exchange_point;
        private int point;
        private double act_free_ship;
        private double needPayMoney;
        private int activity_point;
        private int is_free_ship;
        /**
         * Written only by setBonus_id and read only by getBonus_id. The explicit 0 equals the int
         * default.
         */
        private int  bonusid = 0;
        private int gift_id;

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public double getOrderPrice() {
            return orderPrice;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public double getShippingPrice() {
            return shippingPrice;
        }

        public double getWeight() {
            return weight;
        }

        public DiscountItemBean getDiscountItem() {
            return discountItem;
        }

        public double getActDiscount() {
            return actDiscount;
        }

        public int getExchange_point() {
            return exchange_point;
        }

        public int getPoint() {
            return point;
        }

        public double getAct_free_ship() {
            return act_free_ship;
        }

        public double getNeedPayMoney() {
            return needPayMoney;
        }

        public int getActivity_point() {
            return activity_point;
        }

        public int getIs_free_ship() {
            return is_free_ship;
        }

        /**
         * Reads bonusid. For example, setBonus_id(7) followed by this call returns 7, while
         * getBonusid keeps returning the last value given to setBonusid.
         */
        public int getBonus_id() {
            return bonusid;
        }

        /**
         * Reads bonus_id, which only setBonusid writes. setBonus_id never affects the value
         * returned here.
         */
        public int getBonusid() {
            return bonus_id;
        }

        public int getGift_id() {
            return gift_id;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setOrderPrice(double orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setShippingPrice(double shippingPrice) {
            this.shippingPrice = shippingPrice;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public void setDiscountItem(DiscountItemBean discountItem) {
            this.discountItem = discountItem;
        }

        public void setActDiscount(double actDiscount) {
            this.actDiscount = actDiscount;
        }

        public void setExchange_point(int exchange_point) {
            this.exchange_point = exchange_point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setAct_free_ship(double act_free_ship) {
            this.act_free_ship = act_free_ship;
        }

        public void setNeedPayMoney(double needPayMoney) {
            this.needPayMoney = needPayMoney;
        }

        public void setActivity_point(int activity_point) {
            this.activity_point = activity_point;
        }

        public void setIs_free_ship(int is_free_ship) {
            this.is_free_ship = is_free_ship;
        }

        /**
         * Writes bonusid despite the parameter name, matching the nested StorepriceBean's
         * setBonus_id.
         */
        public void setBonus_id(int bonus_id) {
            this.bonusid = bonus_id;
        }

        public void setBonusid(int bonus_id) {
            this.bonus_id = bonus_id;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        /**
         * Empty class that this StorepriceBean's discountItem field is typed with.
         */
        public static class DiscountItemBean implements Serializable{
        }
    }

    /**
     * Declares no members. The root-level GoodslistBean nests its own OthersBean, which its others
     * field resolves to.
     */
    public static class OthersBean implements Serializable{
    }

    /**
     * Root-level counterpart of DataBean.GoodslistBean with identical fields. Lists typed with
     * this class cannot be passed to DataBean.setGoodslist.
     */
    public static class GoodslistBean implements Serializable{
        private int id;
        private int catid;
        private int goods_id;
        private int product_id;
        private int num;
        private String name;
        private String image_default;
        private int store_id;
        private int itemtype;
        private int goods_type;
        private int goods_transfee_charge;
        private double weight;
        private double price;
        private double mktprice;
        private double coupPrice;
        private int point;
        /**
         * As in the nested copy, these Object fields hold any runtime type or null. Callers check
         * the type before casting.
         */
        private Object specs;
        private Object exchange;
        private Object addon;
        private Object unit;
        private Object pmtList;
        private Object activity_id;
        private Object limitnum;
        private Object is_check;

        private String store_name;

        private String sn;

        /**
         * subtotal is stored, not computed from price and num. It reads 0.0 until set.
         */
        private double subtotal;

        private OthersBean others;

        public int getId() {
            return id;
        }

        public int getCatid() {
            return catid;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public int getNum() {
            return num;
        }

        public String getName() {
            return name;
        }

        public String getImage_default() {
            return image_default;
        }

        public int getStore_id() {
            return store_id;
        }

        public int getItemtype() {
            return itemtype;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public int getGoods_transfee_charge() {
            return goods_transfee_charge;
        }

        public double getWeight() {
            return weight;
        }

        public Object getUnit() {
            return unit;
        }

        public double getPrice() {
            return price;
        }

        public double getMktprice() {
            return mktprice;
        }

        public double getCoupPrice() {
            return coupPrice;
        }

        public int getPoint() {
            return point;
        }

        public Object getSpecs() {
            return specs;
        }

        public Object getExchange() {
            return exchange;
        }

        public Object getPmtList() {
            return pmtList;
        }

        public Object getActivity_id() {
            return activity_id;
        }

        public Object getLimitnum() {
            return limitnum;
        }

        public Object getIs_check() {
            return is_check;
        }

        public Object getAddon() {
            return addon;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getSn() {
            return sn;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public OthersBean getOthers() {
            return others;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCatid(int catid) {
            this.catid = catid;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImage_default(String image_default) {
            this.image_default = image_default;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public void setItemtype(int itemtype) {
            this.itemtype = itemtype;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public void setGoods_transfee_charge(int goods_transfee_charge) {
            this.goods_transfee_charge = goods_transfee_charge;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public void setUnit(Object unit) {
            this.unit = unit;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setMktprice(double mktprice) {
            this.mktprice = mktprice;
        }

        public void setCoupPrice(double coupPrice) {
            this.coupPrice = coupPrice;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setSpecs(Object specs) {
            this.specs = specs;
        }

        public void setExchange(Object exchange) {
            this.exchange = exchange;
        }

        public void setPmtList(Object pmtList) {
            this.pmtList = pmtList;
        }

        public void setActivity_id(Object activity_id) {
            this.activity_id = activity_id;
        }

        public void setLimitnum(Object limitnum) {
            this.limitnum = limitnum;
        }

        public void setIs_check(Object is_check) {
            this.is_check = is_check;
        }

        public void setAddon(Object addon) {
            this.addon = addon;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSubtotal(double subtotal) {
            this.subtotal = subtotal;
        }

        public void setOthers(OthersBean others) {
            this.others = others;
        }

        public static class OthersBean implements Serializable{
        }
    }

    /**
     * Root-level counterpart of ActivityBean.GiftBean with the same fields. ActivityBean.gift is
     * typed with the nested class, so an instance of this one cannot be stored there.
     */
    public static class GiftBean implements Serializable {
        private int gift_id;
        private int gift_type;
        private String gift_name;
        private String gift_img;
        private int disabled;
        private double gift_price;
        private int create_time;
        /**
         * goods_id is Object here as in the nested copy. Its runtime type is whatever the caller
         * set, so test it before casting.
         */
        private Object goods_id;
        private int actual_store;
        private int enable_store;

        public int getGift_id() {
            return gift_id;
        }

        public int getGift_type() {
            return gift_type;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_img() {
            return gift_img;
        }

        public int getDisabled() {
            return disabled;
        }

        public double getGift_price() {
            return gift_price;
        }

        public int getCreate_time() {
            return create_time;
        }

        public Object getGoods_id() {
            return goods_id;
        }

        public int getActual_store() {
            return actual_store;
        }

        public int getEnable_store() {
            return enable_store;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public void setGift_type(int gift_type) {
            this.gift_type = gift_type;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public void setGift_img(String gift_img) {
            this.gift_img = gift_img;
        }

        public void setDisabled(int disabled) {
            this.disabled = disabled;
        }

        public void setGift_price(double gift_price) {
            this.gift_price = gift_price;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setGoods_id(Object goods_id) {
            this.goods_id = goods_id;
        }

        public void setActual_store(int actual_store) {
            this.actual_store = actual_store;
        }

        public void setEnable_store(int enable_store) {
            this.enable_store = enable_store;
        }
    }

    /**
     * Root-level counterpart of ActivityBean.BonusBean with the same fields. ActivityBean.bonus
     * accepts only the nested class.
     */
    public static class BonusBean implements Serializable {
        private int type_id;
        private String type_name;
        private double type_money;
        /**
         * Dates are long and default to 0. No ordering between send and use dates, or between
         * start and end, is enforced.
         */
        private long send_start_date;
        private long send_end_date;
        private long use_start_date;
        private long use_end_date;
        private int send_type;
        private String recognition;
        private double min_goods_amount;
        private int can_be_edit;
        /**
         * create_num, use_num and received_num are independent ints. Nothing keeps any one of them
         * within the range of another.
         */
        private int create_num;
        private int use_num;
        private int received_num;
        private int belong;

        public int getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public double getType_money() {
            return type_money;
        }

        public long getSend_start_date() {
            return send_start_date;
        }

        public long getSend_end_date() {
            return send_end_date;
        }

        public long getUse_start_date() {
            return use_start_date;
        }

        public long getUse_end_date() {
            return use_end_date;
        }

        public int getSend_type() {
            return send_type;
        }

        public String getRecognition() {
            return recognition;
        }

        public double getMin_goods_amount() {
            return min_goods_amount;
        }

        public int getCan_be_edit() {
            return can_be_edit;
        }

        public int getCreate_num() {
            return create_num;
        }

        public int getUse_num() {
            return use_num;
        }

        public int getReceived_num() {
            return received_num;
        }

        public int getBelong() {
            return belong;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setType_money(double type_money) {
            this.type_money = type_money;
        }

        public void setSend_start_date(long send_start_date) {
            this.send_start_date = send_start_date;
        }

        public void setSend_end_date(long send_end_date) {
            this.send_end_date = send_end_date;
        }

        public void setUse_start_date(long use_start_date) {
            this.use_start_date = use_start_date;
        }

        public void setUse_end_date(long use_end_date) {
            this.use_end_date = use_end_date;
        }

        public void setSend_type(int send_type) {
            this.send_type = send_type;
        }

        public void setRecognition(String recognition) {
            this.recognition = recognition;
        }

        public void setMin_goods_amount(double min_goods_amount) {
            this.min_goods_amount = min_goods_amount;
        }

        public void setCan_be_edit(int can_be_edit) {
            this.can_be_edit = can_be_edit;
        }

        public void setCreate_num(int create_num) {
            this.create_num = create_num;
        }

        public void setUse_num(int use_num) {
            this.use_num = use_num;
        }

        public void setReceived_num(int received_num) {
            this.received_num = received_num;
        }

        public void setBelong(int belong) {
            this.belong = belong;
        }
    }


}
