/*
 * Holds three strings describing a school class. They are set once in the constructor and exposed
 * only through getters, so an instance cannot change after creation.
 */
package com.obrotia.app.ui.school;

public class SchoolClassModel {

    private String className;
    private String ageGroup;
    private String description;

    public SchoolClassModel(String className, String ageGroup, String description) {
        this.className = className;
        this.ageGroup = ageGroup;
        this.description = description;
    }

    public String getClassName() {
        return className;
    }

    public String getAgeGroup() {
        return ageGroup;
    }

    public String getDescription() {
        return description;
    }
}
