/*
 * Inflates activity_change_history_details in onCreate and does nothing else: no data, no
 * listeners.
 */
package com.selletec.xhhelper.module.activity.kucun;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selletec.xhhelper.R;

public class ChangeHistoryDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_history_details);
    }
}
