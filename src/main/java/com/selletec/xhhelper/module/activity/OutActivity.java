/*
 * Lets the user send out quantities of sample items. It decodes the item list from a JSON intent
 * extra and shows it in an editable OutAdapter list. It gets the send method from SendWayActivity
 * and a date from a bottom time picker. The top bar's right button runs getAllData, which checks
 * each row against the original quantity, appends the unit and passes the rows as JSON, along with
 * the other intent extras, to OutPresenter.sendOut. sendType and s_time are shared state: the
 * picker callbacks fill them, and submission checks or sends them. On sendSuccess the activity
 * returns result code 1001 with its original intent and closes.
 */
package com.selletec.xhhelper.module.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.OutAdapter;
import com.selletec.xhhelper.module.bean.AddCaiLiaoBean;
import com.selletec.xhhelper.module.bean.SampleListBean;
import com.selletec.xhhelper.module.bean.SendBean;
import com.selletec.xhhelper.module.contact.OutContact;
import com.selletec.xhhelper.module.presenter.OutPresenter;
import com.selletec.xhhelper.utils.TimeUtils;
import com.selletec.xhhelper.widget.TopBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OutActivity extends BaseActivity<OutPresenter> implements OutContact.View {

    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.out_rv)
    RecyclerView mOutRv;
    @BindView(R.id.send_method_l)
    RelativeLayout mSendMethodL;
    @BindView(R.id.send_method_tv)
    TextView mSendMethodTv;
    @BindView(R.id.add_view_tv)
    TextView mAddViewTv;
    @BindView(R.id.choose_time_tv)
    TextView mChooseTimeTv;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    private int tag = 0;
    private String modId;
    private String collaborators;
    private int taskId;
    private String orderName;
    private String orderNum;
    private String data;
    /**
     * Stays 0 until onActivityResult stores a choice; getAllData refuses to submit while it is 0.
     */
    private int sendType = 0;
    /**
     * The chosen day as a stamp from TimeUtils.dateToStamp. initData sets it to today, and each
     * picker selection replaces it.
     */
    private long s_time;
    private List<SampleListBean.SampleBean> sampleBeanList;
    private OutAdapter outAdapter;
    private ImageView delete_view;
    private TimePickerView pvTime;
    private Map<Integer, View> map = new HashMap<>();
    private List<AddCaiLiaoBean> list = new ArrayList<>();


    @Override
    protected OutPresenter initPresenter() {
        return new OutPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out;
    }


    @Override
    protected void initData() {
        mTopBar.setTitle("出货数量");
        Intent intent = getIntent();
        modId = intent.getStringExtra("modId");
        //协助人员
        collaborators = intent.getStringExtra("collaborators");
        orderName = intent.getStringExtra("orderName");
        orderNum = intent.getStringExtra("orderNum");
        taskId = intent.getIntExtra("taskId", 0);
        data = intent.getStringExtra("data");
        // The extra must hold a JSON array; if it is missing, Gson returns null and the size()
        // call below throws.
        sampleBeanList = new Gson().fromJson(data, new TypeToken<List<SampleListBean.SampleBean>>() {
        }.getType());


        // Each sample becomes a row pre-filled with its name and full quantity. The rows therefore
        // start in the same order as sampleBeanList, and getAllData compares the two by index.
        for (int i = 0; i < sampleBeanList.size(); i++) {
            list.add(new AddCaiLiaoBean(sampleBeanList.get(i).name, sampleBeanList.get(i).num));
        }

        outAdapter = new OutAdapter(this);
        mOutRv.setLayoutManager(new LinearLayoutManager(this));
        mOutRv.setAdapter(outAdapter);
        outAdapter.addData(list);
        initTimeClick();
        // Formats the current time with TimeUtils.getTime and parses it back, so s_time matches
        // what the picker callback would produce. A parse failure here aborts initData with a
        // RuntimeException.
        String s = TimeUtils.getTime(new Date());
        try {
            s_time = TimeUtils.dateToStamp(s);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        mChooseTimeTv.setText(s);
    }

    @Override
    protected void initListener() {
        mTopBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OutActivity.this.finish();
            }
        });
        mSendMethodL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10 and result code 100 are the values that onActivityResult checks
                // for.
                Intent intent = new Intent(OutActivity.this, SendWayActivity.class);
                intent.putExtra("type", 10);
                intent.putExtra("send_type", 100);
                //0 初始，1快递物流，2 自取  3 其他方式
                startActivityForResult(intent, 10);
            }
        });

        mAddViewTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends a new row; any row whose quantity is still empty at submit time is
                // dropped.
                outAdapter.addOneData();
            }
        });

        mTopBar.setRightButtonListener("确认送出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllData();
            }
        });
        llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });
    }

    private void initTimeClick() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the selectable range runs from January 1, 2000 to
        // December 31, 2100.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);

        // The setType flags below show only the year, month and day wheels.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = TimeUtils.getTime(date);
                try {
                    // If parsing fails here, the error is only logged and the previous s_time is
                    // kept, while the label below still shows the new date.
                    s_time = TimeUtils.dateToStamp(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mChooseTimeTv.setText(time);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();


        // The dialog exists because isDialog(true) was set. Its container is stretched to full
        // width, and the window is anchored at the bottom with a slide animation and light
        // dimming.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }


    private void getAllData() {

        // The unit is the letters of the first sample's quantity: "20kg" gives "kg", and a
        // quantity with no letters gives an empty unit.
        String s = extractLetters(sampleBeanList.get(0).num);
        String unit = s;
        // Checked before any row is looked at, so a missing send method stops submission first.
        if (sendType == 0) {
            toast("请选择方式");
            return;
        }
        List<AddCaiLiaoBean> data = outAdapter.getData();

        for (int i = 0; i < data.size(); i++) {

            // A row with an empty quantity is removed instead of being sent.
            if (!TextUtils.isEmpty(data.get(i).getNum())) {
                // The exact text "0", or text with no digits, is rejected here; "00" passes.
                if (data.get(i).getNum().equals("0") || extractNumbers(data.get(i).getNum()).isEmpty()) {
                    toast("无法进行出货，请输入正确送出数量");
                    return;
                }
                // Compares digits only. extractNumbers("1.5kg") is "15".
                Double originalNum = Double.valueOf(extractNumbers(sampleBeanList.get(i).num));
                Double sendNum = Double.valueOf(extractNumbers(data.get(i).getNum()));
                // Example: original "20kg" and entered "25" give 20 < 25, which stops submission;
                // an entry of "15" passes.
                if (originalNum < sendNum) {
                    toast("无法进行出货，送出数量不能大于原先数量");
                    return;
                }
                // Adds the unit only when it is missing: "15" becomes "15kg", while "15kg" stays
                // as it is.
                if (!data.get(i).getNum().endsWith(unit)) data.get(i).setNum(data.get(i).getNum() + unit);
            } else {
                // Removes the row from the list returned by getData, so the JSON below leaves it
                // out.
                data.remove(data.get(i));
            }
        }
        Gson gson = new Gson();
        // The remaining rows go out as one JSON array string, together with the intent values, the
        // send method and the chosen date stamp.
        String toJson = gson.toJson(data);

        mPresenter.sendOut(modId, collaborators, taskId, toJson, orderName, orderNum, sendType, s_time);
    }


    /**
     * Joins every run of digits in order: "a1b23" gives "123", and input with no digits gives an
     * empty string.
     */
    public String extractNumbers(String input) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(input);
        StringBuilder extractedNumbers = new StringBuilder();
        while (matcher.find()) {
            extractedNumbers.append(matcher.group());
        }

        return extractedNumbers.toString();
    }

    /**
     * Returns the input itself when it is all letters; otherwise it joins the runs of letters, so
     * "2.5 kg" gives "kg". Only ASCII letters count, so a unit written in another script gives an
     * empty string.
     */
    public String extractLetters(String input) {
        // 匹配大小写字母的正则表达式
        if (input.matches("[a-zA-Z]+")) {
            return input;
        }
        Pattern pattern = Pattern.compile("[a-zA-Z]+");
        Matcher matcher = pattern.matcher(input);
        StringBuilder extractedLetters = new StringBuilder();

        while (matcher.find()) {
            extractedLetters.append(matcher.group());
        }

        return extractedLetters.toString();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void sendSuccess(SendBean sendBean) {
        toast("操作成功");
        // Result code 1001 with the incoming intent tells the calling screen that the send
        // succeeded.
        setResult(1001, getIntent());
        finish();
    }

    @Override
    public void sendFail(String msg) {
        toast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            if (resultCode == 100) {
                if (data != null) {
                    // A value outside 1 to 3 is still stored but leaves the label unchanged, and a
                    // returned 0 makes getAllData block submission again.
                    sendType = data.getIntExtra("sendType", 0);
                    switch (sendType) {
                        case 1:
                            mSendMethodTv.setText("快递物流");
                            break;
                        case 2:
                            mSendMethodTv.setText("自取");
                            break;
                        case 3:
                            mSendMethodTv.setText("其他方式");
                            break;
                    }
                }
            }
        }
    }

}
