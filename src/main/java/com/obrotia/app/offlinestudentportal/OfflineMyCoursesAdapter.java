/*
 * Binds course records to list rows, each showing name, code, eligibility, an optional duration, a
 * cover image and a block of subject rows built at bind time. onBindViewHolder picks one of three
 * layouts for that block: if the semester list is non-empty it draws one group per semester; else
 * if the year list is non-empty it draws one group per year; otherwise it draws one flat subject
 * list under a course-wide batch and period. Each subject row has a button that opens
 * OfflineSyllabusActivity with that subject's details as extras. The helpers formatDate, safe and
 * dp normalise text and sizes for every branch.
 */
package com.obrotia.app.offlinestudentportal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrotia.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OfflineMyCoursesAdapter extends RecyclerView.Adapter<OfflineMyCoursesAdapter.ViewHolder> {

    /**
     * This context inflates rows, loads images through Glide, converts dp to pixels and starts the
     * syllabus activity from button clicks.
     */
    private Context context;
    /**
     * The list is held by reference, not copied, so binding and getItemCount read whatever the
     * caller's list holds at the time; the fragment clears and refills this same list on each
     * load.
     */
    private List<OfflineMyCourseModel> courseList;

    public OfflineMyCoursesAdapter(Context context, List<OfflineMyCourseModel> courseList) {
        this.context = context;
        this.courseList = courseList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params suited to the
        // RecyclerView while leaving attachment to RecyclerView itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.offlineportal_item_mycourse, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OfflineMyCourseModel course = courseList.get(position);

        holder.courseName.setText(course.getCourse_name());
        holder.courseCode.setText("Code: " + course.getCourse_code());

        String durationValue = course.getDuration_value();
        // Duration shows only when the exam type is "oneExam" in any letter case and the value is
        // non-blank after trimming and is not the text "null"; for example " 6 months " shows as
        // "Duration: 6 months", while "NULL" or "  " hides the view.
        if ("oneExam".equalsIgnoreCase(course.getCourse_exam_type())
                && durationValue != null
                && !durationValue.trim().isEmpty()
                && !"null".equalsIgnoreCase(durationValue.trim())) {

            holder.courseDuration.setVisibility(View.VISIBLE);
            holder.courseDuration.setText("Duration: " + durationValue.trim());
        } else {
            // GONE is set explicitly because a recycled holder may still show a duration left from
            // a course bound earlier.
            holder.courseDuration.setVisibility(View.GONE);
        }

        holder.courseEligibility.setText("Eligibility: " + course.getCourse_eligibility());

        String imageUrl = course.getCourse_image();

        // Any non-empty string, even whitespace, goes to Glide; if the load fails, error() falls
        // back to the placeholder.
        boolean validImage = imageUrl != null
                && !imageUrl.isEmpty();

        if (validImage) {

            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(holder.imageCourse);

        } else {

            // Clearing cancels any Glide request still pending from this holder's previous course,
            // so a late image cannot replace the placeholder.
            Glide.with(context).clear(holder.imageCourse);
            holder.imageCourse.setImageResource(
                    R.drawable.ic_placeholder
            );

        }

        // The subject block is rebuilt on every bind, so the rows left from the holder's previous
        // course must go first; without this, rows would pile up as the list scrolls.
        holder.layoutSubjects.removeAllViews();

        List<SemesterModel> semesterList = course.getSemesters();
        List<SemesterModel> yearList = course.getYears();

        // A non-empty semester list takes precedence over years and flat subjects; this branch
        // ends in return, so a course's year data is never drawn when it has semesters.
        if (semesterList != null && !semesterList.isEmpty()) {

            // Each semester shows its own batch and dates below, so the shared header views are
            // blanked; a recycled holder would otherwise keep a previous course's batch and
            // period.
            holder.courseBatch.setText("");
            holder.coursePeriod.setText("");

            for (int s = 0; s < semesterList.size(); s++) {

                SemesterModel semester = semesterList.get(s);

                TextView txtSemNumber = new TextView(context);
                txtSemNumber.setText(semester.getSemester_number_value());
                txtSemNumber.setTextSize(15);
                txtSemNumber.setTypeface(txtSemNumber.getTypeface(), Typeface.BOLD);
                // dp converts these paddings from density-independent units to pixels for the
                // current screen.
                txtSemNumber.setPadding(0, dp(6), 0, dp(2));

                holder.layoutSubjects.addView(txtSemNumber);

                // safe and formatDate both return "" for absent values, so the checks below can
                // rely on isEmpty alone.
                String batchName = safe(semester.getBatch_name());
                String startDate = formatDate(semester.getBatch_start_date());
                String endDate = formatDate(semester.getBatch_end_date());

                // The info line is built when any of batch, start or end has text. For example,
                // batch "A" with both dates gives "Batch: A\nPeriod: <start> - <end>". With only
                // an end date, it gives "Period:  - <end>", because the start is appended even
                // when empty.
                if (!batchName.isEmpty() || !startDate.isEmpty() || !endDate.isEmpty()) {

                    TextView txtSemBatchInfo = new TextView(context);

                    StringBuilder batchText = new StringBuilder();

                    if (!batchName.isEmpty()) {
                        batchText.append("Batch: ").append(batchName);
                    }

                    if (!startDate.isEmpty() || !endDate.isEmpty()) {

                        if (batchText.length() > 0) {
                            batchText.append("\n");
                        }

                        batchText.append("Period: ").append(startDate);

                        if (!endDate.isEmpty()) {
                            batchText.append(" - ").append(endDate);
                        }
                    }

                    txtSemBatchInfo.setText(batchText.toString());
                    txtSemBatchInfo.setTextSize(13);
                    txtSemBatchInfo.setPadding(0, 0, 0, dp(6));

                    holder.layoutSubjects.addView(txtSemBatchInfo);
                }

                List<SubjectModel> semesterSubjects = semester.getSubjects();

                if (semesterSubjects != null && !semesterSubjects.isEmpty()) {

                    // Numbering restarts at 1 in every semester, because i indexes that semester's
                    // own subject list.
                    for (int i = 0; i < semesterSubjects.size(); i++) {

                        SubjectModel subject = semesterSubjects.get(i);

                        // Without a parent, the row gets LinearLayout's default params when it is
                        // added below.
                        View subjectRowView = LayoutInflater.from(context)
                                .inflate(R.layout.row_subject_item, null);

                        TextView txtSubjectNo = subjectRowView.findViewById(R.id.txtSubjectNo);
                        TextView txtSubjectName = subjectRowView.findViewById(R.id.txtSubjectName);
                        Button btnSubjectSyllabus = subjectRowView.findViewById(R.id.btnSubjectSyllabus);

                        txtSubjectNo.setText(String.valueOf(i + 1));
                        txtSubjectName.setText(subject.getSubjectName());

                        // The lambda captures this subject and the enclosing course, so each
                        // button opens the syllabus for its own row.
                        btnSubjectSyllabus.setOnClickListener(v -> {

                            Intent intent = new Intent(
                                    context,
                                    OfflineSyllabusActivity.class
                            );

                            // Every extra passes through safe, so the syllabus screen receives ""
                            // rather than null or the text "null".
                            intent.putExtra("subject_id", safe(subject.getSubjectId()));
                            intent.putExtra("subject_name", safe(subject.getSubjectName()));
                            intent.putExtra("course_details", safe(subject.getCourseDetails()));
                            intent.putExtra("course_file", safe(subject.getCourseFile()));
                            intent.putExtra("course_video_url", safe(subject.getCourseVideoUrl()));
                            intent.putExtra("course_name", safe(course.getCourse_name()));

                            context.startActivity(intent);
                        });

                        holder.layoutSubjects.addView(subjectRowView);
                    }

                } else {
                    // A missing or empty subject list still gets a message line, so the group
                    // header is not left on its own.
                    TextView txtNoSubject = new TextView(context);
                    txtNoSubject.setText("No subjects available.");
                    holder.layoutSubjects.addView(txtNoSubject);
                }

                // Spacers go only between groups: with three semesters, dividers follow the first
                // and second but not the third.
                if (s < semesterList.size() - 1) {
                    View divider = new View(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            dp(8)
                    );
                    divider.setLayoutParams(params);

                    holder.layoutSubjects.addView(divider);
                }
            }

            return;
        }

        // Year groups are drawn only when the semester list is null or empty.
        if (yearList != null && !yearList.isEmpty()) {

            // Year-wise courses show year details separately under each year.
            // Do not show one common batch/date range above here.
            holder.courseBatch.setText("");
            holder.coursePeriod.setText("");

            for (int y = 0; y < yearList.size(); y++) {

                SemesterModel year = yearList.get(y);

                TextView txtYearNumber = new TextView(context);
                // Year labels come from the same getter as semester labels, because the fragment
                // passes year_number_value in the constructor slot it uses for
                // semester_number_value.
                txtYearNumber.setText(year.getSemester_number_value());
                txtYearNumber.setTextSize(15);
                txtYearNumber.setTypeface(txtYearNumber.getTypeface(), Typeface.BOLD);
                txtYearNumber.setPadding(0, dp(6), 0, dp(2));

                holder.layoutSubjects.addView(txtYearNumber);

                // The same batch-and-period text rules as in the semester groups apply here,
                // including the empty start before " - ".
                String yearBatchName = safe(year.getBatch_name());
                String yearStartDate = formatDate(year.getBatch_start_date());
                String yearEndDate = formatDate(year.getBatch_end_date());

                if (!yearBatchName.isEmpty() || !yearStartDate.isEmpty() || !yearEndDate.isEmpty()) {

                    TextView txtYearBatchInfo = new TextView(context);

                    StringBuilder yearBatchText = new StringBuilder();

                    if (!yearBatchName.isEmpty()) {
                        yearBatchText.append("Batch: ").append(yearBatchName);
                    }

                    if (!yearStartDate.isEmpty() || !yearEndDate.isEmpty()) {

                        if (yearBatchText.length() > 0) {
                            yearBatchText.append("\n");
                        }

                        yearBatchText.append("Period: ").append(yearStartDate);

                        if (!yearEndDate.isEmpty()) {
                            yearBatchText.append(" - ").append(yearEndDate);
                        }
                    }

                    txtYearBatchInfo.setText(yearBatchText.toString());
                    txtYearBatchInfo.setTextSize(13);
                    txtYearBatchInfo.setPadding(0, 0, 0, dp(6));

                    holder.layoutSubjects.addView(txtYearBatchInfo);
                }

                List<SubjectModel> yearSubjects = year.getSubjects();

                if (yearSubjects != null && !yearSubjects.isEmpty()) {

                    for (int i = 0; i < yearSubjects.size(); i++) {

                        SubjectModel subject = yearSubjects.get(i);

                        View subjectRowView = LayoutInflater.from(context)
                                .inflate(R.layout.row_subject_item, null);

                        TextView txtSubjectNo = subjectRowView.findViewById(R.id.txtSubjectNo);
                        TextView txtSubjectName = subjectRowView.findViewById(R.id.txtSubjectName);
                        Button btnSubjectSyllabus = subjectRowView.findViewById(R.id.btnSubjectSyllabus);

                        txtSubjectNo.setText(String.valueOf(i + 1));
                        txtSubjectName.setText(subject.getSubjectName());

                        btnSubjectSyllabus.setOnClickListener(v -> {

                            Intent intent = new Intent(
                                    context,
                                    OfflineSyllabusActivity.class
                            );

                            intent.putExtra("subject_id", safe(subject.getSubjectId()));
                            intent.putExtra("subject_name", safe(subject.getSubjectName()));
                            intent.putExtra("course_details", safe(subject.getCourseDetails()));
                            intent.putExtra("course_file", safe(subject.getCourseFile()));
                            intent.putExtra("course_video_url", safe(subject.getCourseVideoUrl()));
                            intent.putExtra("course_name", safe(course.getCourse_name()));

                            context.startActivity(intent);
                        });

                        holder.layoutSubjects.addView(subjectRowView);
                    }

                } else {
                    TextView txtNoSubject = new TextView(context);
                    txtNoSubject.setText("No subjects available.");
                    holder.layoutSubjects.addView(txtNoSubject);
                }

                if (y < yearList.size() - 1) {
                    View divider = new View(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            dp(8)
                    );
                    divider.setLayoutParams(params);

                    holder.layoutSubjects.addView(divider);
                }
            }

            return;
        }

        // Only courses with neither semesters nor years reach here; their single batch and period
        // fill the header views that the other two branches blank.
        holder.courseBatch.setText("Batch: " + safe(course.getBatch_name()));

        String startDate = formatDate(course.getBatch_start_date());
        String endDate = formatDate(course.getBatch_end_date());

        // The separator is always added, so when both dates are absent the line reads "Period:  -
        // ".
        holder.coursePeriod.setText("Period: "
                + safe(startDate)
                + " - "
                + safe(endDate));

        List<SubjectModel> subjectList = course.getSubjects();

        // The message stands in for all rows, and the return skips the row loop.
        if (subjectList == null || subjectList.isEmpty()) {
            TextView txtNoSubject = new TextView(context);
            txtNoSubject.setText("No subjects available.");
            holder.layoutSubjects.addView(txtNoSubject);
            return;
        }

        for (int i = 0; i < subjectList.size(); i++) {

            SubjectModel subject = subjectList.get(i);

            View subjectRowView = LayoutInflater.from(context)
                    .inflate(R.layout.row_subject_item, null);

            TextView txtSubjectNo = subjectRowView.findViewById(R.id.txtSubjectNo);
            TextView txtSubjectName = subjectRowView.findViewById(R.id.txtSubjectName);
            Button btnSubjectSyllabus = subjectRowView.findViewById(R.id.btnSubjectSyllabus);

            txtSubjectNo.setText(String.valueOf(i + 1));
            txtSubjectName.setText(subject.getSubjectName());

            btnSubjectSyllabus.setOnClickListener(v -> {

                Intent intent = new Intent(
                        context,
                        OfflineSyllabusActivity.class
                );

                intent.putExtra("subject_id", safe(subject.getSubjectId()));
                intent.putExtra("subject_name", safe(subject.getSubjectName()));
                intent.putExtra("course_details", safe(subject.getCourseDetails()));
                intent.putExtra("course_file", safe(subject.getCourseFile()));
                intent.putExtra("course_video_url", safe(subject.getCourseVideoUrl()));
                intent.putExtra("course_name", safe(course.getCourse_name()));

                context.startActivity(intent);
            });

            holder.layoutSubjects.addView(subjectRowView);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly, so changes to the list show only after the
        // adapter is notified or replaced, as the fragment does by creating a new adapter.
        return courseList.size();
    }

    /**
     * Turns "yyyy-MM-dd" text into a two-digit day, the full month name in the device locale and
     * the year; for example, day 5 of month 3 becomes "05", then the locale's name for the third
     * month, then the year. Null, blank or "null" (any case) input gives "".
     */
    private String formatDate(String rawDate) {
        try {
            if (rawDate == null
                    || rawDate.trim().isEmpty()
                    || "null".equalsIgnoreCase(rawDate)) {
                return "";
            }

            SimpleDateFormat inputFormat =
                    new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            SimpleDateFormat outputFormat =
                    new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());

            Date date = inputFormat.parse(rawDate);

            return outputFormat.format(date);

        } catch (Exception e) {
            // Any parse failure, such as text in another format, falls back to showing the raw
            // string unchanged.
            return rawDate == null ? "" : rawDate;
        }
    }

    /**
     * Scales by screen density and rounds: at density 2.0, dp(6) is 12 px; at 1.5, dp(6) is 9 px
     * and dp(2) is 3 px.
     */
    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Maps null and the text "null" in any letter case to ""; every other value, blank ones
     * included, passes through unchanged.
     */
    private String safe(String value) {
        return (value == null || "null".equalsIgnoreCase(value)) ? "" : value;
    }

    /**
     * Looks up the row's fixed views once per inflation; layoutSubjects is the container that each
     * bind empties and refills.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView courseName;
        TextView courseCode;
        TextView courseDuration;
        TextView courseEligibility;
        TextView courseBatch;
        TextView coursePeriod;

        ImageView imageCourse;
        LinearLayout layoutSubjects;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            courseName = itemView.findViewById(R.id.courseName);
            courseCode = itemView.findViewById(R.id.courseCode);
            courseDuration = itemView.findViewById(R.id.courseDuration);
            courseEligibility = itemView.findViewById(R.id.courseEligibility);
            courseBatch = itemView.findViewById(R.id.courseBatch);
            coursePeriod = itemView.findViewById(R.id.coursePeriod);
            imageCourse = itemView.findViewById(R.id.imageCourse);
            layoutSubjects = itemView.findViewById(R.id.layoutSubjects);
        }
    }
}
