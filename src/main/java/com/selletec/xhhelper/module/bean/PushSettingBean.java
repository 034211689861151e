package com.selletec.xhhelper.module.bean;

/**
 * Every flag is a public int that starts at 0. The auth_approval comment names 0 as off and 1 as
 * on, and no value is checked here.
 */
public class PushSettingBean {

    public int auth_approval;   //权限审批 0关闭，1开启
    public int new_develop;     //新的开发通知
    public int new_proofing;    //新的打样通知
    public int new_complain;    //新的投诉通知
    public int new_sample;      //新的验证送样通知
    public int new_order;       //新的已下单通知
    public int develop_note;    //开发备注
    public int proofing_note;   //打样备注
    public int complain_note;   //投诉备注
    public int sample_note;     //验证送样备注
    public int order_note;      //已下单备注
    public int proofing_finish; //打样完成
    public int develop_end;     //开发结项
    public int proofing_end;    //打样结项，通知主管和自身
    public int complain_end;    //投诉结项，通知主管和自身
    public int sample_end;      //验证送样结项，通知主管和自身
    public int order_send;      //已下单寄出通知
    public int visit_remind;    //拜访提醒
    public int sample_send;     //验证送样寄出
}
