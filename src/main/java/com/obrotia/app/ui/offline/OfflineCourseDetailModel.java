/*
 * Public-field holder mirroring the course detail response, where each Detail entry carries one of
 * duration, semester or year together with session and fees.
 */
package com.obrotia.app.ui.offline;

import java.util.List;

public class OfflineCourseDetailModel {
    public String course_id;
    public String course_name;
    public String course_short_name;
    public String course_code;
    public String course_eligibility;
    public String photo;
    public String course_exam_type;
    public String institute_id;
    public String institute_name;
    public List<Detail> details;

    public static class Detail {
        public String duration;
        public String session;
        public String fees;
        public String semester;
        public String year;
    }
}
