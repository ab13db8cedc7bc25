/*
 * Base activity that keeps itself as context and registers with the shared ActivityManager in
 * onCreate, so subclasses must call super.onCreate.
 */
package com.galnodor.ota_demo.basic;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galnodor.ota_demo.PhyOTA;

public class BasicActivity extends AppCompatActivity {

    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        PhyOTA.getActivityManager().addActivity(this);
    }
}
