/*
 * Holds one row of the feedback screen as plain strings, built by OfflineMyFeedbackFragment from
 * one item of the get_my_feedback.php reply. The fields are set only in the constructor and there
 * are no setters, so the values stay fixed after construction, and the getters keep the JSON key
 * names.
 */
package com.obrotia.app.offlinestudentportal;

/**
 * One course of the feedback list, with the student's feedback on it if given
 * (feedback_status "1").
 */
public class OfflineMyFeedbackModel {
    private String course_id;
    private String course_name;
    private String feedback_id;
    private String feedback_status;
    private String feedback_statement;
    private String feedback_date;

    /**
     * All six arguments are strings, so passing two of them in the wrong order still compiles;
     * their order must match the call in OfflineMyFeedbackFragment.
     */
    public OfflineMyFeedbackModel(String course_id, String course_name, String feedback_id,
                                  String feedback_status, String feedback_statement, String feedback_date) {
        this.course_id = course_id;
        this.course_name = course_name;
        this.feedback_id = feedback_id;
        this.feedback_status = feedback_status;
        this.feedback_statement = feedback_statement;
        this.feedback_date = feedback_date;
    }

    public String getCourse_id() { return course_id; }
    public String getCourse_name() { return course_name; }
    public String getFeedback_id() { return feedback_id; }
    public String getFeedback_status() { return feedback_status; }
    public String getFeedback_statement() { return feedback_statement; }
    public String getFeedback_date() { return feedback_date; }
}
