/*
 * Holds the twelve string values of one exam-result row. They are set only by the constructor and
 * have no setters, so a row never changes after parsing. The adapter sends nine of the ids as its
 * download form and shows the exam and course names.
 */
package com.obrotia.app.offlinestudentportal;

public class OfflineMyCertificationModel {
    private String admission_id;
    private String exam_id;
    private String stu_id;
    private String examresults_id;
    private String course_id;
    private String coursesession_id;
    private String batch_id;
    private String institute_id;
    private String course_exam_type;
    private String exam_name;
    private String course_name;
    private String batch_name;

    /**
     * Every argument is a String taken by position, so passing two ids in the wrong order still
     * compiles and sends wrong values to the server.
     */
    public OfflineMyCertificationModel(String admission_id, String exam_id, String stu_id,
                                       String examresults_id, String course_id, String coursesession_id,
                                       String batch_id, String institute_id, String course_exam_type,
                                       String exam_name, String course_name, String batch_name) {
        this.admission_id = admission_id;
        this.exam_id = exam_id;
        this.stu_id = stu_id;
        this.examresults_id = examresults_id;
        this.course_id = course_id;
        this.coursesession_id = coursesession_id;
        this.batch_id = batch_id;
        this.institute_id = institute_id;
        this.course_exam_type = course_exam_type;
        this.exam_name = exam_name;
        this.course_name = course_name;
        this.batch_name = batch_name;
    }

    /**
     * Getters return the stored values unchanged, including null.
     */
    public String getAdmissionId() { return admission_id; }
    public String getExamId() { return exam_id; }
    public String getStuId() { return stu_id; }
    public String getExamResultsId() { return examresults_id; }
    public String getCourseId() { return course_id; }
    public String getCourseSessionId() { return coursesession_id; }
    public String getBatchId() { return batch_id; }
    public String getInstituteId() { return institute_id; }
    public String getCourseExamType() { return course_exam_type; }
    public String getExamName() { return exam_name; }
    public String getCourseName() { return course_name; }
    public String getBatchName() { return batch_name; }
}
