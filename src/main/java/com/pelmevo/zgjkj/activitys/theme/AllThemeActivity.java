/*
 * Shows the activity_all_theme screen with a fixed title and a back row. The activity itself is
 * the click listener, and onClick closes the screen when the back row is tapped.
 */
package com.pelmevo.zgjkj.activitys.theme;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;

public class AllThemeActivity extends BaseActivity implements View.OnClickListener{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_theme);
        this.findViewById(R.id.llBack).setOnClickListener(this);
        TextView tv=(TextView) this.findViewById(R.id.textTitle);
        tv.setText("系统设置");
    }

    @Override
    public void onClick(View v) {
        int mId=v.getId();
        // Only the back row is given this listener, so any other id reaching onClick does nothing.
        if(mId==R.id.llBack){
            finish();
        }
    }
}
