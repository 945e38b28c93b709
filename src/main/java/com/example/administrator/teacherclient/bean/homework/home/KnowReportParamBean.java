/*
 * Declares a parameter class with no fields or methods of its own.
 */
package com.example.administrator.teacherclient.bean.homework.home;

public class KnowReportParamBean {
}
