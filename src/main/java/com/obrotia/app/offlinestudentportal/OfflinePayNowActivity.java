/*
 * Shows a student's course fee summary and the institute's payment QR code, and uploads a
 * proof-of-payment image together with the amount, date and UTR reference. onCreate reads the
 * session from the "student_data" preferences and sends the user back to login if the profile or
 * institute id is missing. Otherwise it fills the summary from intent extras, wires the date
 * picker, image picker and submit button, and starts the QR request. The QR request runs on start
 * and on swipe-to-refresh, and stores the brand name, QR image URL and UPI id in fields that
 * launchUpiPayment reads. A UPI app result that reports success writes its transaction id into the
 * UTR field, which submit then sends as payment_id.
 */
package com.obrotia.app.offlinestudentportal;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.obrotia.app.LoginActivity;
import com.obrotia.app.R;
import com.obrotia.app.network.AppRequestQueue;
import com.obrotia.app.network.VolleyMultipartRequest;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OfflinePayNowActivity extends AppCompatActivity {

    TextView txtStudentName, txtEnrollmentId, txtCourseName, txtCourseFees, txtDiscount, txtFeesAfterDiscount, txtBrandName;
    EditText edtPaidDate, edtPaymentAmount, edtUtrNo;
    Button btnSelectProof, btnSubmitPaymentProof;
    ImageView imgProofPreview;
    /**
     * Stays null until an image is picked. Submit refuses to run while it is null, and both the
     * preview and the upload decode the image from this URI.
     */
    Uri selectedImageUri = null;
    /**
     * brandName, qrImageName and upiId stay null until a QR response with a true status arrives;
     * launchUpiPayment puts upiId and brandName straight into the UPI URI.
     */
    String admissionRequestId, brandName, qrImageName, upiId;
    String stuName, stuProfileId, instituteId;
    String courseName, courseFees, discount, feesAfterDiscount;
    /**
     * Request code that onActivityResult matches to pick out the UPI chooser's result from any
     * other activity result.
     */
    final int UPI_PAYMENT_REQUEST = 2025;

    ImageView imgQrCode;
    SwipeRefreshLayout swipeRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offlineportal_activity_paynow);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // A pull-to-refresh uses the refresh variant because only that variant turns the spinner
        // off again, on success, parse failure and network error alike.
        swipeRefreshLayout.setOnRefreshListener(this::loadQrCodeDataFromRefresh);

        txtStudentName = findViewById(R.id.txtStudentName);
        txtEnrollmentId = findViewById(R.id.txtEnrollmentId);
        txtCourseName = findViewById(R.id.txtCourseName);
        txtCourseFees = findViewById(R.id.txtCourseFees);
        txtDiscount = findViewById(R.id.txtDiscount);
        txtFeesAfterDiscount = findViewById(R.id.txtFeesAfterDiscount);
        txtBrandName = findViewById(R.id.txtBrandName);

        edtPaidDate = findViewById(R.id.edtPaidDate);
        edtPaymentAmount = findViewById(R.id.edtPaymentAmount);
        edtUtrNo = findViewById(R.id.edtUtrNo);
        btnSelectProof = findViewById(R.id.btnSelectProof);
        btnSubmitPaymentProof = findViewById(R.id.btnSubmitPaymentProof);
        edtPaymentAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) { }
        });
        imgProofPreview = findViewById(R.id.imgProofPreview);
        imgQrCode = findViewById(R.id.imgQrCode);

        // Get student session data
        SharedPreferences prefs = getSharedPreferences("student_data", MODE_PRIVATE);
        // A missing key defaults to an empty string, so the check below treats an absent session
        // the same as an empty one.
        stuName = prefs.getString("stu_name", "");
        stuProfileId = prefs.getString("stu_profile_id", "");
        instituteId = prefs.getString("institute_id", "");

        // The return leaves onCreate before any listener is wired and before the QR request is
        // queued for an activity that is already finishing.
        if (stuProfileId == null || stuProfileId.isEmpty() || instituteId == null || instituteId.isEmpty()) {
            Toast.makeText(this, "Session expired. Please login again.", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }

        // Extract extras
        admissionRequestId = getIntent().getStringExtra("admissionrequest_id");
        // An absent extra stays null, and string concatenation would then show the rupee sign
        // followed by "null" in the price lines.
        courseName = getIntent().getStringExtra("course_name");
        courseFees = getIntent().getStringExtra("course_fees");
        discount = getIntent().getStringExtra("discount");
        feesAfterDiscount = getIntent().getStringExtra("fees_after_discount");

        // Display info
        txtStudentName.setText(stuName);
        txtEnrollmentId.setText(stuProfileId);
        txtCourseName.setText(courseName);
        txtCourseFees.setText("\u20b9" + courseFees);
        txtDiscount.setText("\u20b9" + discount);
        txtFeesAfterDiscount.setText("\u20b9" + feesAfterDiscount);

        // The picker opens on today's date. The callback's month is zero-based, so picking 5 March
        // 2025 gives month 2 and the text "05-03-2025" (day-month-year). That text is sent
        // unchanged as payment_date.
        edtPaidDate.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    this,
                    (view, year, month, dayOfMonth) -> {
                        String formattedDate = String.format("%02d-%02d-%04d", dayOfMonth, (month + 1), year);
                        edtPaidDate.setText(formattedDate);
                    },
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)
            );
            datePickerDialog.show();
        });

        // The ActivityResult API requires registration during onCreate, before the activity is
        // started. The select button's lambda captures this launcher.
        ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled pick returns no OK result, so any earlier selection and preview
                    // stay as they were.
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        selectedImageUri = result.getData().getData();
                        try {
                            // If decoding fails, selectedImageUri is already assigned, so submit
                            // still tries that URI, and the upload fails if it cannot be read.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                            imgProofPreview.setImageBitmap(bitmap);
                            imgProofPreview.setVisibility(View.VISIBLE);
                        } catch (IOException e) {
                            Toast.makeText(this, "Error loading image", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );

        btnSelectProof.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            imagePickerLauncher.launch(intent);
        });

        btnSubmitPaymentProof.setOnClickListener(v -> {
            // Only the image is required here; an empty amount, date or UTR is still sent, as an
            // empty string.
            if (selectedImageUri == null) {
                Toast.makeText(this, "Please select payment proof image.", Toast.LENGTH_SHORT).show();
                return;
            }

            // The button stays disabled while the upload is in flight, so a second tap cannot
            // queue a duplicate request. Both callbacks turn it back on.
            btnSubmitPaymentProof.setEnabled(false); // disable button on click

            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Uploading payment details...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            VolleyMultipartRequest request = new VolleyMultipartRequest(Request.Method.POST,
                    "https://www.learning-portal.example/api/v1/pay_admission_fees.php",
                    response -> {
                        progressDialog.dismiss();
                        btnSubmitPaymentProof.setEnabled(true); // re-enable if success
                        // The server's body is shown raw and its content is not inspected, so any
                        // response delivered to this listener leads to the redirect.
                        Toast.makeText(this, new String(response.data), Toast.LENGTH_LONG).show();
                        // Redirect to OfflineDashboardActivity with a delay using Handler
                        new Handler().postDelayed(() -> {
                            Intent intent = new Intent(OfflinePayNowActivity.this, OfflineDashboardActivity.class);
                            intent.putExtra("open_fragment", "available_courses");
                            intent.putExtra("refresh_courses", true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }, 1500);

                    },
                    error -> {
                        progressDialog.dismiss();
                        btnSubmitPaymentProof.setEnabled(true); // also re-enable on error
                        Toast.makeText(this, "Upload failed", Toast.LENGTH_SHORT).show();
                        error.printStackTrace();
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("admissionrequest_id", admissionRequestId);
                    params.put("payment_amount", edtPaymentAmount.getText().toString().trim());
                    params.put("payment_date", edtPaidDate.getText().toString().trim());
                    params.put("payment_id", edtUtrNo.getText().toString().trim());
                    return params;
                }

                @Override
                protected Map<String, DataPart> getByteData() throws AuthFailureError {
                    Map<String, DataPart> params = new HashMap<>();
                    try {
                        // The image is decoded again from the URI rather than reused from the
                        // preview. If it cannot be read, nothing is sent and the upload fails.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                        byte[] imageBytes = AppHelper.getFileDataFromDrawable(bitmap);
                        // The part is labelled as a JPEG named proof.jpg, whatever format the
                        // picked image had.
                        params.put("payment_proof", new DataPart("proof.jpg", imageBytes, "image/jpeg"));
                    } catch (IOException e) {
                        throw new AuthFailureError("Payment proof could not be read", e);
                    }
                    return params;
                }
            };

            AppRequestQueue.get(this).add(request);
        });

        loadQrCodeData(); // fetch institute UPI ID and QR code
    }
    /**
     * Sends the same request as loadQrCodeData. This copy differs in that every path clears the
     * swipe-refresh spinner: the finally block covers a response, and the error listener covers a
     * network failure.
     */
    private void loadQrCodeDataFromRefresh() {
        StringRequest qrRequest = new StringRequest(Request.Method.POST,
                "https://www.learning-portal.example/api/v1/get_institute_qrcode.php",
                response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getBoolean throws if "status" is missing or not boolean, which lands in
                        // the catch and shows "QR Load Error". optString returns an empty string
                        // for a missing key, so an incomplete response still overwrites the stored
                        // values.
                        if (jsonObject.getBoolean("status")) {
                            brandName = jsonObject.optString("institute_brandname");
                            txtBrandName.setText(brandName);
                            qrImageName = jsonObject.optString("institute_qrcode_image");
                            upiId = jsonObject.optString("institute_upi_id");
                            // Glide.with(this) ties the image load to this activity's lifecycle.
                            Glide.with(this).load(qrImageName).into(imgQrCode);
                        } else {
                            Toast.makeText(this, "QR data not found", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(this, "QR Load Error", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    } finally {
                        swipeRefreshLayout.setRefreshing(false); // Stop loading animation
                    }
                },
                error -> {
                    Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
                    swipeRefreshLayout.setRefreshing(false);
                    error.printStackTrace();
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The session check in onCreate has already ensured that instituteId is non-empty
                // before any QR request is sent.
                params.put("institute_id", instituteId);
                return params;
            }
        };

        AppRequestQueue.get(this).add(qrRequest);
    }
    /**
     * Called once at the end of onCreate. It does not touch the spinner, because no refresh is in
     * progress at that point.
     */
    private void loadQrCodeData() {
        StringRequest qrRequest = new StringRequest(Request.Method.POST,
                "https://www.learning-portal.example/api/v1/get_institute_qrcode.php",
                response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Prints the whole JSON response to standard output, which shows up in
                        // logcat.
                        System.out.println("QR API Response: " + jsonObject.toString());
                        if (jsonObject.getBoolean("status")) {
                            brandName = jsonObject.optString("institute_brandname");
                            txtBrandName.setText(brandName);
                            qrImageName = jsonObject.optString("institute_qrcode_image");
                             upiId = jsonObject.optString("institute_upi_id");
                            Glide.with(this).load(qrImageName).into(imgQrCode);
                        } else {
                            Toast.makeText(this, "QR data not found", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(this, "QR Load Error", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                },
                error -> {
                    Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
                    error.printStackTrace();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("institute_id", instituteId);
                return params;
            }
        };

        AppRequestQueue.get(this).add(qrRequest);
    }
    private void launchUpiPayment() {
        String amount = edtPaymentAmount.getText().toString().trim();
        if (amount.isEmpty()) {
            Toast.makeText(this, "Enter payment amount first", Toast.LENGTH_SHORT).show();
            return;
        }

        // For an amount of "1500" the query ends in tn=Course%20Fees%20Payment&am=1500&cu=INR;
        // Uri.Builder percent-encodes each value.
        Uri uri = new Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .appendQueryParameter("pa", upiId)
                .appendQueryParameter("pn", brandName)
                .appendQueryParameter("tn", "Course Fees Payment")
                .appendQueryParameter("am", amount)
                .appendQueryParameter("cu", "INR")
                .build();

        Intent upiIntent = new Intent(Intent.ACTION_VIEW);
        upiIntent.setData(uri);
        // The chooser lists the installed apps that can handle the upi URI. Their result returns
        // through onActivityResult with UPI_PAYMENT_REQUEST.
        Intent chooser = Intent.createChooser(upiIntent, "Pay with UPI");
        startActivityForResult(chooser, UPI_PAYMENT_REQUEST);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == UPI_PAYMENT_REQUEST) {
            // The UPI app reports back in the "response" extra. Backing out of the chooser or the
            // app usually returns no data, which gives the "No UPI response" toast.
            if (data != null && data.getStringExtra("response") != null) {
                String response = data.getStringExtra("response");
                handleUpiResponse(response);
            } else {
                Toast.makeText(this, "No UPI response received", Toast.LENGTH_SHORT).show();
            }
        }
    }
    private void handleUpiResponse(String response) {
        // The response is a set of &-separated key=value pairs. For
        // "txnId=ABC&responseCode=00&Status=SUCCESS&txnRef=R1" the loop yields txnId "ABC", status
        // "SUCCESS" and txnRef "R1", and responseCode matches no branch.
        String[] parts = response.split("&");
        String status = "";
        String txnId = "";
        String txnRef = "";

        for (String part : parts) {
            // txnref is tested first. If the value itself contains "=", the split has more than
            // two pieces and the value is ignored.
            if (part.toLowerCase().contains("txnref") && part.contains("=")) {
                String[] keyValue = part.split("=");
                if (keyValue.length == 2) {
                    txnRef = keyValue[1];
                }
            } else if (part.toLowerCase().contains("status")) {
                status = part.split("=")[1];
            } else if (part.toLowerCase().contains("txnid")) {
                txnId = part.split("=")[1];
            }
        }

        if (status.equalsIgnoreCase("success")) {
            // On success the UTR field is filled with txnId, or with txnRef if no txnId came back,
            // so it goes to the server as payment_id on submit.
            edtUtrNo.setText(!txnId.isEmpty() ? txnId : txnRef);
            Toast.makeText(this, "UPI Payment Successful", Toast.LENGTH_SHORT).show();
        } else if ("failure".equalsIgnoreCase(status)) {
            Toast.makeText(this, "UPI Payment Failed", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "UPI Payment Cancelled or Unknown", Toast.LENGTH_SHORT).show();
        }
    }

}
