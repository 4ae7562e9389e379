/*
 * Result screen that shows three random whole numbers, each from a fixed range, in three text
 * views. onCreate sets up an interstitial, then calls Vibration_off, which chains into
 * RandomNumber, RandomNumber_2nd and RandomNumber_3rd, each filling one view and calling the next.
 * Back press returns to MainActivity through Moretest.
 */
package com.jalnotro.blood.pressure.bp.check;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class calculateresult extends Activity  {
    InterstitialAd mInterstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculateresult);

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        requestNewInterstitial();




        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();


            }
        });
        Vibration_off();
    }





    public void Vibration_off(){
        Vibrator mVibrator =  (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = { 0, 200, 0 };
        // The looping pattern is cancelled on the very next line, before anything else runs.
        mVibrator.vibrate(pattern, 0);
        mVibrator.cancel();
        RandomNumber();

    }


public void RandomNumber() {
    /**
     * Shows a random number between min and max
     */


    int min = 100;
    int max = 160;

    Random random = new Random();

    // nextInt(61) yields 0 to 60, so adding 100 gives 100 to 160 with both ends included.
    int number = random.nextInt(max-min+1)+min;
    TextView textView1 = findViewById(R.id.editText1);

    textView1.setText( String.valueOf(number) );


    RandomNumber_2nd();
}
    public void RandomNumber_2nd(){

        int min2 = 70;
        int max2 = 100;
        Random random = new Random();

        // nextInt(31) plus 70 gives 70 to 100 inclusive.
        int number = random.nextInt(max2-min2+1)+min2;
        TextView textView2 = findViewById(R.id.editText2);
        textView2.setText( String.valueOf(number) );

        RandomNumber_3rd();


    }

    public void RandomNumber_3rd(){

        int min3 = 60;
        int max3 = 75;
        Random random = new Random();

        // nextInt(16) plus 60 gives 60 to 75 inclusive; this is the last step of the chain.
        int number = random.nextInt(max3-min3+1)+min3;
        TextView textView3 = findViewById(R.id.editText3);
        textView3.setText( String.valueOf(number) );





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



    public void Moretest(){
        Intent select = new Intent(calculateresult.this,MainActivity.class);
        startActivity(select);
        // Shows the ad only if loaded; the onAdClosed listener then requests a replacement.
        displayInterstitial();
        finish();
    }


    @Override
    public void onBackPressed() {

        // super.onBackPressed finishes this activity; Moretest then starts MainActivity and calls
        // finish again.
        super.onBackPressed();
        Moretest();
    }







}
