/*
 * Holds one course from the available courses answer in two groups of fields. Catalogue fields are
 * filled once from the JSON object. Admission request fields start as empty strings and are filled
 * later through setters. The enrolled flag starts false and is set separately. All values are kept
 * as the strings received, with no number parsing.
 */
package com.obrotia.app.offlinestudentportal;

import org.json.JSONObject;

/**
 * One course of get_available_courses.php. The admission fields start empty; the fragment sets
 * them from the course's admission request status.
 */
public class OfflineAvailableCourseModel {
    /**
     * Every catalogue field is a string even when it holds a number, such as course_fees, so any
     * arithmetic on fees needs parsing by the caller.
     */
    private String courseId;
    private String courseName;
    private String courseCode;
    private String courseCategoryName;
    private String courseEligibility;
    private String certificateTitle;
    private String courseDuration;
    private String courseFees;
    private String courseImage;
    private String transferStatus;

    /**
     * An empty string rather than null is the not-yet-known value, so callers can compare or
     * display these without a null check before the fragment fills them.
     */
    private String admissionRequestId = "";
    private String requestStatus = "";
    private String feesAssignStatus = "";
    private String paymentStatus = "";
    private String paymentAmount = "";
    private String paymentDate = "";
    private String paymentId = "";
    private String paymentProof = "";
    private String courseFeesAdmitted = "";
    private String discountAdmitted = "";
    private String feesAfterDiscountAdmitted = "";

    /**
     * Stays false until setEnrolled is called; the constructor never reads it from JSON.
     */
    private boolean enrolled;

    public OfflineAvailableCourseModel(JSONObject obj) {
        // optString returns an empty string for an absent key and the text form for a non-string
        // value. A course_id of 12 sent as a number becomes "12", and a missing key never throws.
        courseId = obj.optString("course_id");
        courseName = obj.optString("course_name");
        courseCode = obj.optString("course_code");
        courseCategoryName = obj.optString("course_category_name");
        courseEligibility = obj.optString("course_eligibility");
        certificateTitle = obj.optString("certificate_title");
        courseDuration = obj.optString("course_duration");
        courseFees = obj.optString("course_fees");
        courseImage = obj.optString("course_image");
        transferStatus = obj.optString("transfer_status");
    }

    public String getCourseId() { return courseId; }
    public String getCourseName() { return courseName; }
    public String getCourseCode() { return courseCode; }
    public String getCourseCategoryName() { return courseCategoryName; }
    public String getCourseEligibility() { return courseEligibility; }
    public String getCertificateTitle() { return certificateTitle; }
    public String getCourseDuration() { return courseDuration; }
    public String getCourseFees() { return courseFees; }
    public String getCourseImage() { return courseImage; }
    public String getTransferStatus() { return transferStatus; }

    public String getAdmissionRequestId() { return admissionRequestId; }
    public String getRequestStatus() { return requestStatus; }
    public String getFeesAssignStatus() { return feesAssignStatus; }
    public String getPaymentStatus() { return paymentStatus; }
    public String getCourseFeesAdmitted() { return courseFeesAdmitted; }
    public String getDiscountAdmitted() { return discountAdmitted; }
    public String getFeesAfterDiscountAdmitted() { return feesAfterDiscountAdmitted; }

    /**
     * Setters accept any string, null included, and overwrite the empty default. Nothing checks
     * that they are called together.
     */
    public void setAdmissionRequestId(String admissionRequestId) { this.admissionRequestId = admissionRequestId; }
    public void setRequestStatus(String requestStatus) { this.requestStatus = requestStatus; }
    public void setFeesAssignStatus(String feesAssignStatus) { this.feesAssignStatus = feesAssignStatus; }
    public void setPaymentStatus(String paymentStatus) { this.paymentStatus = paymentStatus; }
    public void setPaymentAmount(String paymentAmount) { this.paymentAmount = paymentAmount; }
    public void setPaymentDate(String paymentDate) { this.paymentDate = paymentDate; }
    public void setPaymentId(String paymentId) { this.paymentId = paymentId; }
    public void setPaymentProof(String paymentProof) { this.paymentProof = paymentProof; }
    public void setCourseFeesAdmitted(String courseFeesAdmitted) { this.courseFeesAdmitted = courseFeesAdmitted; }
    public void setDiscountAdmitted(String discountAdmitted) { this.discountAdmitted = discountAdmitted; }
    public void setFeesAfterDiscountAdmitted(String feesAfterDiscountAdmitted) { this.feesAfterDiscountAdmitted = feesAfterDiscountAdmitted; }

    public boolean isEnrolled() { return enrolled; }
    public void setEnrolled(boolean enrolled) { this.enrolled = enrolled; }
}
