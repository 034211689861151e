/*
 * Carries the statistics for one product: last-month and all-time quantity and revenue figures
 * with their portion values, a Time string, and six lists of history and per-customer detail rows
 * held in static nested classes. It is pure data with getter and setter pairs and no logic. All
 * nested classes are Serializable, so an instance can be written whole as long as the assigned
 * lists are serializable too. Quantities are primitive int, while the top-level revenues and
 * portions are String.
 */
package com.selletec.xhhelper.module.bean;

import java.io.Serializable;
import java.util.List;

public class ProductDetailsBean implements Serializable {

    private String Prodoct;
    /**
     * This is a primitive int, so an unset or absent quantity reads as 0 and cannot be told apart
     * from a real zero. The same holds for TotalQuantity and every int field in the nested rows.
     */
    private int QuantityLastMonth;
    /**
     * Portion values are Strings, and nothing here parses or checks them, so whatever format they
     * carry passes through unchanged.
     */
    private String QuantityPortionLastMonth;
    /**
     * Revenue totals are Strings, while RevenueLastMonthDetailBean and TotalRevenueDetailBean hold
     * int revenue. Checking a total against the sum of its detail rows means parsing this value
     * first.
     */
    private String RevenueLastMonth;
    private String RevenueProtionLastMonth;
    private String Time;
    private int TotalQuantity;
    private String TotalQuantityPortion;
    private String TotalRevenue;
    private String TotalRevenuePortion;
    /**
     * The history and detail lists are independent fields, and nothing keeps QuantityHistory and
     * RevenueHistory aligned. Code that pairs their rows must match on Year and Month rather than
     * on list index.
     */
    private List<QuantityHistoryBean> QuantityHistory;
    private List<QuantityLastMonthDetailBean> QuantityLastMonthDetail;
    private List<RevenueHistoryBean> RevenueHistory;
    private List<RevenueLastMonthDetailBean> RevenueLastMonthDetail;
    private List<TotalQuantityDetailBean> TotalQuantityDetail;
    private List<TotalRevenueDetailBean> TotalRevenueDetail;

    public String getProdoct() {
        return Prodoct;
    }

    public void setProdoct(String Prodoct) {
        this.Prodoct = Prodoct;
    }

    public int getQuantityLastMonth() {
        return QuantityLastMonth;
    }

    public void setQuantityLastMonth(int QuantityLastMonth) {
        this.QuantityLastMonth = QuantityLastMonth;
    }

    public String getQuantityPortionLastMonth() {
        return QuantityPortionLastMonth;
    }

    public void setQuantityPortionLastMonth(String QuantityPortionLastMonth) {
        this.QuantityPortionLastMonth = QuantityPortionLastMonth;
    }

    public String getRevenueLastMonth() {
        return RevenueLastMonth;
    }

    public void setRevenueLastMonth(String RevenueLastMonth) {
        this.RevenueLastMonth = RevenueLastMonth;
    }

    public String getRevenueProtionLastMonth() {
        return RevenueProtionLastMonth;
    }

