/*
 * A confirmation screen that shows the payment id, amount and date from intent extras. Back
 * navigation restarts the dashboard in a cleared task instead of returning to earlier screens.
 */
package com.obrotia.app.offlinestudentportal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obrotia.app.R;

public class PaymentSuccessActivity extends AppCompatActivity {

    TextView txtSuccessMessage, txtPaymentId, txtAmount, txtDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offlineportal_activity_success);

        txtPaymentId = findViewById(R.id.txtPaymentId);
        txtAmount = findViewById(R.id.txtAmount);
        txtDate = findViewById(R.id.txtDate);
        txtSuccessMessage = findViewById(R.id.txtSuccessMessage);

        Intent intent = getIntent();
        // An absent extra stays null, and concatenation would then show "null" after its label.
        String paymentId = intent.getStringExtra("payment_id");
        String amount = intent.getStringExtra("amount");
        String date = intent.getStringExtra("date");

        txtSuccessMessage.setText("\ud83c\udf89 Payment Successful!");
        txtPaymentId.setText("Payment ID: " + paymentId);
        txtAmount.setText("Amount Paid: \u20b9" + amount);
        txtDate.setText("Date: " + date);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, OfflineDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

}
