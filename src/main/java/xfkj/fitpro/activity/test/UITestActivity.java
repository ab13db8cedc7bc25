/*
 * Shows the activity_uitest layout and does nothing else; no views are bound and no listeners are
 * set.
 */
package xfkj.fitpro.activity.test;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import xfkj.fitpro.R;

public class UITestActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uitest);
    }
}