    public void setRevenueProtionLastMonth(String RevenueProtionLastMonth) {
        this.RevenueProtionLastMonth = RevenueProtionLastMonth;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public int getTotalQuantity() {
        return TotalQuantity;
    }

    public void setTotalQuantity(int TotalQuantity) {
        this.TotalQuantity = TotalQuantity;
    }

    public String getTotalQuantityPortion() {
        return TotalQuantityPortion;
    }

    public void setTotalQuantityPortion(String TotalQuantityPortion) {
        this.TotalQuantityPortion = TotalQuantityPortion;
    }

    public String getTotalRevenue() {
        return TotalRevenue;
    }

    public void setTotalRevenue(String TotalRevenue) {
        this.TotalRevenue = TotalRevenue;
    }

    public String getTotalRevenuePortion() {
        return TotalRevenuePortion;
    }

    public void setTotalRevenuePortion(String TotalRevenuePortion) {
        this.TotalRevenuePortion = TotalRevenuePortion;
    }

    public List<QuantityHistoryBean> getQuantityHistory() {
        return QuantityHistory;
    }

    public void setQuantityHistory(List<QuantityHistoryBean> QuantityHistory) {
        this.QuantityHistory = QuantityHistory;
    }

    public List<QuantityLastMonthDetailBean> getQuantityLastMonthDetail() {
        return QuantityLastMonthDetail;
    }

    public void setQuantityLastMonthDetail(List<QuantityLastMonthDetailBean> QuantityLastMonthDetail) {
        this.QuantityLastMonthDetail = QuantityLastMonthDetail;
    }

    public List<RevenueHistoryBean> getRevenueHistory() {
        return RevenueHistory;
    }

    public void setRevenueHistory(List<RevenueHistoryBean> RevenueHistory) {
        this.RevenueHistory = RevenueHistory;
    }

    public List<RevenueLastMonthDetailBean> getRevenueLastMonthDetail() {
        return RevenueLastMonthDetail;
    }

    public void setRevenueLastMonthDetail(List<RevenueLastMonthDetailBean> RevenueLastMonthDetail) {
        this.RevenueLastMonthDetail = RevenueLastMonthDetail;
    }

    public List<TotalQuantityDetailBean> getTotalQuantityDetail() {
        return TotalQuantityDetail;
    }

    public void setTotalQuantityDetail(List<TotalQuantityDetailBean> TotalQuantityDetail) {
        this.TotalQuantityDetail = TotalQuantityDetail;
    }

    public List<TotalRevenueDetailBean> getTotalRevenueDetail() {
        return TotalRevenueDetail;
    }

    public void setTotalRevenueDetail(List<TotalRevenueDetailBean> TotalRevenueDetail) {
        this.TotalRevenueDetail = TotalRevenueDetail;
    }

    /**
     * Month and Year are separate ints, so ordering rows needs a combined key such as Year * 12 +
     * Month. Year 5, Month 12 gives 72 and Year 6, Month 1 gives 73, which keeps the later month
     * after the earlier one.
     */
    public static class QuantityHistoryBean implements Serializable{

        private int Month;
        private int Year;
        private int Quantity;
        private String Product;

        public int getMonth() {
            return Month;
        }

        public void setMonth(int Month) {
            this.Month = Month;
        }

        public int getYear() {
            return Year;
        }

        public void setYear(int Year) {
            this.Year = Year;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public String getProduct() {
            return Product;
        }

        public void setProduct(String Product) {
            this.Product = Product;
        }
    }

    /**
     * QuantityLastMonthDetailBean and TotalQuantityDetailBean share the Quantity and Customer
     * fields, and the two revenue detail classes share Revenue and Customer. Each is still its own
     * type, so lists of them are not interchangeable.
     */
    public static class QuantityLastMonthDetailBean implements Serializable{

        private int Quantity;
        private String Customer;

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public String getCustomer() {
            return Customer;
        }

        public void setCustomer(String Customer) {
            this.Customer = Customer;
        }
    }

    public static class RevenueHistoryBean implements Serializable{

        private int Month;
        private int Year;
        /**
         * An int revenue tops out at 2147483647, and summing many rows in an int can wrap to a
         * negative value, which summing into a long avoids.
         */
        private int Revenue;
        private String Product;

        public int getMonth() {
            return Month;
        }

        public void setMonth(int Month) {
            this.Month = Month;
        }

        public int getYear() {
            return Year;
        }

        public void setYear(int Year) {
            this.Year = Year;
        }

        public int getRevenue() {
            return Revenue;
        }

        public void setRevenue(int Revenue) {
            this.Revenue = Revenue;
        }

        public String getProduct() {
            return Product;
        }

        public void setProduct(String Product) {
            this.Product = Product;
        }
    }

    public static class RevenueLastMonthDetailBean implements Serializable{

        private int Revenue;
        private String Customer;

        public int getRevenue() {
            return Revenue;
        }

        public void setRevenue(int Revenue) {
            this.Revenue = Revenue;
        }

        public String getCustomer() {
            return Customer;
        }

        public void setCustomer(String Customer) {
            this.Customer = Customer;
        }
    }

    public static class TotalQuantityDetailBean implements Serializable{

        private int Quantity;
        private String Customer;

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public String getCustomer() {
            return Customer;
        }

        public void setCustomer(String Customer) {
            this.Customer = Customer;
        }
    }

    public static class TotalRevenueDetailBean implements Serializable{

        private int Revenue;
        private String Customer;

        public int getRevenue() {
            return Revenue;
        }

        public void setRevenue(int Revenue) {
            this.Revenue = Revenue;
        }

        public String getCustomer() {
            return Customer;
        }

        public void setCustomer(String Customer) {
            this.Customer = Customer;
        }
    }
}
