/*
 * Carries one product statistics result: two counts, a revenue total kept as text, a nested
 * duty-user list, and five product lists whose elements are static nested classes. Every member is
 * a private field with a plain getter and setter, so the class only holds data; no method reads
 * another field or checks its input. Setters keep the reference they are given, so a list that is
 * passed in and later changed shows that change through the getter.
 */
package com.selletec.xhhelper.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a product summary and several product lists. The class implements Serializable, as do
 * its nested types, so Java serialization of an instance also covers DutyUserList.
 */
public class ProductDataBean implements Serializable {

    /**
     * Wraps its own code, msg and data envelope rather than a bare list, so the duty-user entries
     * are reached through getDutyUserList().getData(), and either step may return null when unset.
     */
    private DutyUserListBean DutyUserList;
    /**
     * This is a boxed Integer, so an unset count is null rather than 0. Assigning
     * getProductTotalCount() to an int unboxes it and throws NullPointerException in that case.
     */
    private Integer ProductTotalCount;
    private Integer XinProductCount;
    /**
     * Kept as a String, unlike the Integer Revenue in XinProductRevenueListBean, so arithmetic on
     * it needs parsing first, and a non-numeric value fails at that parse, not here.
     */
    private String XinProductRevenueTotal;
    /**
     * The five lists are separate fields with separate element types. Nothing here ties their
     * lengths or order together, and each one is null until its setter is called.
     */
    private List<ProductListByQuantityBean> ProductListByQuantity;
    private List<ProductListByRevenueBean> ProductListByRevenue;
    private List<ProductListBean> ProductList;
    private List<ProductListByTimeBean> ProductListByTime;
    private List<XinProductRevenueListBean> XinProductRevenueList;

    public DutyUserListBean getDutyUserList() {
        return DutyUserList;
    }

    public void setDutyUserList(DutyUserListBean DutyUserList) {
        this.DutyUserList = DutyUserList;
    }

    public Integer getProductTotalCount() {
        return ProductTotalCount;
    }

    public void setProductTotalCount(Integer ProductTotalCount) {
        this.ProductTotalCount = ProductTotalCount;
    }

    public Integer getXinProductCount() {
        return XinProductCount;
    }

    public void setXinProductCount(Integer XinProductCount) {
        this.XinProductCount = XinProductCount;
    }

    public String getXinProductRevenueTotal() {
        return XinProductRevenueTotal;
    }

    public void setXinProductRevenueTotal(String XinProductRevenueTotal) {
        this.XinProductRevenueTotal = XinProductRevenueTotal;
    }

    public List<ProductListByQuantityBean> getProductListByQuantity() {
        return ProductListByQuantity;
    }

    public void setProductListByQuantity(List<ProductListByQuantityBean> ProductListByQuantity) {
        this.ProductListByQuantity = ProductListByQuantity;
    }

    public List<ProductListByRevenueBean> getProductListByRevenue() {
        return ProductListByRevenue;
    }

    public void setProductListByRevenue(List<ProductListByRevenueBean> ProductListByRevenue) {
        this.ProductListByRevenue = ProductListByRevenue;
    }

    public List<ProductListBean> getProductList() {
        return ProductList;
    }

    public void setProductList(List<ProductListBean> ProductList) {
        this.ProductList = ProductList;
    }

    public List<ProductListByTimeBean> getProductListByTime() {
        return ProductListByTime;
    }

    public void setProductListByTime(List<ProductListByTimeBean> ProductListByTime) {
        this.ProductListByTime = ProductListByTime;
    }

    public List<XinProductRevenueListBean> getXinProductRevenueList() {
        return XinProductRevenueList;
    }

    public void setXinProductRevenueList(List<XinProductRevenueListBean> XinProductRevenueList) {
        this.XinProductRevenueList = XinProductRevenueList;
    }

    /**
     * It carries no serialVersionUID, so the JVM derives one from the class shape. Adding or
     * removing a field therefore makes earlier serialized forms fail with InvalidClassException
     * when read back.
     */
    public static class DutyUserListBean implements Serializable {

        private Integer code;
        private String msg;
        /**
         * The list's runtime class must also be serializable, or writing the parent throws
         * NotSerializableException.
         */
        private List<DataBean> data;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Has the same three fields as RoleBean and SampleDataBean.DutyUserListBean.DataBean, but
         * the types are unrelated, so moving an entry between them means copying each field.
         */
        public static class DataBean implements Serializable {

