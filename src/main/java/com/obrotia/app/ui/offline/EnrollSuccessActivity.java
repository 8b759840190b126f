/*
 * Confirmation screen that shows the request number passed in the "request_number" extra and
 * closes when the finish button is tapped.
 */
package com.obrotia.app.ui.offline;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obrotia.app.R;

public class EnrollSuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enroll_success);

        TextView successMsg = findViewById(R.id.successMsg);
        Button btnFinish = findViewById(R.id.btnFinish);

        // When the extra is absent this is null, and string concatenation renders it as the text
        // null.
        String requestNumber = getIntent().getStringExtra("request_number");
        successMsg.setText("Enrollment Request Submitted!\n\n" +
                "Request Number: \n" + requestNumber + "\n\n" +
                "Please Check Your Mail.");

        // finish() only closes this activity and returns to whatever activity is beneath it in the
        // back stack.
        btnFinish.setOnClickListener(v -> {
            // Activity close
            finish();
        });
    }
}
