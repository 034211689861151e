/*
 * Flat set of string fields in which most values come in pairs: a plain or _buy field and its _sup
 * counterpart. The pairs cover company name, address, phone, fax, bank details, legal person,
 * mandator and taxpayer number.
 */
package com.selletec.xhhelper.module.bean;

/**
 * 合同管理，合同示例实体类
 */
public class ContractExampleBean {
    public String add_time;
    public String bank_account;
    public String bank_account_num;
    public String bank_account_num_sup;
    public String bank_account_sup;
    public String company_address_buy;
    public String company_address_sup;
    public String company_fax_buy;
    public String company_fax_sup;
    public String company_name;
    public String company_name_sup;
    public String company_tel_buy;
    public String company_tel_sup;
    /**
     * Ids and add_time are plain strings, and nothing here checks their format.
     */
    public String customer_id;
    public String id;
    public String legalperson;
    public String legalperson_sup;
    public String mandator;
    public String mandator_sup;
    public String regulations;
    public String remark;
    public String taxpayer_num;
    public String taxpayer_num_sup;
    public String user_id;
}
