/*
 * Start screen where the user ticks a gender checkbox to move on to the scan screen. onCreate sets
 * up a full-screen interstitial and a banner, then wires the two checkboxes so that checking one
 * clears the other and calls scaning. Every navigation method follows the same order: start the
 * next activity, show the interstitial only if it has already loaded, then finish this one.
 */
package com.jalnotro.blood.pressure.bp.check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

    /**
     * Created in onCreate; displayInterstitial and requestNewInterstitial both dereference it, so
     * neither may run before that.
     */
    InterstitialAd mInterstitialAd;




    @Override



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        requestNewInterstitial();
        // The load requested just above completes asynchronously, so the ad appears here only if
        // isLoaded already reports true.
        displayInterstitial();

        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                // Reloads after each close so the next navigation has a fresh ad to show.
                requestNewInterstitial();


            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        final CheckBox tbmale = findViewById(R.id.male);
        final CheckBox tbfemale = findViewById(R.id.female);
        tbmale.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                // Clearing the other box keeps the two checkboxes mutually exclusive; unchecking a
                // box instead only shows the toast.
                if (tbmale.isChecked()) {tbfemale.setChecked(false);

                    scaning();


                }


                else {

                    Toast.makeText(getApplicationContext(),"Please Select Gender",Toast.LENGTH_SHORT).show();

                }

            }


        });
        tbfemale.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (tbfemale.isChecked()) {
                    tbmale.setChecked(false);

                    scaning();


                }

                else {

                    Toast.makeText(getApplicationContext(),"Please Select Gender",Toast.LENGTH_SHORT).show();

                }
            }


        });

    }
    private void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }
    public void scaning(){

        Intent intent = new Intent(MainActivity.this, Scan.class);
        startActivity(intent);
        displayInterstitial();
        finish();
    }



    public void Information(View v){
        Intent i = new Intent(MainActivity.this,information.class);
        startActivity(i);
        displayInterstitial();
        finish();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
