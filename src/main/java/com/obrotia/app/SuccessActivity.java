/*
 * Shows a payment receipt built from the payment_id, amount and date extras, each with a fallback
 * when it is missing, and then sends the user on to login. The login button starts LoginActivity
 * and finishes this screen, so back does not return to the receipt.
 */
package com.obrotia.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class SuccessActivity extends AppCompatActivity {

    TextView  txtPid, txtAmount, txtDate;
    Button btnLoginNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);

        txtPid = findViewById(R.id.txtPaymentId);
        txtAmount = findViewById(R.id.txtAmount);
        txtDate = findViewById(R.id.txtDate);
        btnLoginNow = findViewById(R.id.btnLoginNow);

        // 🔥 DEBUG (confirm screen opens)
        Toast.makeText(this, "SuccessActivity loaded", Toast.LENGTH_SHORT).show();

        Intent intent = getIntent();

        String paymentId = intent.getStringExtra("payment_id");
        String amount = intent.getStringExtra("amount");
        String date = intent.getStringExtra("date");

        Log.d("SuccessActivity", "payment_id: " + paymentId +
                ", amount: " + amount  +
                ", date: " + date );

        // Missing extras show N/A, or 0.00 for the amount; the values are displayed exactly as
        // passed, with no parsing or formatting.
        txtPid.setText("Payment ID: " + (paymentId != null ? paymentId : "N/A"));
        txtAmount.setText("Amount Paid: ₹" + (amount != null ? amount : "0.00"));
        txtDate.setText("Date: " + (date != null ? date : "N/A"));



        btnLoginNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(SuccessActivity.this, LoginActivity.class);
                startActivity(i);
                finish();
            }
        });
    }
}
