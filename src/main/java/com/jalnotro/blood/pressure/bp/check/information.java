package com.jalnotro.blood.pressure.bp.check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * How to use the app. MainActivity finished itself before opening this screen, so back starts it
 * again.
 */
public class information extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(information.this, MainActivity.class);
        startActivity(i);
        finish();
    }
}
