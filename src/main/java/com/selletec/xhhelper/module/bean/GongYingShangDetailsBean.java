/*
 * Serializable record of one supplier's details. The ids are Integer, and the company, contact,
 * payment and bank fields are strings.
 */
package com.selletec.xhhelper.module.bean;

import java.io.Serializable;

public class GongYingShangDetailsBean implements Serializable {

public Integer supplier_id;
public String supplier_name;
public String company_name;
public Integer team_id;
public String legalperson;
public String mandator;
public String taxpayer_num;
public String company_address;
public String regulations;
public String payment;
public String deadline;
public String company_tel;
public String company_fax;
public String job_desc;
public String bank_account;
 public String   bank_account_num;
 /**
  * addr_json is a string, and any structure inside it is not parsed here.
  */
 public String addr_json;
}
