/*
 * Holds one course's details and, depending on the constructor used, its subjects or its semester
 * and year lists. The three constructors fill different fields, and any field a constructor skips
 * stays null. The first carries admission, batch and duration values with subjects; the second has
 * subjects without those values; the third has semesters and years with empty batch strings.
 * Getters return fields as stored, except the image getter, which turns blank or "null" values
 * into an empty string.
 */
package com.obrotia.app.offlinestudentportal;

import java.util.List;

public class OfflineMyCourseModel {
    private String course_id;
    private String course_name;
    private String course_code;
    private String course_exam_type;
    private String course_eligibility;
    private String totaldurationtype_id;
    private String course_image;
    private String batch_name;
    private String batch_start_date;
    private String batch_end_date;
    private String admission_id;
    private String batch_id;
    private String duration_value;
    private List<SubjectModel> subjects;
    private List<SemesterModel> semesters;
    private List<SemesterModel> years;

    // Constructor with admission, batch and duration details
    public OfflineMyCourseModel(String course_id, String course_name, String course_code,
                                String course_exam_type, String course_eligibility, String totaldurationtype_id,
                                String course_image, String batch_name, String batch_start_date,
                                String batch_end_date, String admission_id, String batch_id,
                                String duration_value, List<SubjectModel> subjects) {
        // Semesters and years are not set here, so they stay null for courses built this way.
        this.course_id = course_id;
        this.course_name = course_name;
        this.course_code = course_code;
        this.course_exam_type = course_exam_type;
        this.course_eligibility = course_eligibility;
        this.totaldurationtype_id = totaldurationtype_id;
        this.course_image = course_image;
        this.batch_name = batch_name;
        this.batch_start_date = batch_start_date;
        this.batch_end_date = batch_end_date;
        this.admission_id = admission_id;
        this.batch_id = batch_id;
        this.duration_value = duration_value;
        this.subjects = subjects;
    }

    // Subject constructor without admission details
    public OfflineMyCourseModel(String course_id, String course_name, String course_code,
                                String course_exam_type, String course_eligibility, String totaldurationtype_id,
                                String course_image, String batch_name, String batch_start_date,
                                String batch_end_date, List<SubjectModel> subjects) {

        // Identical to the first constructor except that admission, batch and duration ids are
        // explicitly null.
        this.course_id = course_id;
        this.course_name = course_name;
        this.course_code = course_code;
        this.course_exam_type = course_exam_type;
        this.course_eligibility = course_eligibility;
        this.totaldurationtype_id = totaldurationtype_id;
        this.course_image = course_image;
        this.batch_name = batch_name;
        this.batch_start_date = batch_start_date;
        this.batch_end_date = batch_end_date;
        this.admission_id = null;
        this.batch_id = null;
        this.duration_value = null;
        this.subjects = subjects;

        this.semesters = null;
        this.years = null;

    }

    // Semester + Year constructor
    public OfflineMyCourseModel(String course_id, String course_name, String course_code,
                                String course_exam_type, String course_eligibility, String totaldurationtype_id,
                                String course_image,
                                List<SemesterModel> semesters, List<SemesterModel> years) {

        // Only semesters and years are filled here; subjects, admission_id, batch_id and
        // duration_value stay at their default null.
        this.course_id = course_id;
        this.course_name = course_name;
        this.course_code = course_code;
        this.course_exam_type = course_exam_type;
        this.course_eligibility = course_eligibility;
        this.totaldurationtype_id = totaldurationtype_id;
        this.course_image = course_image;

        // Batch strings become empty rather than null here, unlike in the other two constructors,
        // which store whatever they are given.
        this.batch_name = "";
        this.batch_start_date = "";
        this.batch_end_date = "";
        // Both lists are stored as given; no copy is taken.
        this.semesters = semesters;
        this.years = years;
    }


    /**
     * Null for courses made by the semester-and-year constructor.
     */
    public List<SubjectModel> getSubjects() {
        return subjects;
    }

    /**
     * Null unless the semester-and-year constructor was used.
     */
    public List<SemesterModel> getSemesters() {
        return semesters;
    }

    public List<SemesterModel> getYears() {
        return years;
    }

    // Getters
    public String getCourse_id() { return course_id; }
    public String getCourse_name() { return course_name; }
    public String getCourse_code() { return course_code; }
    public String getCourse_exam_type() { return course_exam_type; }
    public String getCourse_eligibility() { return course_eligibility; }
    public String getTotaldurationtype_id() { return totaldurationtype_id; }
    /**
     * For example, null, "   " and "NULL" all give "", so callers can test for an empty string
     * alone.
     */
    public String getCourse_image() {
        // Returning an empty string when image is null, blank or "null"
        return (course_image == null || course_image.trim().isEmpty() || course_image.equalsIgnoreCase("null")) ? "" : course_image;
    }
    /**
     * Empty for the semester-and-year constructor; otherwise whatever was passed in, null
     * included.
     */
    public String getBatch_name() { return batch_name; }
    public String getBatch_start_date() { return batch_start_date; }
    public String getBatch_end_date() { return batch_end_date; }
    /**
     * Null for courses built without admission details or with the semester-and-year constructor.
     */
    public String getAdmission_id() { return admission_id; }
    public String getBatch_id() { return batch_id; }
    public String getDuration_value() { return duration_value; }

}
