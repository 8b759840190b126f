/*
 * Holds one subject of a course as parsed by Gson, whose SerializedName annotations map each
 * snake_case JSON key onto a field. The no-argument constructor lets Gson create the object before
 * filling its fields, and the other constructor builds one by hand. Keys missing from the JSON
 * leave their fields null, and the getters return values unchanged, so callers check for null or
 * blank themselves.
 */
package com.obrotia.app.offlinestudentportal;

import com.google.gson.annotations.SerializedName;

public class SubjectModel {

    @SerializedName("subject_id")
    private String subjectId;

    @SerializedName("subject_name")
    private String subjectName;

    @SerializedName("course_details")
    private String courseDetails;

    @SerializedName("course_video_url")
    private String courseVideoUrl;

    @SerializedName("course_file")
    private String courseFile;

    // Empty constructor for Gson
    public SubjectModel() {}

    public SubjectModel(String subjectId, String subjectName, String courseDetails, String courseVideoUrl,String courseFile) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.courseDetails = courseDetails;
        this.courseVideoUrl = courseVideoUrl;
        this.courseFile = courseFile;
    }

    // Getters
    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getCourseDetails() {
        return courseDetails;
    }

    public String getCourseVideoUrl() {
        return courseVideoUrl;
    }

    public String getCourseFile() {
        return courseFile;
    }
}