            private String phone;
            /**
             * This is boxed, so a missing value reads as null. Comparing two of these with ==
             * compares Integer references, which can differ for equal values outside the small
             * cached range.
             */
            private Integer duty_user;
            private String real_name;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public Integer getDuty_user() {
                return duty_user;
            }

            public void setDuty_user(Integer duty_user) {
                this.duty_user = duty_user;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }
        }
    }

    /**
     * ProductListByQuantityBean, ProductListByRevenueBean and ProductListByTimeBean declare
     * identical fields but are distinct classes, so a List of one cannot be passed to another's
     * setter without copying.
     */
    public static class ProductListByQuantityBean implements Serializable {

        /**
         * Field names start with a capital letter while getters use the getTime form, so the
         * JavaBeans property name is time. Binding by field name and binding by accessor therefore
         * see differently cased names.
         */
        private String Time;
        /**
         * Revenue is a String while Quantity and NoPrice are Integer, so comparing revenues as
         * text puts "100" before "20" unless they are parsed first.
         */
        private String Revenue;
        private Integer NoPrice;
        private String Product;
        private Integer Quantity;

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getRevenue() {
            return Revenue;
        }

        public void setRevenue(String Revenue) {
            this.Revenue = Revenue;
        }

        public Integer getNoPrice() {
            return NoPrice;
        }

        public void setNoPrice(Integer NoPrice) {
            this.NoPrice = NoPrice;
        }

        public String getProduct() {
            return Product;
        }

        public void setProduct(String Product) {
            this.Product = Product;
        }

        public Integer getQuantity() {
            return Quantity;
        }

        public void setQuantity(Integer Quantity) {
            this.Quantity = Quantity;
        }
    }

    public static class ProductListByRevenueBean implements Serializable {

        private String Time;
        private String Revenue;
        private Integer NoPrice;
        private String Product;
        private Integer Quantity;

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getRevenue() {
            return Revenue;
        }

        public void setRevenue(String Revenue) {
            this.Revenue = Revenue;
        }

        public Integer getNoPrice() {
            return NoPrice;
        }

        public void setNoPrice(Integer NoPrice) {
            this.NoPrice = NoPrice;
        }

        public String getProduct() {
            return Product;
        }

        public void setProduct(String Product) {
            this.Product = Product;
        }

        public Integer getQuantity() {
            return Quantity;
        }

        public void setQuantity(Integer Quantity) {
            this.Quantity = Quantity;
        }
    }

    /**
     * Carries only Time and Product, with no quantity or revenue, unlike the other per-product row
     * classes.
     */
    public static class ProductListBean implements Serializable {

        private String Time;
        private String Product;

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getProduct() {
            return Product;
        }

        public void setProduct(String Product) {
            this.Product = Product;
        }
    }

    public static class ProductListByTimeBean implements Serializable {

        private String Time;
        private String Revenue;
        private Integer NoPrice;
        private String Product;
        private Integer Quantity;

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getRevenue() {
            return Revenue;
        }

        public void setRevenue(String Revenue) {
            this.Revenue = Revenue;
        }

        public Integer getNoPrice() {
            return NoPrice;
        }

        public void setNoPrice(Integer NoPrice) {
            this.NoPrice = NoPrice;
        }

        public String getProduct() {
            return Product;
        }

        public void setProduct(String Product) {
            this.Product = Product;
        }

        public Integer getQuantity() {
            return Quantity;
        }

        public void setQuantity(Integer Quantity) {
            this.Quantity = Quantity;
        }
    }

    /**
     * Revenue here is Integer, not String as in the other row classes, so values from this list
     * and from getXinProductRevenueTotal() need converting to one type before they are compared or
     * summed.
     */
    public static class XinProductRevenueListBean implements Serializable {

        private String Time;
        private String Product;
        private Integer Revenue;

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getProduct() {
            return Product;
        }

        public void setProduct(String Product) {
            this.Product = Product;
        }

        public Integer getRevenue() {
            return Revenue;
        }

        public void setRevenue(Integer Revenue) {
            this.Revenue = Revenue;
        }
    }
}
