/*
 * Collects a student's offline enrollment request and posts it, with an optional photo, as a
 * multipart form. onCreate sets up the form and reads the course and institute from the launching
 * intent, closing the screen at once if no institute id came with it. It also starts the state
 * list load, and picking a state triggers a district load whose HTML option list fills the
 * district spinner. Name and id lists are kept index-aligned with each spinner, with a placeholder
 * at position 0 whose id is empty, so submitForm can turn a selected position straight into an id.
 * A picked photo is held as a bitmap until submission compresses it, and a success answer opens
 * the success screen with the returned request number.
 */
package com.obrotia.app.ui.offline;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.obrotia.app.R;
import com.obrotia.app.network.AppRequestQueue;
import com.obrotia.app.network.VolleyMultipartRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OfflineEnrollRequestActivity extends AppCompatActivity {

    EditText inputStuName, inputFather, inputMother, inputAadhar, inputDob,
            inputContact, inputAltContact, inputEmail, inputQualification,
            inputQualifyingYear, inputSubDistrict, inputPostOffice, inputArea,
            inputPincode, inputCourseId, inputCourseName, inputInstituteId, inputInstituteName;

    Spinner spinnerState, spinnerDistrict, spinnerGender;
    Button btnSelectPhoto, btnSubmitRequest;
    ImageView imagePreview;
    /**
     * Null until a gallery pick decodes; while null, getByteData adds no photo part.
     */
    private Bitmap selectedBitmap;

    /**
     * stateNames and stateIds are parallel: index i of one matches index i of the other and the
     * state spinner position, with index 0 the placeholder whose id is empty.
     */
    ArrayList<String> stateNames = new ArrayList<>();
    ArrayList<String> stateIds = new ArrayList<>();
    /**
     * Same parallel layout as the state lists, but for districts; the adapters set in onCreate and
     * loadDistricts wrap these same list objects, so clearing them and notifying refreshes the
     * spinner.
     */
    ArrayList<String> districtNames = new ArrayList<>();
    ArrayList<String> districtIds = new ArrayList<>();
    /**
     * Latest district request, kept so the next state change can cancel it before its answer
     * lands.
     */
    private StringRequest districtRequest;

    /**
     * Request code that onActivityResult matches to recognise the gallery pick.
     */
    private static final int PICK_IMAGE_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_enroll_request);

        // Initialize Fields
        inputStuName = findViewById(R.id.inputStuName);
        inputFather = findViewById(R.id.inputFather);
        inputMother = findViewById(R.id.inputMother);
        inputAadhar = findViewById(R.id.inputAadhar);

        spinnerGender = findViewById(R.id.spinnerGender);
// Gender options
        String[] genderOptions = {"Select Gender", "Male", "Female", "Other"};
        // Position 0 is a placeholder that submitForm rejects; the selected label text itself is
        // what gets sent as stu_gender.
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, genderOptions);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGender.setAdapter(genderAdapter);


        inputDob = findViewById(R.id.inputDob);
        // Without focus the field cannot be typed into, so a tap only opens the picker and the
        // text always comes from it.
        inputDob.setFocusable(false); // Disable manual input
        inputDob.setOnClickListener(v -> {
            // The picker opens on today's date.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(OfflineEnrollRequestActivity.this,
                    (view, year1, month1, dayOfMonth) -> {
                        // The picker's month is zero-based, hence the +1; picking 5 March 2004
                        // gives month1 = 2 and the text "2004-03-05".
                        String selectedDate = year1 + "-" + String.format("%02d", (month1 + 1))
                                + "-" + String.format("%02d", dayOfMonth);
                        inputDob.setText(selectedDate);
                    }, year, month, day);
            datePickerDialog.show();
        });
        inputContact = findViewById(R.id.inputContact);
        inputAltContact = findViewById(R.id.inputAltContact);
        inputEmail = findViewById(R.id.inputEmail);
        inputQualification = findViewById(R.id.inputQualification);
        inputQualifyingYear = findViewById(R.id.inputQualifyingYear);
        inputSubDistrict = findViewById(R.id.inputSubDistrict);
        inputPostOffice = findViewById(R.id.inputPostOffice);
        inputArea = findViewById(R.id.inputArea);
        inputPincode = findViewById(R.id.inputPincode);
        inputCourseId = findViewById(R.id.inputCourseId);
        inputCourseName = findViewById(R.id.inputCourseName);
        inputInstituteId = findViewById(R.id.inputInstituteId);
        inputInstituteName = findViewById(R.id.inputInstituteName);

