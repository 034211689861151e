/*
 * Carries one stock record: goods and stock names, a unit, an id, the current stock level, an
 * average price, a base_material value and a nested supplier record. It has only getter and setter
 * pairs and no logic. The numeric fields are boxed, so each may be null. Several fields are typed
 * Object, so their real type depends on whatever populated them.
 */
package com.selletec.xhhelper.module.bean;

public class StockDetailsBean {

    private Double average_price;
    /**
     * Declared as Object, so callers get no type guarantee and must test with instanceof before
     * casting, or a ClassCastException follows.
     */
    private Object base_material;
    private String goods_name;
    private Integer id;
    /**
     * This is a Double, so it reads null when unset. Multiplying it by average_price unboxes both
     * and throws NullPointerException if either is missing, and floating-point math gives results
     * such as 0.1 * 3 = 0.30000000000000004 rather than 0.3.
     */
    private Double stock_current;
    private String stock_name;
    private SupplierInfoBean supplier_info;
    private String unit;

    public Double getAverage_price() {
        return average_price;
    }

    public void setAverage_price(Double average_price) {
        this.average_price = average_price;
    }

    public Object getBase_material() {
        return base_material;
    }

    public void setBase_material(Object base_material) {
        this.base_material = base_material;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Double getStock_current() {
        return stock_current;
    }

    public void setStock_current(Double stock_current) {
        this.stock_current = stock_current;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public SupplierInfoBean getSupplier_info() {
        return supplier_info;
    }

    public void setSupplier_info(SupplierInfoBean supplier_info) {
        this.supplier_info = supplier_info;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Every supplier field is Object, so a phone number or id may arrive as a String, a number or
     * another type. Read each one with instanceof or String.valueOf; the latter returns the text
     * "null" for a missing value.
     */
    public static class SupplierInfoBean {

        private Object supplier_goods;
        private Object contact_phone;
        private Object contact_person;
        private Object supplier_name;
        private Object supplier_id;
        private Object contact_address;

        public Object getSupplier_goods() {
            return supplier_goods;
        }

        public void setSupplier_goods(Object supplier_goods) {
            this.supplier_goods = supplier_goods;
        }

        public Object getContact_phone() {
            return contact_phone;
        }

        public void setContact_phone(Object contact_phone) {
            this.contact_phone = contact_phone;
        }

        public Object getContact_person() {
            return contact_person;
        }

        public void setContact_person(Object contact_person) {
            this.contact_person = contact_person;
        }

        public Object getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(Object supplier_name) {
            this.supplier_name = supplier_name;
        }

        public Object getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(Object supplier_id) {
            this.supplier_id = supplier_id;
        }

        public Object getContact_address() {
            return contact_address;
        }

        public void setContact_address(Object contact_address) {
            this.contact_address = contact_address;
        }
    }
}
