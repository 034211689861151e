/*
 * Wraps a set of task rows, lists, together with a total count. Each ListsBean holds type, price,
 * id, time, name and number behind getters and setters.
 */
package com.selletec.xhhelper.module.bean;

import java.util.List;

public class GongYingTaskBean   {
 private List<ListsBean> lists;

 /**
  * total is stored rather than derived from lists, so nothing keeps it in step with lists.size().
  * getTotal returns null until it is set.
  */
 private Integer total;

 public List<ListsBean> getLists() {
  return lists;
 }

 public void setLists(List<ListsBean> lists) {
  this.lists = lists;
 }

 public Integer getTotal() {
  return total;
 }

 public void setTotal(Integer total) {
  this.total = total;
 }

 public static class ListsBean {

  /**
   * info_type is boxed and null until set, and nothing here restricts its values.
   */
  private Integer info_type;
  /**
   * price is a string, so it must be parsed before any arithmetic.
   */
  private String price;
  private Integer task_id;
  private String add_time;
  private String task_name;
  private String task_num;

  public String getTask_name() {
   return task_name;
  }

  public void setTask_name(String task_name) {
   this.task_name = task_name;
  }



  public Integer getInfo_type() {
   return info_type;
  }

  public void setInfo_type(Integer info_type) {
   this.info_type = info_type;
  }

  public String getPrice() {
   return price;
  }

  public void setPrice(String price) {
   this.price = price;
  }

  public Integer getTask_id() {
   return task_id;
  }

  public void setTask_id(Integer task_id) {
   this.task_id = task_id;
  }

  public String getAdd_time() {
   return add_time;
  }

  public void setAdd_time(String add_time) {
   this.add_time = add_time;
  }

  public String getTask_num() {
   return task_num;
  }

  public void setTask_num(String task_num) {
   this.task_num = task_num;
  }
 }
}
