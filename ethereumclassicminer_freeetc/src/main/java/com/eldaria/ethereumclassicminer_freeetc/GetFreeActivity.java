/*
 * Lets the user earn a small coin reward by watching a fullscreen ad, at most once per clock hour.
 * onCreate loads a banner ad and compares the hour of day saved under hour_click_ads with the
 * current hour to enable or disable the button. A click saves the hour and loads an interstitial,
 * which is shown once it loads. Closing the interstitial adds to StaticVariable.coin and disables
 * the button.
 */
package com.eldaria.ethereumclassicminer_freeetc;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class GetFreeActivity extends AppCompatActivity {
    private AdView adView;
    private InterstitialAd admobInterstitial;

    private Button btnClick;
    TextView txtStatus;

    /**
     * Saves the hour at once, so the hour counts as used even if the interstitial never loads or
     * is never closed; the button stays enabled until onAdClosed runs.
     */
    View.OnClickListener btnClick_Onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showFullscreenAds();

            int hour = Calendar.getInstance().getTime().getHours();
            saveHour(hour);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_free);

        //admob
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        //button
        btnClick = findViewById(R.id.btnClick);
        btnClick.setOnClickListener(btnClick_Onclick);

        //Status
        txtStatus = findViewById(R.id.txtStatus);



        // getHours gives 0–23 and the stored default is -1, so the button is always enabled on
        // first launch; a click at 14:10 blocks it until 15:00, and also at 14:xx on any later
        // day.
        int hourBefore = this.getHour();
        int hourNow = Calendar.getInstance().getTime().getHours();
        if (hourBefore == hourNow){
            btnClick.setEnabled(false);
            txtStatus.setText("You can't get free coin now!");
        } else {
            txtStatus.setText("You can get free coin now!");
        }
    }

    public void saveHour(int hour){
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("hour_click_ads", hour);
        editor.commit();
    }

    private int getHour(){
        SharedPreferences sp = this.getPreferences(MODE_PRIVATE);
        return sp.getInt("hour_click_ads", -1);
    }

    /**
     * Each call builds a new interstitial that replaces the previous one. The listener shows it as
     * soon as it loads; a failed load is ignored, so no reward is given.
     */
    private void showFullscreenAds(){
        //fullscreen ads
        admobInterstitial = new InterstitialAd(this);
        admobInterstitial.setAdUnitId(this.getString(R.string.ads_interstitial_id));
        AdRequest interstitialAdRequest = new AdRequest.Builder()
                .build();
        admobInterstitial.loadAd(interstitialAdRequest);
        admobInterstitial.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                displayAdmobInterstitial();
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                // The compound assignment narrows the double literal to float; the toast shows a
                // fixed amount and does not read the balance.
                StaticVariable.coin += 0.0000025;
                Toast.makeText(GetFreeActivity.this.getApplicationContext(), "+0.0000025 " + GetFreeActivity.this.getString(R.string.coin_unit) ,
                        Toast.LENGTH_SHORT).show();

                // The hour is not saved again here because the click already stored it.
                btnClick.setEnabled(false);
                txtStatus.setText("You can't get free coin now!");
            }
        });
    }

    public void displayAdmobInterstitial() {
        if (admobInterstitial.isLoaded())
            admobInterstitial.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adView != null)
            adView.resume();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause runs and destroyed before super.onDestroy
        // runs.
        if(adView != null)
            adView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if(adView != null)
            adView.destroy();
        super.onDestroy();
    }
}
