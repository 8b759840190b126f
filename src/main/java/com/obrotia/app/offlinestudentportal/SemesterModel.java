/*
 * Holds one semester of a student's enrolment: its number id and display value, the admission and
 * batch it belongs to with the batch's start and end dates, and the subjects taught in it. All
 * fields are set once through the constructor and only read through getters.
 */
package com.obrotia.app.offlinestudentportal;

import java.util.List;

public class SemesterModel {
    private int semesternumber_id;
    private String semester_number_value, admission_id, batch_id, batch_name, batch_start_date, batch_end_date;
    private List<SubjectModel> subjects;

    public SemesterModel(int semesternumber_id, String semester_number_value, String admission_id, String batch_id,
                         String batch_name, String batch_start_date, String batch_end_date,
                         List<SubjectModel> subjects) {
        this.semesternumber_id = semesternumber_id;
        this.semester_number_value = semester_number_value;
        this.admission_id = admission_id;
        this.batch_id = batch_id;
        this.batch_name = batch_name;
        this.batch_start_date = batch_start_date;
        this.batch_end_date = batch_end_date;
        this.subjects = subjects;
    }

    public int getSemesternumber_id() { return semesternumber_id; }
    public String getSemester_number_value() { return semester_number_value; }
    public String getAdmission_id() { return admission_id; }
    public String getBatch_id() { return batch_id; }
    public String getBatch_name() { return batch_name; }
    public String getBatch_start_date() { return batch_start_date; }
    public String getBatch_end_date() { return batch_end_date; }
    /**
     * Returns the list held by reference, so changes made through it reach this model.
     */
    public List<SubjectModel> getSubjects() { return subjects; }


}
