/*
 * Thumb-scan screen: while a finger is held on the thumb image, a scan line slides up and down and
 * the device vibrates, and after three repeats calculateresult is opened. Scanline, called first
 * in onCreate, waits for the first layout to learn the image height, builds the animation from it
 * and installs the touch listener that drives each hold. The fields count and animation are shared
 * between that touch listener and the animation listener it installs. Releasing the finger resets
 * both the count and the effects.
 */
package com.jalnotro.blood.pressure.bp.check;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import pl.droidsonroids.gif.GifImageView;

public class Scan extends Activity
{
    /**
     * Scan line travel in pixels, 90% of the image height; set once in the layout listener.
     */
    int finalHeight;

    TranslateAnimation animation;
    /**
     * Number of animation repeats seen during the current hold; reset to 0 on release and after
     * navigating.
     */
    int count;



    InterstitialAd mInterstitialAd;



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thumbscan);


        Scanline();


        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        requestNewInterstitial();




        AdView mAdView1 = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest);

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



    public void Sound(){
        MediaPlayer mp = MediaPlayer.create(Scan.this, R.raw.sound_one);
        mp.start();
        mp.seekTo(2000);
    }



    /**
     * The pattern has zero delay, 3000 ms on and 0 ms off, and repeat index 0 loops it from the
     * start, so vibration continues until cancel is called on the Vibrator.
     */
    public void Vibration_On(){
        /** Get the Vibrator Service*/
        Vibrator mVibrator =  (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        /** Timings in milliseconds */
        long[] pattern = { 0, 3000, 0 };

        /** start vibrating repeatly */
        mVibrator.vibrate(pattern, 0);


    }




    public void Scanline(){
        final ImageView scanningImage = findViewById(R.id.scanningImage);
        final GifImageView scannergif = findViewById(R.id.scannerGif);
        final ImageView scanline = findViewById(R.id.scanline);


        // The line stays hidden until touch down.
        scanline.setVisibility(View.INVISIBLE);


        final Vibrator mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        ViewTreeObserver vto = scanningImage.getViewTreeObserver();
        // Height is 0 before layout, so the animation is built here, once: the listener removes
        // itself, so a later layout pass during a hold can't replace the running animation.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scanningImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Integer division drops a tenth of the height, e.g. a 500 px image gives 500 - 50
                // = 450 px of travel.
                finalHeight = scanningImage.getHeight()-scanningImage.getHeight()/10;
                Log.d("TAG",  "height" + finalHeight);
                animation = new TranslateAnimation(0, 0, 0, finalHeight);

                animation.setDuration(1500);
                // With REVERSE and three repeats the line runs down, up, down, up: four 1500 ms
                // passes, about 6 s if never cut short.
                animation.setRepeatCount(3);

                animation.setRepeatMode(Animation.REVERSE);

                scanningImage.setOnTouchListener(new View.OnTouchListener() {

                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    public boolean onTouch(View v, MotionEvent event) {

                        if(event.getAction() == MotionEvent.ACTION_DOWN)
                        {

                            scannergif.setBackgroundResource(R.drawable.scannergif);
                            scanningImage.setBackgroundResource(R.drawable.thumbgreen);
                            scanline.setVisibility(View.VISIBLE);


                            Vibration_On();



                            scanline.startAnimation(animation);


                            // A new listener replaces the previous one on every touch; the repeat
                            // count lives in the field, not in the listener.
                            animation.setAnimationListener(new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                    count++;
                                    // getRepeatCount is 3, so this fires on the third repeat,
                                    // after about 4.5 s of holding, before the final pass
                                    // completes.
                                    if (count == animation.getRepeatCount()) {

                                        Intent i = new Intent(Scan.this,calculateresult.class);
                                        startActivity(i);
                                        displayInterstitial();
                                        Log.d("TAG",  "count" + count);
                                        count = 0;
                                        // Stops the looping vibration started on touch down, which
                                        // repeats until cancelled.
                                        mVibrator.cancel();
                                        Scan.this.closeActivity();

                                    }

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                }
                            });


                        }

                        else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                        {
                            scannergif.setBackgroundResource(R.drawable.scanner);
                            scanline.setVisibility(View.INVISIBLE);

                            scanningImage.setBackgroundResource(R.drawable.thumbgreen);

                            // Releasing early stops vibration and animation and zeroes count, so
                            // the next hold needs three full repeats again.
                            mVibrator.cancel();
                            animation.cancel();
                            count = 0;


                        }


                        // Returning true for ACTION_DOWN is what makes the view receive the later
                        // UP and CANCEL events of the same gesture.
                        return true;
                    }
                });
            }

        });
        // Runs once during setup, before any touch, not when a hold ends.
        mVibrator.cancel();


    }

    private void closeActivity() {
        finish();
    }



    @Override
    public void onBackPressed() {

        super.onBackPressed();

        Intent intent = new Intent(Scan.this,MainActivity.class);
        startActivity(intent);
        displayInterstitial();
        finish();
    }




}
