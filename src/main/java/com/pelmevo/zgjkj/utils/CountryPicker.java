/*
 * Lets the user pick a country code through ChooseCountryActivity and shows the pick in a text
 * view. The host must pass its activity results to onCountryResult.
 */
package com.pelmevo.zgjkj.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.ChooseCountryActivity;
import com.pelmevo.zgjkj.beans.usercenter.CountryEntity;

public class CountryPicker {
    private CountryEntity selectedCountry;
    private TextView countryText;
    private Activity activity;

    public CountryPicker(Activity activity, TextView countryText) {
        this.activity = activity;
        this.countryText = countryText;
    }

    public void openCountryPicker() {
        ChooseCountryActivity.start(activity);
    }

    /**
     * Acts only on a successful result with request code 106, showing the picked code through the
     * add_symbol string. It then returns whether the code equals "86", and it returns true for
     * every other result.
     */
    public boolean onCountryResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && 106 == requestCode) {
            selectedCountry = (CountryEntity) data.getSerializableExtra("key_country_entity");
            countryText.setText(activity.getString(R.string.add_symbol, selectedCountry.getCode()));
            return selectedCountry.getCode().equals("86");
        }
        return true;
    }

    @NonNull
    public String getCountryCode() {
        // Before any pick has been made, "86" is reported.
        if (selectedCountry == null) {
            return "86";
        }
        return selectedCountry.getCode();
    }
}
