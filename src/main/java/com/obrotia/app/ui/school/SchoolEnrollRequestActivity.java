/*
 * Declares an empty public class with no superclass, fields or methods.
 */
package com.obrotia.app.ui.school;

public class SchoolEnrollRequestActivity {
}
