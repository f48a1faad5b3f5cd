/*
 * Shows the country list from CountryList in a RecyclerView and returns the tapped entry to the
 * caller. start opens it for a result with request code 106. A tap on an entry whose type is 1
 * puts it in the result under "key_country_entity" with RESULT_OK and closes the screen; taps on
 * other entries are ignored. The title close button finishes the screen without setting a result.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.usercenter.ChooseCountryAdapter;
import com.pelmevo.zgjkj.beans.usercenter.CountryEntity;
import com.pelmevo.zgjkj.utils.CountryList;

import java.util.List;

public class ChooseCountryActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChooseCountryActivity.class);
        // The caller's onActivityResult has to match request code 106.
        activity.startActivityForResult(intent, 106);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_country);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName(getString(R.string.choose_country_code));

        initViews();
        // The method body is empty, so this call does nothing.
        setupEmptyState();
    }

    private void initViews() {
        findViewById(R.id.tv_title_close).setOnClickListener(this);
        RecyclerView rvCountry = findViewById(R.id.rv_country);
        rvCountry.setLayoutManager(new LinearLayoutManager(this));
        List<CountryEntity> countryList = new CountryList().getCountryList();
        ChooseCountryAdapter adapter = new ChooseCountryAdapter(countryList);
        adapter.setOnItemClickListener(this);
        rvCountry.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_close:
                finish();
                break;
            default:
        }
    }

    private void setupEmptyState() {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CountryEntity country = (CountryEntity) adapter.getItem(position);
        // Only entries with type 1 are returned; for any other type, or a null item, the screen
        // stays open.
        if (country != null && country.getType() == 1) {
            Intent data = new Intent();
            // The entity travels as an Intent extra, so the overload used makes it Serializable or
            // Parcelable.
            data.putExtra("key_country_entity", country);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