// Set maxLength filters
        inputStuName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        // These caps work with the minimum checks in submitForm: contact, alternate contact,
        // Aadhar and pincode are capped at 10, 10, 12 and 6 and checked for at least that many, so
        // each must be exactly that long.
        inputFather.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        inputMother.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        inputAadhar.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        inputContact.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        inputAltContact.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        inputEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        inputQualification.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        inputQualifyingYear.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        inputSubDistrict.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        inputPostOffice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        inputArea.setFilters(new InputFilter[]{new InputFilter.LengthFilter(45)});
        inputPincode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});


        spinnerState = findViewById(R.id.spinnerState);
        spinnerDistrict = findViewById(R.id.spinnerDistrict);
        btnSelectPhoto = findViewById(R.id.btnSelectPhoto);
        btnSubmitRequest = findViewById(R.id.btnSubmitRequest);
        imagePreview = findViewById(R.id.imagePreview);
        // Set default District only
        districtNames.clear();
        // Gives the district spinner a placeholder at position 0 before any state is chosen;
        // loadDistricts later casts this spinner's adapter to ArrayAdapter to notify it.
        districtIds.clear();
        districtNames.add("Select District");
        districtIds.add("");
        ArrayAdapter<String> initialDistrictAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, districtNames);
        initialDistrictAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDistrict.setAdapter(initialDistrictAdapter);

        // Load States
        loadStates();

        // Listeners
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder with an empty id, so no district request is made
                // for it.
                if (position > 0) {
                    loadDistricts(stateIds.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        btnSelectPhoto.setOnClickListener(view -> chooseImageFromGallery());
        btnSubmitRequest.setOnClickListener(view -> submitForm());


        // Course ID from intent
        String courseId = getIntent().getStringExtra("course_id");
        String courseName = getIntent().getStringExtra("course_name");

        // The course id lives in this hidden field so that getParams can read it back at
        // submission.
        inputCourseId.setText(courseId);
        inputCourseId.setVisibility(View.GONE); // Hide the ID field

// Show course name clearly
        inputCourseName.setText(courseName != null ? courseName : "");
        inputCourseName.setEnabled(false); // Make it read-only

// FETCH institute from intent (must be sent)
        String instituteId = getIntent().getStringExtra("institute_id");
        String instituteName = getIntent().getStringExtra("institute_name");

        // Without an institute id the screen closes, and the return skips the rest of setup; the
        // state request queued above has already been sent.
        if (instituteId == null || instituteId.trim().isEmpty()) {
            Toast.makeText(this, "Institute not set. Please start enrollment from a course card.", Toast.LENGTH_LONG).show();
            finish(); // Block entry
            return;
        }

// Populate hidden and visible fields
        inputInstituteId.setText(instituteId.trim());
        inputInstituteId.setVisibility(View.GONE); // Hide the ID field

// Set only the visible name field for display
        inputInstituteName.setText(instituteName != null ? instituteName : "Selected Institute");
        inputInstituteName.setEnabled(false); // Make it read-only
    }


    private void chooseImageFromGallery() {
        // Asks any app that can return an image through a chooser; the result comes back to
        // onActivityResult under PICK_IMAGE_REQUEST.
        Intent intent = new Intent();
        intent.setType("image/*");       // only images
        intent.setAction(Intent.ACTION_GET_CONTENT); // allow picking
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick of our own request with a content URI is handled; a cancelled
        // pick leaves any earlier bitmap and preview in place.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri filePath = data.getData();
            try {
                // Convert URI to Bitmap
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);

                // Show selected image in ImageView
                imagePreview.setImageBitmap(selectedBitmap);

            } catch (IOException e) {
                // If decoding throws, selectedBitmap is not reassigned, so the earlier photo, if
                // any, is still the one sent.
                e.printStackTrace();
                Toast.makeText(this, "Error loading image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void loadStates() {
        // Resetting with a placeholder first makes server rows start at index 1, matching spinner
        // positions 1 and up.
        stateNames.clear();
        stateIds.clear();
        stateNames.add("Select State");
        stateIds.add("");

        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET,
                "https://www.learning-portal.example/api/v1/get_states.php", null,
                response -> {
                    // The answer is a JSON array of objects with state_name and state_id; an
                    // exception stops the loop before the new adapter is set, so the spinner keeps
                    // what it had.
                    try {
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject obj = response.getJSONObject(i);
                            stateNames.add(obj.getString("state_name"));
                            stateIds.add(obj.getString("state_id"));
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, stateNames);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerState.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> Toast.makeText(this, "Failed to load states", Toast.LENGTH_SHORT).show());

        AppRequestQueue.get(this).add(request);
    }

    /**
     * Fetches the districts of one state and refills the district spinner, starting from just the
     * placeholder.
     */
    private void loadDistricts(String stateId) {
        // Every state change clears the old districts first and drops an earlier state's pending
        // answer, so a district id from another state cannot be sent.
        districtNames.clear();
        districtIds.clear();
        districtNames.add("Select District");
        districtIds.add("");
        ((ArrayAdapter<?>) spinnerDistrict.getAdapter()).notifyDataSetChanged();
        spinnerDistrict.setSelection(0);
        // Volley does not deliver a response for a cancelled request, so a slow answer for an
        // earlier state cannot append its districts here.
        if (districtRequest != null) districtRequest.cancel();

        StringRequest request = new StringRequest(Request.Method.POST,
                "https://www.learning-portal.example/api/v1/get_districts.php",
                response -> {
                    try {
                        // The server answers with HTML <option> elements
                        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(response);
                        org.jsoup.select.Elements options = doc.select("option");
                        for (org.jsoup.nodes.Element option : options) {
                            districtIds.add(option.attr("value"));
                            districtNames.add(option.text());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, districtNames);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerDistrict.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> Toast.makeText(this, "Failed to load districts", Toast.LENGTH_SHORT).show()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("id", stateId);
                params.put("type", "district");
                return params;
            }
        };

        // Stored before enqueueing so that a state change arriving right after can cancel it.
        districtRequest = request;
        AppRequestQueue.get(this).add(request);
    }

    /**
     * Runs the checks in order and stops at the first failure: field problems set an error and
     * move focus there, while spinner and length problems show a toast; only when all pass is the
     * request queued.
     */
    private void submitForm() {
        if (spinnerState.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please select a state", Toast.LENGTH_SHORT).show();
            return;
        }
        // Rejects the placeholder and also any server option with an empty value, for example a
        // "Select" option the server adds at position 1.
        if (spinnerDistrict.getSelectedItemPosition() == 0 || districtIds.get(spinnerDistrict.getSelectedItemPosition()).isEmpty()) {
            Toast.makeText(this, "Please select a district", Toast.LENGTH_SHORT).show();
            return;
        }
        // Patterns.EMAIL_ADDRESS must match the whole untrimmed text, so empty text or text with a
        // trailing space fails here.
        if (!Patterns.EMAIL_ADDRESS.matcher(inputEmail.getText().toString()).matches()) {
            Toast.makeText(this, "Please enter a valid email address", Toast.LENGTH_SHORT).show();
            return;
        }
        if (inputStuName.getText().toString().trim().isEmpty()) {
            inputStuName.setError("Student Name is required");
            inputStuName.requestFocus();
            return;
        }

        if (inputFather.getText().toString().trim().isEmpty()) {
            inputFather.setError("Father's Name is required");
            inputFather.requestFocus();
            return;
        }

        if (inputMother.getText().toString().trim().isEmpty()) {
            inputMother.setError("Mother's Name is required");
            inputMother.requestFocus();
            return;
        }

        if (inputAadhar.getText().toString().trim().isEmpty()) {
            inputAadhar.setError("Aadhar Number is required");
            inputAadhar.requestFocus();
            return;
        }

        // Position 0 is the "Select Gender" placeholder.
        if (spinnerGender.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please select gender", Toast.LENGTH_SHORT).show();
            spinnerGender.requestFocus();
            return;
        }

        if (inputDob.getText().toString().trim().isEmpty()) {
            inputDob.setError("Date of Birth is required");
            inputDob.requestFocus();
            return;
        }

        if (inputContact.getText().toString().trim().isEmpty()) {
            inputContact.setError("Mobile Number is required");
            inputContact.requestFocus();
            return;
        }

        if (inputEmail.getText().toString().trim().isEmpty()) {
            inputEmail.setError("Email is required");
            inputEmail.requestFocus();
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(inputEmail.getText().toString()).matches()) {
            inputEmail.setError("Invalid email format");
            inputEmail.requestFocus();
            return;
        }

        if (inputQualification.getText().toString().trim().isEmpty()) {
            inputQualification.setError("Qualification is required");
            inputQualification.requestFocus();
            return;
        }

        if (inputQualifyingYear.getText().toString().trim().isEmpty()) {
            inputQualifyingYear.setError("Passing Year is required");
            inputQualifyingYear.requestFocus();
            return;
        }

        if (inputSubDistrict.getText().toString().trim().isEmpty()) {
            inputSubDistrict.setError("Sub-District is required");
            inputSubDistrict.requestFocus();
            return;
        }

        if (inputPostOffice.getText().toString().trim().isEmpty()) {
            inputPostOffice.setError("Post Office is required");
            inputPostOffice.requestFocus();
            return;
        }

        if (inputArea.getText().toString().trim().isEmpty()) {
            inputArea.setError("Area is required");
            inputArea.requestFocus();
            return;
        }

        if (inputPincode.getText().toString().trim().isEmpty()) {
            inputPincode.setError("Pincode is required");
            inputPincode.requestFocus();
            return;
        }
        // Trimmed copies are used only for the length checks below; the values sent come straight
        // from the fields.
        String contact = inputContact.getText().toString().trim();
        String altContact = inputAltContact.getText().toString().trim();
        String aadhar = inputAadhar.getText().toString().trim();
        String pincode = inputPincode.getText().toString().trim();

        // Only length is checked here: "987654321" (9 characters) fails, while any 10 characters
        // pass.
        if (contact.length() < 10) {
            Toast.makeText(this, "Mobile number must be 10 digits", Toast.LENGTH_SHORT).show();
            return;
        }
        // The alternate number is optional: empty passes, anything else must reach 10 characters.
        if (!altContact.isEmpty() && altContact.length() < 10) {
            Toast.makeText(this, "Alternate mobile number must be 10 digits", Toast.LENGTH_SHORT).show();
            return;
        }
        if (aadhar.length() < 12) {
            Toast.makeText(this, "Aadhar number must be 12 digits", Toast.LENGTH_SHORT).show();
            return;
        }
        if (pincode.length() < 6) {
            Toast.makeText(this, "Pincode must be 6 digits", Toast.LENGTH_SHORT).show();
            return;
        }


        // Multipart POST; the raw response bytes are read as a JSON object.
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST,
                "https://www.learning-portal.example/api/v1/submit_enroll_request.php",
                response -> {
                    try {
                        // new String(byte[]) decodes with the platform default charset.
                        String resultResponse = new String(response.data);
                        JSONObject result = new JSONObject(resultResponse);

                        // Success needs a "status" of "success" in any case; "message" and
                        // "request_number" are then read with getString, which throws if either is
                        // missing and lands in the catch below.
                        if (result.has("status") && result.getString("status").equalsIgnoreCase("success")) {
                            Toast.makeText(this, result.getString("message"), Toast.LENGTH_SHORT).show();

                            // Go to success screen and show the generated request number
                            Intent successIntent = new Intent(this, EnrollSuccessActivity.class);
                            successIntent.putExtra("request_number", result.getString("request_number"));
                            startActivity(successIntent);

                            // Closing this screen means Back from the success screen does not
                            // return to the filled-in form.
                            finish();
                        } else {
                            // Any other status shows the server's message, or a fallback when none
                            // is given.
                            Toast.makeText(this, result.optString("message", "Submission failed. Try again."), Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Unexpected error occurred!", Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    // Network or HTTP errors leave the form as filled, so the user can submit
                    // again.
                    Toast.makeText(this, "Submission failed", Toast.LENGTH_LONG).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                // State and district ids are looked up by spinner position in the parallel lists;
                // the institute id is trimmed, the other text fields go as typed, and gender goes
                // as its label.
                Map<String, String> params = new HashMap<>();
                params.put("institute_id", inputInstituteId.getText().toString().trim());
                params.put("course_id", inputCourseId.getText().toString());
                params.put("stu_name", inputStuName.getText().toString());
                params.put("stu_father", inputFather.getText().toString());
                params.put("stu_mother", inputMother.getText().toString());
                params.put("stu_aadhar", inputAadhar.getText().toString());
                params.put("stu_gender", spinnerGender.getSelectedItem().toString());
                params.put("stu_dob", inputDob.getText().toString());
                params.put("stu_contact", inputContact.getText().toString());
                params.put("stu_alt_contact", inputAltContact.getText().toString());
                params.put("stu_email", inputEmail.getText().toString());
                params.put("stu_qualification", inputQualification.getText().toString());
                params.put("stu_qualifying_year", inputQualifyingYear.getText().toString());
                params.put("stu_state_id", stateIds.get(spinnerState.getSelectedItemPosition()));
                params.put("stu_district_id", districtIds.get(spinnerDistrict.getSelectedItemPosition()));
                params.put("stu_sub_district", inputSubDistrict.getText().toString());
                params.put("stu_postoffice", inputPostOffice.getText().toString());
                params.put("stu_area", inputArea.getText().toString());
                params.put("stu_pincode", inputPincode.getText().toString());
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                // The photo is optional; when present it is compressed to JPEG at quality 80 and
                // sent as part "photo" named "student.jpg".
                Map<String, DataPart> params = new HashMap<>();
                if (selectedBitmap != null) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    params.put("photo", new DataPart("student.jpg", bos.toByteArray()));
                }
                return params;
            }
        };
        AppRequestQueue.get(this).add(multipartRequest);
    }
}
