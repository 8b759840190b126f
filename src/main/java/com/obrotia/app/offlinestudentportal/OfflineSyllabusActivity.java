/*
 * Shows a course title and a one-item subject list, both built entirely from the launching
 * intent's extras without any request from this activity. The single SubjectModel goes into a list
 * that SubjectAdapter renders in a vertical RecyclerView.
 */
package com.obrotia.app.offlinestudentportal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotia.app.R;

import java.util.ArrayList;

public class OfflineSyllabusActivity extends AppCompatActivity {

    private TextView txtCourseTitle;
    private RecyclerView recyclerView;
    private ArrayList<SubjectModel> subjectList;
    private SubjectAdapter adapter;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offlineportal_activity_syllabus);

        txtCourseTitle = findViewById(R.id.txtCourseTitle);
        recyclerView = findViewById(R.id.recyclerViewSyllabus);

        // A RecyclerView lays out no items until it has a layout manager, so this is set before
        // the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        subjectList = new ArrayList<>();

        Intent intent = getIntent(); // Get the intent from the previous activity

        // Fetch other data
        String courseName = intent.getStringExtra("course_name");

        // A missing course name falls back to "N/A" instead of showing "null".
        txtCourseTitle.setText("Course: " + (courseName != null ? courseName : "N/A"));

        // Create the SubjectModel instance with received data
        SubjectModel subjectModel = new SubjectModel(
                intent.getStringExtra("subject_id"),
                intent.getStringExtra("subject_name"),
                intent.getStringExtra("course_details"),
                intent.getStringExtra("course_video_url"),
                intent.getStringExtra("course_file")
        );

        // Add the created subjectModel to your subjectList
        subjectList.add(subjectModel);

        // Set up the adapter
        adapter = new SubjectAdapter(this, subjectList);
        recyclerView.setAdapter(adapter);
    }
}
